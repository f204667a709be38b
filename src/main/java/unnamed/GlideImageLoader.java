package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Loads the viewer's pictures with Glide. What the page shows before the load stays if it fails.
 */
public class GlideImageLoader implements ImageWatcher.Loader {
    @Override
    public void load(Context context, Uri uri, ImageView target) {
        Glide.with(context).load(uri).placeholder(target.getDrawable()).into(target);
    }
}
