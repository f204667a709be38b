package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.github.ielse.imagewatcher.ImageWatcher;

import java.util.List;

/**
 * Puts an ImageWatcher (the photo pager) over a screen's container and passes the screen's
 * settings to it. While it shows, the back key closes it before the screen sees the key.
 */
public class ImageWatcherHelper {
    private final ImageWatcher watcher;

    private ImageWatcherHelper(ImageWatcher watcher) {
        this.watcher = watcher;
    }

    public static ImageWatcherHelper create(Activity activity, ViewGroup parent, ImageWatcher.Loader loader) {
        ImageWatcher watcher = new ImageWatcher(activity);
        watcher.setLoader(loader);
        parent.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageWatcherHelper(watcher);
    }

    /**
     * Opens the viewer on the page of the clicked thumbnail.
     */
    public void show(ImageView clicked, SparseArray<ImageView> thumbnails, List<Uri> uris) {
        watcher.show(clicked, thumbnails, uris);
    }

    public boolean isShowing() {
        return watcher.isShowing();
    }

    public List<Uri> getImageUris() {
        return watcher.getImageUris();
    }

    public void removeCurrentImage() {
        watcher.removeCurrentImage();
    }

    /**
     * What a page shows until its picture loads, and keeps if it fails; 0 for nothing.
     */
    public void setErrorImageRes(int resId) {
        watcher.setErrorImageRes(resId);
    }

    /**
     * The picture a page shows when its own one can't be loaded.
     */
    public void setErrorPicture(int resId) {
        watcher.setErrorImageRes(resId);
    }

    public void setLoadCallback(ImageWatcher.LoadCallback callback) {
        watcher.setLoadCallback(callback);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        watcher.addOnPageChangeListener(listener);
    }

    /**
     * Told when the viewer opens (state 3) and closes (state 4).
     */
    public void setOnPictureListener(ImageWatcher.OnStateChangedListener listener) {
        watcher.setOnStateChangedListener(listener);
    }

    public void addTransformer(ViewPager.PageTransformer transformer) {
        for (int i = 0; i < watcher.getChildCount(); i++) {
            if (watcher.getChildAt(i) instanceof ViewPager) {
                ((ViewPager) watcher.getChildAt(i)).setPageTransformer(false, transformer);
            }
        }
    }
}
