/*
 * Runs a Robolectric launch check from a plain main method. JUnitCore runs the nested Launch test,
 * and each failure prints its stack trace to standard error. Launch drives the activity through
 * setup(), which takes it through create, start and resume before its decor view is drawn into a
 * bitmap.
 */
package com.prinevia.pluscamera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would, under Robolectric: resolves the launcher activity from the
 * manifest, starts it, prints its class name and writes a PNG of its screen to target/screens/.
 * Run with: mvn -B -q test-compile exec:exec@start
 */
public class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only when the test passed, so a build step running main fails on a
        // failed launch.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            // The class named in the manifest is loaded by reflection, and asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            System.out.println(activity.getClass().getName());
            View screen = activity.getWindow().getDecorView();
            // createBitmap throws when the width or height is 0, so the decor view has to be laid
            // out by setup() before this line.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File folder = new File("target/screens");
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(folder, launcher.getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
