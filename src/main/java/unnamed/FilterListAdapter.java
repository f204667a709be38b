/*
 * Base adapter for the filter lists. It binds each FilterInfo's name into a view inflated from the
 * subclass's layout, keeps at most one marked position, and routes taps to the listener. A tap on
 * a new item marks it and then calls onFilterSelected, while a tap on the marked item calls
 * updateBottomPanel. setSelected lets callers move or clear the mark, and a clear that removes an
 * existing mark calls onFilterCleared.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the names of a filter list, marks the selected item (the item view's selected state)
 * and tells the listener of taps: onFilterSelected for a new item, updateBottomPanel for the
 * item already selected.
 */
public abstract class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.Holder> {
    protected final List<FilterInfo> list;
    private final int layoutId;
    /**
     * -1 means nothing is marked; any other value is an index into list.
     */
    protected int selected = -1;
    protected FilterSelectListener listener;

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView thumbnail;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.filteritemname);
            thumbnail = itemView.findViewById(R.id.filteritemthumbnail);
        }
    }

    protected FilterListAdapter(List<FilterInfo> list, int layoutId) {
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    /** Marks the item at index; an index outside the list clears the mark and tells onFilterCleared. */
    public void setSelected(int index) {
        int old = selected;
        boolean inList = index >= 0 && index < list.size();
        selected = inList ? index : -1;
        // Both the old and the new position are rebound so that onBindViewHolder redraws their
        // selected state.
        if (old >= 0) {
            notifyItemChanged(old);
        }
        if (inList) {
            notifyItemChanged(index);
        } else if (old >= 0 && listener != null) {
            listener.onFilterCleared();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Holder holder = new Holder(view);
        // The position is read when the click happens, not when the view is bound. It is
        // NO_POSITION while the holder is being removed, and onItemTapped ignores that value.
        view.setOnClickListener(v -> onItemTapped(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.itemView.setSelected(position == selected);
        holder.name.setText(list.get(position).name);
    }

    protected void onItemTapped(int position) {
        // Without a listener a tap does nothing at all; the item is not even marked.
        if (position == RecyclerView.NO_POSITION || listener == null) {
            return;
        }
        if (position == selected) {
            listener.updateBottomPanel();
            return;
        }
        // The mark moves before the listener runs, so the list already shows the new selection
        // when onFilterSelected is called.
        setSelected(position);
        listener.onFilterSelected(list.get(position), position);
    }
}
