package unnamed;

import android.content.Context;

/**
 * A named image loader made by LoaderRegistry, sharing its context and settings.
 */
public class ImageLoader {
    public final Context context;
    public final LoaderSettings settings;
    public final String name;

    public ImageLoader(Context context, LoaderSettings settings, String name) {
        this.context = context;
        this.settings = settings;
        this.name = name;
    }
}
