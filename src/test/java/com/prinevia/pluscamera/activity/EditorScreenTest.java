/*
 * Exercises the image editor activity under Robolectric, opened the way the gallery opens it, from
 * its edit button on the photo held in AppPrefs.session. setUp writes a 400x300 JPEG to the cache
 * directory and resets the shared statics (gallery store, preview bitmap, session and
 * return-to-gallery flag), so each test starts from that photo. Tests press tool buttons, tap rows
 * in the RecyclerView lists, drag seek bars and pick from popups. Most results are read as the
 * filter config string of the GL image view; the crop test reads the image size and the save test
 * reads the file and the store. The main looper runs only when idle is called.
 */
package com.prinevia.pluscamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.pluscamera.R;
import com.prinevia.pluscamera.view.watermark.WaterMarkDateContainerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.wysaid.view.ImageGLSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.AppPrefs;
import unnamed.FilterConfig;
import unnamed.ImageGalleryManager;
import unnamed.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class EditorScreenTest {
    /**
     * Kept so tests can pause and resume the gallery around the editor.
     */
    private ActivityController<AppImageGalleryActivityApp> gallery;
    /**
     * Kept so the crop and save tests can drive the editor's lifecycle.
     */
    private ActivityController<AppImageHandleActivityApp> editor;
    private AppImageHandleActivityApp activity;

    @Before
    public void setUp() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 400x300 bitmap saved as JPEG at quality 90; e1 and e9 check these
            // dimensions.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageGalleryManager.manager = null;
        AppPrefs.previewBitmap = null;
        // A fresh session item whose source is the photo just written.
        AppPrefs.session = ImageItem.create();
        AppPrefs.session.sourcePath = photo.getPath();
        // Companion is the Kotlin companion object; with the flag off, saving does not depend on
        // coming back to an existing gallery.
        AppImageHandleActivityApp.Companion.setReturnToGallery(false);
    }

    /** The gallery's edit button opens the editor on the chosen photo. */
    private void openFromGallery() {
        gallery = Robolectric.buildActivity(AppImageGalleryActivityApp.class).setup();
        gallery.get().findViewById(R.id.btn_edit).performClick();
        // Paused as an activity covered by the editor would be.
        gallery.pause();
        // Built from the intent the gallery started, so the editor gets whatever that intent
        // carries.
        editor = Robolectric.buildActivity(AppImageHandleActivityApp.class,
                shadowOf(gallery.get()).getNextStartedActivity()).setup();
        activity = editor.get();
        idle(100);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String config() {
        return this.<ImageGLSurfaceView>view(R.id.imageFilterGlView).getFilterConfig();
    }

    private View holder(int listId, int position) {
        RecyclerView list = view(listId);
        // Forcing a 1000x200 measure and layout binds the visible rows, so
        // findViewHolderForAdapterPosition returns a holder for a row that fits on screen instead
        // of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapItem(int listId, int position) {
        holder(listId, position).performClick();
        idle(300);
    }

    private static void touch(View v, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // Only x matters for the seek bars; y is fixed at 5.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 5, 0));
    }

    @Test
    public void e1_opensOnThePhotoWithSixListsAndSavedKeysAndClosesWithoutSession() {
        AppPrefs.session.filterConfig = new FilterConfig();
        // A lookup key saved in the session must be applied when the editor opens, with its row
        // (2) selected.
        AppPrefs.session.filterConfig.setLookupKey("lookup/faded.png");
        openFromGallery();
        ImageGLSurfaceView gl = view(R.id.imageFilterGlView);
        assertEquals(400, gl.getImageWidth());
        assertEquals(300, gl.getImageheight());
        for (int id : new int[]{R.id.filterlistview2, R.id.leaklistview2, R.id.adjustlistview2,
                R.id.imagedustlistview2, R.id.masklistview2, R.id.vignettelistview2}) {
            assertTrue(this.<RecyclerView>view(id).getAdapter().getItemCount() > 1);
        }
        assertTrue(config().contains("lookup/faded.png"));
        assertTrue(holder(R.id.filterlistview2, 2).isSelected());
        // With no session, a newly built editor finishes at once.
        AppPrefs.session = null;
        assertTrue(Robolectric.buildActivity(AppImageHandleActivityApp.class).setup().get().isFinishing());
    }

    @Test
    public void e2e4_toolButtonsSwitchPanelsAndEachListChangesTheConfig() {
        openFromGallery();
        // Pairs of tool button and the list it shows; the adjust tool has its own test.
        int[][] tools = {{R.id.filterButton2, R.id.filterlistview2}, {R.id.leakButton2, R.id.leaklistview2},
                {R.id.dustbutton2, R.id.imagedustlistview2}, {R.id.maskbutton2, R.id.masklistview2},
                {R.id.vignettebutton2, R.id.vignettelistview2}};
        for (int[] tool : tools) {
            view(tool[0]).performClick();
            idle(500);
            assertTrue(view(tool[0]).isSelected());
            assertEquals(View.VISIBLE, view(tool[1]).getVisibility());
            String before = config();
            // Row 1 of every list must change the config string.
            tapItem(tool[1], 1);
            assertNotEquals(before, config());
        }
        // the name shows, then only the last pending callback hides it
        assertEquals(View.VISIBLE, view(R.id.showProgressTextView).getVisibility());
        idle(2000);
        assertEquals(View.GONE, view(R.id.showProgressTextView).getVisibility());
        // the purchase banner shows for an unpaid user; a watch-ad item without reward says how to
        // unlock it; the banner's button opens the purchase dialog
        ViewGroup banner = view(R.id.apppurchaseview);
        assertEquals(View.VISIBLE, banner.getVisibility());
        tapItem(R.id.vignettelistview2, 2);
        // Child 0 of the banner holds its text and child 1 its button.
        assertEquals(activity.getString(R.string.purchase_banner_text), ((TextView) banner.getChildAt(0)).getText());
        banner.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void e3_adjustItemAndSeekBarChangeTheIntensity() {
        openFromGallery();
        view(R.id.adjustButton2).performClick();
        idle(500);
        tapItem(R.id.adjustlistview2, 1);
        View bar = view(R.id.filterSeekBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A track width of 1000 plus the paddings puts x = paddingLeft + 350 at 35% of the track.
        bar.layout(0, 0, 1000 + bar.getPaddingLeft() + bar.getPaddingRight(), 40);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + 350);
        touch(bar, MotionEvent.ACTION_UP, bar.getPaddingLeft() + 350);
        // At 35% the adjust bar gives contrast 0.70, and the same point gives 0.35 for a filter
        // further down, so the two bars map the track onto different ranges.
        assertTrue(config(), config().contains("@adjust contrast 0.70"));
        assertEquals("0.70", this.<TextView>view(R.id.showProgressTextView).getText().toString());
        // the selected filter, tapped again, brings the bar back over the filter's own range
        view(R.id.filterButton2).performClick();
        idle(500);
        tapItem(R.id.filterlistview2, 1);
        // The second tap on the already selected row brings the seek bar back.
        tapItem(R.id.filterlistview2, 1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.layout(0, 0, 1000 + bar.getPaddingLeft() + bar.getPaddingRight(), 40);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + 350);
        touch(bar, MotionEvent.ACTION_UP, bar.getPaddingLeft() + 350);
        assertEquals("0.35", this.<TextView>view(R.id.showProgressTextView).getText().toString());
    }

    @Test
    public void e5_datePopupStampsADateAndTheStampControlsRestyleIt() {
        openFromGallery();
        view(R.id.dateButton2).performClick();
        idle(500);
        assertEquals(View.VISIBLE, view(R.id.watermarkcontainerview).getVisibility());
        view(R.id.datetimetextview).performClick();
        // The date text opens a popup whose content is a ListView of 13 formats.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(13, list.getAdapter().getCount());
        // Picks position 1 (view null, id 1); the text must match entry 1 of getDateStrings.
        list.performItemClick(null, 1, 1);
        assertEquals(activity.getDateStrings()[1], this.<TextView>view(R.id.datetimetextview).getText().toString());
        String stamped = config();
        // A stamped date shows up in the config as "@blend normal".
        assertTrue(stamped.contains("@blend normal"));
        // Child 0 of the watermark container is the colour row; child 2 is the font row.
        ViewGroup colors = (ViewGroup) this.<WaterMarkDateContainerView>view(R.id.watermarkcontainerview).getChildAt(0);
        // A different colour must give a different config string.
        colors.getChildAt(1).performClick();
        assertNotEquals(stamped, config());
        // the font row's "None" takes the stamp off the picture
        ((ViewGroup) this.<WaterMarkDateContainerView>view(R.id.watermarkcontainerview).getChildAt(2)).getChildAt(0).performClick();
        assertFalse(config().contains("@blend normal"));
    }

    @Test
    public void e6e7e8_randomBlendOptionsAndCompare() {
        openFromGallery();
        String before = config();
        view(R.id.randombutton).performClick();
        assertNotEquals(before, config());
        // tapping the selected leak again opens the blend options, whose bar sets the leak intensity
        view(R.id.leakButton2).performClick();
        tapItem(R.id.leaklistview2, 1);
        tapItem(R.id.leaklistview2, 1);
        ViewGroup blend = view(R.id.blendfilterextrafuncview);
        assertEquals(View.VISIBLE, blend.getVisibility());
        View bar = blend.getChildAt(1);
        // Laid out 100 px wide, so a press at x = 30 gives a leak intensity of 0.30.
        bar.layout(0, 0, 100, 40);
        touch(bar, MotionEvent.ACTION_DOWN, 30);
        assertTrue(config(), config().contains(" 0.30"));
        // pressing the picture shows the original until released
        View origin = view(R.id.originImageView);
        ViewGroup parent = (ViewGroup) origin.getParent();
        touch(origin, MotionEvent.ACTION_DOWN, 5);
        // While pressed, the original view becomes the third child from the top of the stack; on
        // release the GL view takes that place again.
        assertEquals(origin, parent.getChildAt(parent.getChildCount() - 3));
        touch(origin, MotionEvent.ACTION_UP, 5);
        assertEquals(view(R.id.imageFilterGlView), parent.getChildAt(parent.getChildCount() - 3));
    }

    @Test
    public void e9_cropOneToOneGivesASquarePicture() {
        openFromGallery();
        view(R.id.cropButton2).performClick();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        // Paused as a covered activity would be, before the crop screen is built from the intent.
        editor.pause();
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        ((ViewGroup) cropper.findViewById(R.id.ratiolistview)).getChildAt(0).performClick();
        cropper.findViewById(R.id.cropdonebutton).performClick();
        assertTrue(cropper.isFinishing());
        // Resuming lets the editor reload the cropped picture.
        editor.resume();
        idle(100);
        ImageGLSurfaceView gl = view(R.id.imageFilterGlView);
        assertEquals(300, gl.getImageWidth());
        assertEquals(300, gl.getImageheight());
    }

    @Test
    public void e10_saveWritesTheFileAndTheGalleryShowsIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openFromGallery();
        ImageItem session = AppPrefs.session;
        // a write that fails stores nothing and keeps the editor open
        session.savedPath = new File(session.sourcePath, "filter.jpg").getPath();
        view(R.id.savebutton).performClick();
        idle(100);
        assertFalse(activity.isFinishing());
        assertFalse(ImageGalleryManager.instance().items.contains(session));
        // Cleared so the next save picks its own path, which is read back below.
        session.savedPath = null;
        view(R.id.savebutton).performClick();
        idle(100);
        assertTrue(new File(session.savedPath).length() > 0);
        assertTrue(activity.isFinishing());
        assertTrue(ImageGalleryManager.instance().items.contains(session));
        // The editor is destroyed before the gallery resumes, so the gallery reloads after the
        // save is done.
        editor.destroy();
        gallery.resume();
        idle(100);
        RecyclerView grid = gallery.get().findViewById(R.id.imageRecyleView);
        // The grid must list every entry in the store, including the newly saved one.
        assertEquals(ImageGalleryManager.instance().items.size(), grid.getAdapter().getItemCount());
    }
}
