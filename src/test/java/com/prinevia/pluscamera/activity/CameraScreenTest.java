/*
 * Drives the camera activity under Robolectric and checks what each control does to the preview,
 * the filter list, the banner text, the gallery store and the screens it starts. Most tests grant
 * the camera and storage permissions, build the activity through start(), and then move the paused
 * main looper forward by hand with idle. Work that finishes on other threads is polled by waitFor,
 * which sleeps and idles in small steps. Static state is reset around each test: setUp clears the
 * gallery store's static, and tearDown clears the purchased flag and the Album library's static
 * configuration. Results are read from the view tree, the preferences and Robolectric's shadows of
 * the application and the activity.
 */
package com.prinevia.pluscamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.prinevia.pluscamera.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.camera.CameraInstance;
import org.wysaid.view.CameraGLSurfaceViewWithFrameRender;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.BillingStore;
import unnamed.FilterConfig;
import unnamed.FilterInfo;
import unnamed.FilterRepository;
import unnamed.FilterType;
import unnamed.ImageGalleryManager;
import unnamed.PrefsHelper;
import unnamed.SavePhotoTool;

@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {
    /**
     * Granted in start() and refused in the permission tests; the two-element result array sent to
     * Dexter's screen follows this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Application app;
    /**
     * Set by start() or by the permission tests; it stays null until one of them runs.
     */
    private AppCameraActivityApp activity;

    @Before
    public void setUp() {
        // Its shadow records granted permissions, broadcasts and started activities, which the
        // tests read back.
        app = RuntimeEnvironment.getApplication();
        // Starts each test with no gallery store, so the capture tests can count entries from
        // zero; the volume-key test expects 0 and then 1.
        ImageGalleryManager.manager = null;
    }

    @After
    public void tearDown() throws Exception {
        // The purchased flag is static, so the paid-user test would otherwise hide the unlock
        // button and the ad card in later tests.
        BillingStore.setPurchasedForTest(false);
        // Album takes its configuration once per class loader: leave it unset for other tests.
        java.lang.reflect.Field config = com.yanzhenjie.album.Album.class.getDeclaredField("sAlbumConfig");
        // getDeclaredField reaches the field whatever its visibility, and setAccessible lets it be
        // written.
        config.setAccessible(true);
        // The receiver is null because the field is static.
        config.set(null, null);
    }

    private void start() {
        // Permissions must be granted before setup, because a build with refused permissions
        // starts Dexter's request screen, as the permission tests show.
        shadowOf(app).grantPermissions(PERMISSIONS);
        // setup() runs the activity through create, start, resume and becoming visible.
        activity = Robolectric.buildActivity(AppCameraActivityApp.class).setup().get();
        // Runs what creation posted to the main thread during its first 100 ms.
        idle(100);
    }

    private void idle(long ms) {
        // idleFor advances the paused looper's clock and runs every task due within that span;
        // posted work never runs unless a test calls this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private CameraGLSurfaceViewWithFrameRender camera() {
        return activity.findViewById(R.id.cameraView);
    }

    private String banner() {
        return ((TextView) activity.findViewById(R.id.filternametextview)).getText().toString();
    }

    /** Waits for work on other threads (file saving, image loading) that ends on the main thread. */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of a 20 ms sleep plus 20 ms of looper time, so about 4 s of each
        // before giving up.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        // Re-checks after the loop so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void openShowsPreviewFiltersThumbnailGuideOnceAndAdCard() throws Exception {
        start();
        // The preview must hold exactly the activity's current config string.
        assertEquals(activity.getFilterConfig().getConfigString(), camera().getFilterConfig());
        RecyclerView list = activity.findViewById(R.id.filterlistview);
        // One row per lookup filter in the repository.
        assertEquals(FilterRepository.lookupList().size(), list.getAdapter().getItemCount());
        ImageView thumbnail = activity.findViewById(R.id.cameralibmaskview);
        // The library thumbnail is loaded off the main thread, so it can be null right after
        // start.
        waitFor(() -> thumbnail.getDrawable() != null);
        // The ad card shows when the purchased flag is false.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.camlocaladContainer).getVisibility());
        // The guide's own random button applies a filter and closes the guide.
        View guide = activity.getWindow().getDecorView().findViewWithTag("page");
        assertNotNull(guide);
        guide.findViewById(R.id.randomfilterButton).performClick();
        assertNull(activity.getWindow().getDecorView().findViewWithTag("page"));
        // The default config differs from the preview, so the guide's random button did apply a
        // filter.
        assertNotEquals(new FilterConfig().getConfigString(), camera().getFilterConfig());
        // Second start: no guide.
        AppCameraActivityApp second = Robolectric.buildActivity(AppCameraActivityApp.class).setup().get();
        assertNull(second.getWindow().getDecorView().findViewWithTag("page"));
    }

    @Test
    public void filterPickNamesItAndReachesPreviewOriResets() {
        start();
        RecyclerView list = activity.findViewById(R.id.filterlistview);
        FilterInfo info = FilterRepository.lookupList().get(2);
        // setup has already laid out the list, so the holder for row 2 exists.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(info.key, activity.getFilterConfig().getLookupKey());
        assertEquals(activity.getFilterConfig().getConfigString(), camera().getFilterConfig());
        // The banner shows the picked filter's infoContent.
        assertEquals(info.infoContent, banner());
        // Moves the preview off row 2 first, so the reset that follows is seen to come from row 0
        // itself.
        activity.findViewById(R.id.randomfilterButton).performClick();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 puts the preview back to a plain FilterConfig.
        assertEquals(new FilterConfig().getConfigString(), camera().getFilterConfig());
    }

    @Test
    public void randomFilterFollowsSettingsAndSelectsInList() {
        start();
        // With dust and light leak turned off, the random filter must leave the Grain and
        // LightLeak parameters at 0.
        PrefsHelper.putBoolean(app, AppPrefs.KEY_DUST, false);
        PrefsHelper.putBoolean(app, AppPrefs.KEY_LIGHT_LEAK, false);
        String before = camera().getFilterConfig();
        activity.findViewById(R.id.randomfilterButton).performClick();
        FilterConfig config = activity.getFilterConfig();
        assertNotEquals(before, camera().getFilterConfig());
        assertEquals(config.getConfigString(), camera().getFilterConfig());
        assertEquals(0f, config.getParam(FilterType.Grain).value, 0f);
        assertEquals(0f, config.getParam(FilterType.LightLeak).value, 0f);
        // The random config always raises contrast above 1.1.
        assertTrue(config.getParam(FilterType.CONTRAST).value > 1.1f);
        // An index above 0 shows the random pick never lands on row 0; a key missing from the list
        // gives -1 and fails here.
        int index = FilterRepository.lookupList().indexOf(lookup(config.getLookupKey()));
        assertTrue(index > 0);
        assertEquals(lookup(config.getLookupKey()).infoContent, banner());
        // Selection in the list is posted, so the looper runs for a second before isSelected is
        // read.
        idle(1000);
        RecyclerView list = activity.findViewById(R.id.filterlistview);
        assertTrue(list.findViewHolderForAdapterPosition(index).itemView.isSelected());
    }

    /**
     * Linear search by key; returns null when no filter has that key.
     */
    private static FilterInfo lookup(String key) {
        for (FilterInfo info : FilterRepository.lookupList()) {
            if (info.key.equals(key)) {
                return info;
            }
        }
        return null;
    }

    @Test
    public void flashSwitchAndFocusActOnCamera() {
        start();
        activity.findViewById(R.id.cameraflashButton).performClick();
        // The first tap turns the flash to "torch" and names it in the banner; the second returns
        // it to "off".
        assertEquals("torch", camera().getFlashLightMode());
        assertEquals("Flash on", banner());
        activity.findViewById(R.id.cameraflashButton).performClick();
        assertEquals("off", camera().getFlashLightMode());
        boolean back = camera().isCameraBackForward();
        activity.findViewById(R.id.cameraswitchButton).performClick();
        // The switch button flips the back-facing state, whichever way it started.
        assertEquals(!back, camera().isCameraBackForward());
        long now = SystemClock.uptimeMillis();
        // A down event at (10, 20) with no meta state is enough to trigger tap-to-focus.
        camera().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        View focus = activity.findViewById(R.id.focusImageview);
        assertEquals(View.VISIBLE, focus.getVisibility());
        // The tap sets the shared camera instance's focus mode to "auto".
        assertEquals("auto", CameraInstance.getInstance().getFocusMode());
        // The focus indicator is hidden again within a second.
        idle(1000);
        assertEquals(View.GONE, focus.getVisibility());
    }

    @Test
    public void captureAtOnceWritesFilesEntryThumbnailAndCopy() throws Exception {
        start();
        // With save-copy on and external storage mounted, a capture also writes a copy into the
        // photo directory, which the asserts further down count.
        PrefsHelper.putBoolean(app, AppPrefs.KEY_SAVE_COPY, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int entries = ImageGalleryManager.instance().items.size();
        ImageView thumbnail = activity.findViewById(R.id.cameralibmaskview);
        waitFor(() -> thumbnail.getDrawable() != null);
        // Remembered so the wait below can tell the new thumbnail from the placeholder.
        Object placeholder = thumbnail.getDrawable();
        activity.findViewById(R.id.capturebutton).performClick();
        // The library button stays selected while the capture is in progress; assertCaptured
        // checks it is cleared afterwards.
        assertTrue(activity.findViewById(R.id.cameralibbutton).isSelected());
        waitFor(() -> ImageGalleryManager.instance().items.size() == entries + 1);
        assertCaptured();
        waitFor(() -> thumbnail.getDrawable() != null && thumbnail.getDrawable() != placeholder);
        // Exactly one file, the copy, is expected in the photo directory.
        assertEquals(1, new File(SavePhotoTool.getPhotoDirectory(app)).list().length);
        // The first broadcast asks the media scanner to index the copy.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void captureThatCannotBeWrittenAddsNoEntry() throws Exception {
        start();
        // A file takes the gallery folder's place, so neither photo file can be written.
        File folder = ImageGalleryManager.instance().getFolder();
        // delete() fails on a folder that is not empty, so this also requires an empty gallery
        // folder before the file replaces it.
        assertTrue(folder.delete() && folder.createNewFile());
        activity.findViewById(R.id.capturebutton).performClick();
        // A failure has no completion to poll for, so the test waits a fixed second of both wall
        // time and looper time.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertEquals(0, ImageGalleryManager.instance().items.size());
        // The thumbnail preference stays empty when nothing was written.
        assertEquals("", PrefsHelper.getString(app, "GELLRYBUTTON_IMAGE", ""));
    }

    @Test
    public void volumeKeyCaptureCountsDownFromDelay() throws Exception {
        start();
        // A 3-second delay, so the volume key starts a countdown instead of capturing at once.
        AppPrefs.putInt(app, AppPrefs.KEY_DELAY_SECONDS, 3);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // The first tick comes a moment after the start, as on a device.
        SystemClock.sleep(2);
        // Runs only the tasks already due, so the first tick shows and the later ticks do not.
        idle(0);
        // The countdown starts at the delay value, and nothing has been captured yet.
        assertEquals("3", ((TextView) activity.findViewById(R.id.delayTimeTextView)).getText().toString());
        assertEquals(0, ImageGalleryManager.instance().items.size());
        // 3000 ms of looper time covers the 3-second countdown.
        idle(3000);
        waitFor(() -> ImageGalleryManager.instance().items.size() == 1);
        assertCaptured();
    }

    private void assertCaptured() throws Exception {
        // With a fresh store, index 0 is the only entry in the volume-key test.
        unnamed.ImageItem item = (unnamed.ImageItem) ImageGalleryManager.instance().items.get(0);
        // The entry holds two files, the source and the saved picture, and both must exist on
        // disk.
        waitFor(() -> new File(item.sourcePath).exists() && new File(item.savedPath).exists());
        assertEquals(ImageGalleryManager.instance().getFolder(), new File(item.savedPath).getParentFile());
        // The saved path is stored under the key the library button's thumbnail is read from.
        assertEquals(item.savedPath, PrefsHelper.getString(app, "GELLRYBUTTON_IMAGE", ""));
        // The entry records the filter config that was active when the photo was taken.
        assertEquals(item.configString, activity.getFilterConfig().getConfigString());
        assertFalse(activity.findViewById(R.id.cameralibbutton).isSelected());
        // The countdown display is hidden once the capture ends.
        assertEquals(View.GONE, activity.findViewById(R.id.delayTimeViewContainer).getVisibility());
    }

    @Test
    public void galleryLibrarySettingsAndUnlockOpenTheirScreens() {
        start();
        activity.findViewById(R.id.gallerybutton).performClick();
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // screen that was started.
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        AlbumFile picked = new AlbumFile();
        picked.setPath("/sdcard/picked.jpg");
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        // Calls the picker's static result callback as a pick of one file would, which then opens
        // the editor.
        AlbumActivity.sResult.onAction(result);
        assertEquals(AppImageHandleActivityApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The picked path is placed in the shared session before the editor opens.
        assertEquals("/sdcard/picked.jpg", AppPrefs.session.sourcePath);

        activity.findViewById(R.id.cameralibbutton).performClick();
        assertEquals(AppImageGalleryActivityApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.settingbutton).performClick();
        assertEquals(AppConfigsActivityApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.unlockallButton).performClick();
        // The unlock button shows a dialog instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paidUserSeesNoUnlockOrAdCard() {
        // Set before start() because the activity decides what is visible while it is being
        // created.
        BillingStore.setPurchasedForTest(true);
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.unlockallButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.camlocaladContainer).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        start();
        activity.onBackPressed();
        // The first press only shows a toast; 2100 ms is past the two-second window, so the next
        // press counts as a first press again.
        assertEquals(activity.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second press within the window finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPermissionShowsMessage() {
        // With the permissions refused, setup starts Dexter's request screen; the test builds that
        // screen itself from the recorded intent.
        shadowOf(app).denyPermissions(PERMISSIONS);
        ActivityController<AppCameraActivityApp> controller = Robolectric.buildActivity(AppCameraActivityApp.class).setup();
        activity = controller.get();
        Intent request = shadowOf(app).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        // Reports both permissions as denied, in the order of PERMISSIONS.
        dexter.onRequestPermissionsResult(42, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(100);
        // A refusal replaces the banner text with the permission message.
        assertEquals(activity.getString(R.string.permission_message), banner());
    }

    @Test
    public void permissionRefusedBeforeShowsMessageAndLeavesTapsWorking() throws Exception {
        shadowOf(app).denyPermissions(PERMISSIONS);
        for (String permission : PERMISSIONS) {
            // With the rationale flag set, the permissions count as having been refused before.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        activity = Robolectric.buildActivity(AppCameraActivityApp.class).setup().get();
        // Here building Dexter's screen is enough to end the request with the message; no result
        // is sent.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle(100);
        assertEquals(activity.getString(R.string.permission_message), banner());
        // The request has ended, so a later capture asks again: banner while still refused...
        ((TextView) activity.findViewById(R.id.filternametextview)).setText("");
        activity.findViewById(R.id.capturebutton).performClick();
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle(100);
        assertEquals(activity.getString(R.string.permission_message), banner());
        // ...the photo once allowed.
        shadowOf(app).grantPermissions(PERMISSIONS);
        // With the permissions now granted, the same button takes a photo, which the wait below
        // sees as the first store entry.
        activity.findViewById(R.id.capturebutton).performClick();
        waitFor(() -> ImageGalleryManager.instance().items.size() == 1);
    }
}
