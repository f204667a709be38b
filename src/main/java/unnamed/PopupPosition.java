package unnamed;

/**
 * Where a ListPopup opens relative to the view it is attached to.
 */
public enum PopupPosition {
    Bottom
}
