/*
 * Shows a list of album files through the generic image list adapter. Each item's image is loaded
 * by the image loader that the shared factory instance currently supplies, and the position is not
 * used.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public class AlbumImageAdapter extends ImageListAdapter<AlbumFile> {

    public AlbumImageAdapter(Context context, ArrayList<AlbumFile> albumFileList) {
        super(context, albumFileList);
    }

    @Override
    public void loadImage(ImageView imageView, AlbumFile data, int position) {
        ImageLoaderFactory.getInstance().getImageLoader().load(imageView, data);
    }

}
