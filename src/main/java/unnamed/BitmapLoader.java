package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes pictures sampled down to about the size they are shown at.
 */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /**
     * The sample size is the largest power of two that keeps both sides at or above the maximum,
     * e.g. a 4000x3000 file with a maximum of 1000 decodes at 2000x1500. Returns null where the
     * file cannot be decoded.
     */
    public static Bitmap load(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
