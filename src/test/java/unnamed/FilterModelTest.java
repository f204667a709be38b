/*
 * Robolectric tests for the filter model. FilterLoader fills FilterRepository's lists from a data
 * file, FilterConfig turns the chosen filters and parameters into an effect config string,
 * copyFrom gives an independent copy, and FilterAdapter turns taps into listener calls. setUp
 * publishes a fresh activity as BaseActivity.currentActivity, the static field that other code in
 * this document reads. Every test starts from that activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import galdevio.camera.com.commonlib.activity.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterModelTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // Tests run with the plain activity as the app's current activity.
        BaseActivity.currentActivity = activity;
    }

    @Test
    public void dataFileFillsTheListsOnceWithFilesThatExist() throws Exception {
        // load is called twice on purpose. The sizes below show that the second call adds no
        // duplicate entries.
        FilterLoader.get().load();
        FilterLoader.get().load();
        List<FilterInfo> lookups = FilterRepository.lookupList();
        assertEquals(8, lookups.size());
        // Entry 0 is the "ORI" no-op lookup, which is not an asset file, and entries from 1 on are
        // real lookup filters.
        assertEquals("ORI", lookups.get(0).key);
        assertEquals(FilterType.FILTER_LOOKUP, lookups.get(1).filterType);
        assertEquals(12, FilterRepository.vignetteList().size());
        assertEquals("vignette_1.png", FilterRepository.vignetteList().get(0).key);
        // In the vignette list, index 1 is freely usable and index 2 needs a watched video ad.
        assertEquals(UnlockType.LOCK_WATCHADVIDEO, FilterRepository.vignetteList().get(2).unlockType);
        assertEquals(UnlockType.USE, FilterRepository.vignetteList().get(1).unlockType);
        assertEquals(FilterType.CONTRAST, FilterRepository.adjustList().get(1).filterType);
        List<String> masks = new ArrayList<>();
        for (FilterInfo info : FilterRepository.maskList()) {
            masks.add(info.key);
        }
        // The mask keys must come back in this exact order.
        assertEquals(List.of("mask/mask_1.jpg", "mask/mask_2.jpg", "mask/mask_temp3.jpg", "mask/mask_temp5.jpg"), masks);
        // Opening each key as an asset throws if a listed file is missing. ORI is skipped through
        // subList(1, ...) because it has no file.
        for (List<FilterInfo> list : List.of(lookups.subList(1, lookups.size()), FilterRepository.leakList(),
                FilterRepository.dustList(), FilterRepository.vignetteList())) {
            for (FilterInfo info : list) {
                activity.getAssets().open(info.key).close();
            }
        }
    }

    @Test
    public void configStringHoldsEachChoiceAndLeavesEmptyPartsOut() {
        FilterConfig config = new FilterConfig();
        config.setLookupKey("ORI");
        config.setMaskKey("mask/mask_1.jpg");
        // Both the ORI lookup and a mask whose parameter is still at its default are left out, so
        // the string is empty.
        assertEquals("", config.getConfigString());
        config.setLookupKey("lookup/cold.png");
        config.getParam(FilterType.MASKILTER).value = 0.8f;
        config.getParam(FilterType.CONTRAST).value = 1.4f;
        // The lookup is written first at 1.00, then contrast at 1.40, then the multiply blend of
        // the mask at 0.80. Values have two decimals.
        assertEquals("@adjust lut lookup/cold.png 1.00 @adjust contrast 1.40 @blend multiply mask/mask_1.jpg 0.80",
                config.getConfigString());
        String before = config.getConfigString();
        config.setMaskKey("mask/mask_2.jpg");
        // The mask key is part of the string, so changing it changes the output.
        assertNotEquals(before, config.getConfigString());

        before = config.getConfigString();
        config.dateWatermark.setText("01 02 '2024");
        config.dateWatermark.update(activity);
        // Non-empty watermark text adds a normal blend of a file under the cache directory, after
        // the existing parts.
        assertTrue(config.getConfigString().startsWith(before + " @blend normal " + activity.getCacheDir()));
        config.dateWatermark.setText("");
        config.dateWatermark.update(activity);
        // Clearing the text and updating again removes that part, which restores the earlier
        // string exactly.
        assertEquals(before, config.getConfigString());
    }

    @Test
    public void copyFromMakesAnIndependentCopy() {
        FilterConfig config = new FilterConfig();
        config.setLeakKey("leak/leak_1.jpg");
        config.getParam(FilterType.LightLeak).value = 0.7f;
        FilterConfig copy = new FilterConfig();
        copy.copyFrom(config);
        String copied = copy.getConfigString();
        assertEquals(config.getConfigString(), copied);
        config.getParam(FilterType.LightLeak).value = 0.2f;
        config.setLeakKey("leak/leak_2.jpg");
        // Changing the source's leak value from 0.7 to 0.2 and its key from leak_1 to leak_2
        // leaves the copy's string and key unchanged.
        assertEquals(copied, copy.getConfigString());
        assertEquals("leak/leak_1.jpg", copy.getLeakKey());
    }

    @Test
    public void tapsSelectThenReopenThePanelAndClearingTellsTheListener() {
        List<String> calls = new ArrayList<>();
        FilterAdapter adapter = new FilterAdapter(FilterRepository.lookupList());
        adapter.setListener(new FilterSelectListener() {
            @Override
            public void onFilterSelected(FilterInfo info, int position) {
                calls.add("selected " + info.key);
            }

            @Override
            public void onFilterCleared() {
                calls.add("cleared");
            }

            @Override
            public void updateBottomPanel() {
                calls.add("panel");
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Robolectric does not lay out a detached list by itself. A 2000-pixel-wide measure and
        // layout make sure position 2 has a bound view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        adapter.setSelected(-1);
        assertEquals(List.of("selected lookup/faded.png", "panel", "cleared"), calls);
        // A second layout rebinds the items, so the cleared selection shows up in the item's
        // selected state.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        assertFalse(list.findViewHolderForAdapterPosition(2).itemView.isSelected());
    }
}
