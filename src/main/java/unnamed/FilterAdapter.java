package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The lookup and vignette lists: each item's name over the photo's thumbnail once setBitmap
 * gave one. Made with a RecyclerView, it also scrolls a tapped item into view.
 */
public class FilterAdapter extends FilterListAdapter {
    private final RecyclerView recyclerView;
    private Bitmap bitmap;

    public FilterAdapter(List<FilterInfo> list) {
        this(null, list, null);
    }

    public FilterAdapter(Context context, List<FilterInfo> list, RecyclerView recyclerView) {
        super(list, R.layout.item_filter);
        this.recyclerView = recyclerView;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.thumbnail.setImageBitmap(bitmap);
        holder.thumbnail.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onItemTapped(int position) {
        super.onItemTapped(position);
        if (recyclerView != null && position != RecyclerView.NO_POSITION) {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
