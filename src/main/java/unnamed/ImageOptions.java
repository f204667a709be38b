package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options of the small thumbnails (the camera screen's gallery button).
 */
public final class ImageOptions {
    private ImageOptions() {
    }

    public static RequestOptions getDefault() {
        return new RequestOptions().override(200, 200).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }
}
