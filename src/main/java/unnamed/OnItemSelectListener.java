package unnamed;

/**
 * Hears which entry of a ListPopup was picked.
 */
public interface OnItemSelectListener {
    void onItemSelected(int position, String item);
}
