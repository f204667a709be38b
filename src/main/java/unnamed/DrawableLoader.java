package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads drawables by resource id.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    /**
     * Returns the drawable for the id in the context's theme, or null where it cannot be loaded.
     */
    public static Drawable load(Context context, int id) {
        try {
            return context.getResources().getDrawable(id, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
