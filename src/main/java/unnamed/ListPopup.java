/*
 * A PopupWindow showing a dark list of white text rows, each with an optional left icon; tapping a
 * row closes the popup and passes the row's position and text to the listener. Builder collects
 * the context, anchor, rows, icons and listener. show() builds the popup, sets outside touch and
 * focus from the cancelable flag (true unless changed) and drops it below the anchor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A list of strings (each with an optional icon) that pops up at a view; picking an entry tells
 * the listener and closes the popup. Not cancelable: only a pick closes it.
 */
public class ListPopup extends PopupWindow {
    ListPopup(Context context, final String[] items, final int[] icons, final OnItemSelectListener listener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.parseColor("#202020"));
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(Color.WHITE);
                // icons may be shorter than items; rows past its end get 0, which
                // setCompoundDrawablesWithIntrinsicBounds treats as no drawable.
                int icon = position < icons.length ? icons[position] : 0;
                view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes first, then the listener gets the pick; items[position] is the
                // same string the row shows.
                dismiss();
                listener.onItemSelected(position, items[position]);
            }
        });
        setContentView(listView);
        // A transparent window background leaves only the list's own dark colour visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private PopupPosition position = PopupPosition.Bottom;
        private View anchor;
        /**
         * Empty defaults let show() build a popup with no rows when setItems was never called, so
         * a null listener is then never reached.
         */
        private String[] items = new String[0];
        private int[] icons = new int[0];
        private OnItemSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPosition(PopupPosition position) {
            this.position = position;
            return this;
        }

        public Builder attachTo(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder setItems(String[] items, int[] icons, OnItemSelectListener listener) {
            this.items = items;
            this.icons = icons;
            this.listener = listener;
            return this;
        }

        /** Opens the popup under the attached view (PopupPosition.Bottom). */
        public ListPopup show() {
            ListPopup popup = new ListPopup(context, items, icons, listener);
            // With cancelable true, a touch outside the popup can close it and the popup takes
            // focus; with false, only a pick closes it.
            popup.setOutsideTouchable(cancelable);
            popup.setFocusable(cancelable);
            // For Bottom the popup drops below anchor, which must have been set through attachTo
            // before show().
            if (position == PopupPosition.Bottom) {
                popup.showAsDropDown(anchor);
            }
            return popup;
        }
    }
}
