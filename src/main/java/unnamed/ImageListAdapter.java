/*
 * Base adapter for image lists backed by a caller's list: getView makes or reuses a center-cropped
 * ImageView, then hands it, with the item and its position, to the subclass's loadImage.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows one square ImageView per item; subclasses put the item's image into it.
 */
public abstract class ImageListAdapter<T> extends BaseAdapter {
    public final Context context;
    public final List<T> list;

    public ImageListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract void loadImage(ImageView imageView, T item, int position);

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before its data does; getItem
        // still needs a non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView, as getView returns; the scale
        // type is set again either way.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadImage(imageView, getItem(position), position);
        return imageView;
    }
}
