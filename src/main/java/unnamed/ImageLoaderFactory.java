package unnamed;

import com.yanzhenjie.album.Album;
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
}
