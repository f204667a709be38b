/*
 * Singleton that parses the filter data asset into FilterRepository's static lists, at most once.
 * load() is synchronized, and loaded is set only after all six lists have been filled. A failed or
 * skipped attempt therefore leaves loaded false, and the next call tries again.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import galdevio.camera.com.commonlib.activity.BaseActivity;

/**
 * Reads the filter data file (assets/filters.json) with Gson into FilterRepository's lists,
 * once. The assets come from the current activity; without one nothing is read yet and the
 * next call tries again.
 */
public class FilterLoader {
    static final String DATA_FILE = "filters.json";
    private static final FilterLoader INSTANCE = new FilterLoader();
    /**
     * Read and written only inside the synchronized load(), under this instance's lock.
     */
    private boolean loaded;

    static class FilterData {
        List<LookupFilterInfo> lookup;
        List<LightLeakFilterInfo> leak;
        List<DustFilterInfo> dust;
        List<MaskFilterInfo> mask;
        List<VignetteFilterInfo> vignette;
        List<AdjustFilterInfo> adjust;
    }

    public static FilterLoader get() {
        return INSTANCE;
    }

    public synchronized void load() {
        Activity activity = BaseActivity.currentActivity;
        // With no current activity there are no assets to open, so the method returns without
        // setting loaded.
        if (loaded || activity == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(activity.getAssets().open(DATA_FILE), StandardCharsets.UTF_8)) {
            // Gson fills FilterData by matching the JSON keys lookup, leak, dust, mask, vignette
            // and adjust to its field names. Each list holds the matching FilterInfo subclass.
            FilterData data = new Gson().fromJson(reader, FilterData.class);
            FilterRepository.lookups.addAll(data.lookup);
            FilterRepository.leaks.addAll(data.leak);
            FilterRepository.dusts.addAll(data.dust);
            FilterRepository.masks.addAll(data.mask);
            FilterRepository.vignettes.addAll(data.vignette);
            FilterRepository.adjusts.addAll(data.adjust);
            loaded = true;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
