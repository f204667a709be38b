// Stand-in for org.wysaid.nativePort.CGENativeLibrary (the native GL filter renderer is not
// rebuilt): the "filtered" image is an unfiltered copy; the last config asked for is kept.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    private static String lastConfig;

    public static Bitmap cgeFilterImage_MultipleEffects(Bitmap bitmap, String config, float intensity) {
        lastConfig = config;
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public static String getLastConfig() {
        return lastConfig;
    }
}
