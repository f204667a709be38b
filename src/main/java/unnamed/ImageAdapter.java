package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.prinevia.pluscamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The gallery's grid: a square thumbnail per saved photo. In select mode each photo shows a check
 * and a tap toggles it; otherwise a tap opens the photo. In editable mode each photo shows a
 * remove badge. Removing a photo takes it out of the gallery's stored list too.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

    public interface OnItemClickListener {
        /**
         * A photo was tapped outside select mode; uris holds the saved files of all photos.
         */
        void onItemClick(ImageItem item, ImageView imageView, int position, ArrayList<Uri> uris);

        void onSelectionChanged(boolean anySelected);
    }

    private final Context context;
    private List<ListItem> items = new ArrayList<>();
    private final Set<ListItem> selected = new HashSet<>();
    private boolean editable;
    private boolean selectable;
    private OnItemClickListener listener;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
        selected.retainAll(items);
    }

    public List<ListItem> getItems() {
        return items;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * Turns select mode on or off; leaving it drops the selection.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        if (!selectable) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The saved files of the selected photos in grid order, in a new list.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (ListItem item : items) {
            if (selected.contains(item)) {
                paths.add(((ImageItem) item).savedPath);
            }
        }
        return paths;
    }

    public void removeItem(ImageItem item) {
        int position = items.indexOf(item);
        items.remove(item);
        selected.remove(item);
        ImageGalleryManager.instance().remove(context, item);
        if (position >= 0) {
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes the selected photos from the gallery.
     */
    public void clearSelection() {
        for (ListItem item : new ArrayList<>(selected)) {
            removeItem((ImageItem) item);
        }
        if (listener != null) {
            listener.onSelectionChanged(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery_image, parent, false);
        view.getLayoutParams().height = DimensionUtils.getDisplayMetrics(context).widthPixels / 3;
        final Holder holder = new Holder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTap(holder.getAdapterPosition(), holder.image);
            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    removeItem((ImageItem) items.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageItem item = (ImageItem) items.get(position);
        File file = new File(item.savedPath);
        // The file's time is part of the cache key, so a photo saved again is decoded anew.
        Glide.with(context).load(file).signature(new ObjectKey(file.lastModified())).centerCrop().into(holder.image);
        holder.check.setVisibility(selectable || editable ? View.VISIBLE : View.GONE);
        holder.check.setImageResource(selectable ? R.drawable.ic_gallery_check : R.drawable.ic_gallery_remove);
        holder.check.setSelected(selected.contains(item));
        // In select mode a tap on the check reaches the photo and toggles it.
        holder.check.setClickable(!selectable);
    }

    private void onTap(int position, ImageView imageView) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ImageItem item = (ImageItem) items.get(position);
        if (selectable) {
            if (!selected.remove(item)) {
                selected.add(item);
            }
            notifyItemChanged(position);
            if (listener != null) {
                listener.onSelectionChanged(!selected.isEmpty());
            }
        } else if (listener != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (ListItem listItem : items) {
                uris.add(Uri.fromFile(new File(((ImageItem) listItem).savedPath)));
            }
            listener.onItemClick(item, imageView, position, uris);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView check;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.galleryImage);
            check = view.findViewById(R.id.galleryCheck);
        }
    }
}
