package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files and scales them.
 */
public final class BitmapFileWriter {
    private BitmapFileWriter() {
    }

    /**
     * A name ending in .png is written as PNG, any other as JPEG. Missing folders are made.
     */
    public static boolean write(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        boolean png = file.getName().toLowerCase().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    public static Bitmap resize(Bitmap bitmap, boolean filter, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }
}
