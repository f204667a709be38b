package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/**
 * Tints an ImageView's image.
 */
public final class ImageTintUtils {
    private ImageTintUtils() {
    }

    /**
     * Draws the image in the given colour, keeping its shape (alpha).
     */
    public static void setTint(ImageView imageView, int color) {
        imageView.setImageTintList(ColorStateList.valueOf(color));
    }
}
