/*
 * Lazily created singleton that chooses a configuration URL: for either of two known package names
 * it returns a fixed storage URL, otherwise it asks the native library loaded in the static block
 * through stringFromJNI. Any failure is logged and gives an empty string.
 */
package galdevio.camera.com.adslib.locads;

import unnamed.ErrorLogger;
import unnamed.PackageNames;

import galdevio.camera.com.commonlib.activity.BaseActivity;

public class HelloApp {

    public static HelloApp helloApp;

    public static HelloApp isntance() {
        if (helloApp == null) {
            helloApp = new HelloApp();
        }
        return helloApp;
    }

    public String getCurrentUrl() {
        try {
            // Needs BaseActivity.currentActivity to be set; if it is null, the exception is caught
            // below and "" is returned.
            String currentpackgename = BaseActivity.currentActivity.getPackageName();
            if (currentpackgename.equalsIgnoreCase(PackageNames.PRIMARY)
                    || currentpackgename.equalsIgnoreCase(PackageNames.SECONDARY)) {
                return "https://firebasestorage.googleapis.com/v0/b/example-bucket/o/config.txt?alt=media&token=YOUR_STORAGE_TOKEN";
            }
            return stringFromJNI();
        } catch (Throwable e) {
            ErrorLogger.log(e);
            return "";
        }
    }

    public native String stringFromJNI();


    // Loads the native library that provides stringFromJNI.
    static {
        try {
            // A load failure is only logged; a later stringFromJNI call then throws
            // UnsatisfiedLinkError, which getCurrentUrl catches and turns into "".
            System.loadLibrary("hello-jni");
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }
}
