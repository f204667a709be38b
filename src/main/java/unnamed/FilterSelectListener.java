package unnamed;

/** Told by the filter list adapters when an item is tapped. */
public interface FilterSelectListener {
    void onFilterSelected(FilterInfo filterInfo, int position);

    /** The list's selection was cleared (setSelected with an index outside the list). */
    default void onFilterCleared() {
    }

    /** The already selected item was tapped again. */
    default void updateBottomPanel() {
    }
}
