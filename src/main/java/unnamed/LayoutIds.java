package unnamed;

/**
 * Layout resource ids the views read, taken from R.
 */
public final class LayoutIds {
    public static final int button_imagetext_new = com.prinevia.pluscamera.R.layout.button_imagetext_new;
    public static final int share_horizental_scrollview = com.prinevia.pluscamera.R.layout.share_horizental_scrollview;
}
