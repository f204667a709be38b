/*
 * Robolectric tests of the settings, camera and gallery screens acting on shared app state. setUp
 * grants the camera and storage permissions and clears the static gallery manager before each
 * test. The first test changes settings through the list and checks that the camera follows them.
 * The second saves a photo, reads the gallery again as after a restart, and checks that a failed
 * purchase leaves the app unpaid.
 */
package com.prinevia.pluscamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prinevia.pluscamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.view.CameraGLSurfaceView;

import java.time.Duration;

import unnamed.AppPrefs;
import unnamed.ImageGalleryManager;
import unnamed.ImageItem;
import unnamed.PurchaseChecker;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageGalleryManager.manager = null;
    }

    private AppCameraActivityApp startCamera() {
        AppCameraActivityApp camera = Robolectric.buildActivity(AppCameraActivityApp.class).setup().get();
        // Idling the main looper for 100 ms lets work posted during startup run before the test
        // clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return camera;
    }

    @Test
    public void settingsScreenChangesDelayAndRandomEffectsOfTheCamera() {
        AppConfigsActivityApp settings = Robolectric.buildActivity(AppConfigsActivityApp.class).setup().get();
        ListView list = settings.listView;
        // Row 4 is clicked once and rows 6 to 9 once each. The checks below expect that to set the
        // delay to 3 and to turn off all four effects.
        shadowOf(list).performItemClick(4);
        for (int row = 6; row <= 9; row++) {
            shadowOf(list).performItemClick(row);
        }
        assertEquals(3, AppPrefs.getDelaySeconds(app));
        assertTrue(((String) list.getItemAtPosition(4)).endsWith(": 3"));
        assertTrue(((String) list.getItemAtPosition(9)).endsWith(": off"));
        assertFalse(AppPrefs.isLightLeakEnabled(app) || AppPrefs.isDustEnabled(app) || AppPrefs.isMaskEnabled(app) || AppPrefs.isVignetteEnabled(app));

        AppCameraActivityApp camera = startCamera();
        camera.findViewById(R.id.randomfilterButton).performClick();
        String config = ((CameraGLSurfaceView) camera.findViewById(R.id.cameraView)).getFilterConfig();
        // The config is the assertion message, so a failure shows the whole string. With the
        // effects off it may hold the lut adjustment but no blend step.
        assertTrue(config, config.startsWith("@adjust lut ") && !config.contains("@blend"));
        camera.findViewById(R.id.capturebutton).performClick();
        // At 1.5 s into the 3-second delay the countdown reads 2 and nothing has been saved yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.delayTimeViewContainer).getVisibility());
        assertEquals("2", ((TextView) camera.findViewById(R.id.delayTimeTextView)).getText().toString());
        assertEquals(0, ImageGalleryManager.instance().items.size());
    }

    @Test
    public void savedPhotoIsInTheGalleryAfterARestartAndTheAppStaysUnpaid() throws Exception {
        AppCameraActivityApp camera = startCamera();
        camera.findViewById(R.id.capturebutton).performClick();
        // Each of up to 200 rounds sleeps 20 ms of real time and idles the looper 20 ms, giving
        // work off the main thread about 4 seconds to add the photo.
        for (int i = 0; i < 200 && ImageGalleryManager.instance().items.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        String saved = ((ImageItem) ImageGalleryManager.instance().items.get(0)).savedPath;

        ImageGalleryManager.manager = null;
        // A manager built fresh from the app has to read back the same saved path, as it would
        // after a restart.
        assertEquals(saved, ((ImageItem) new ImageGalleryManager(app).items.get(0)).savedPath);

        camera.findViewById(R.id.unlockallButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.purchase_buy).performClick();
        assertEquals(app.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(PurchaseChecker.isPurchased(app));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.unlockallButton).getVisibility());
    }
}
