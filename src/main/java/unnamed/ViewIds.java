package unnamed;

/**
 * View ids, as in the app's R.
 */
public final class ViewIds {
    public static final int button_closeads = com.prinevia.pluscamera.R.id.button_closeads;
    public static final int admobnativeadview = com.prinevia.pluscamera.R.id.admobnativeadview;

    private ViewIds() {
    }
}
