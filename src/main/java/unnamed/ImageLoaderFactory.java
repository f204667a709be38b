package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Gives the image loaders the app uses.
 */
public final class ImageLoaderFactory {
    private static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    public static ImageLoaderFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Album's own loader, as set by Album.initialize (Album's default when not initialized).
     */
    public AlbumLoader getImageLoader() {
        return Album.getAlbumConfig().getAlbumLoader();
    }

    // Album takes its configuration once; it is given here before any use of this class, so the
    // picker's thumbnails are drawn by Glide.
    static {
        Album.initialize(AlbumConfig.newBuilder(null).setAlbumLoader(new GlideAlbumLoader()).build());
    }

    /** The album picker's requests for this context. */
    public static AlbumRequests createAlbum(Context context) {
        return new AlbumRequests(context);
    }

    /** Makes the picker requests of one context. */
    public static final class AlbumRequests {
        private final Context context;

        AlbumRequests(Context context) {
            this.context = context;
        }

        public AlbumBuilderImpl build() {
            return new AlbumBuilderImpl(context);
        }
    }

    /** Draws the picker's pictures with Glide. */
    static final class GlideAlbumLoader implements AlbumLoader {
        @Override
        public void load(ImageView imageView, AlbumFile albumFile) {
            load(imageView, albumFile.getPath());
        }

        @Override
        public void load(ImageView imageView, String url) {
            Glide.with(imageView.getContext()).load(url).apply(ImageOptions.getDefault()).into(imageView);
        }
    }
}
