package unnamed;

/**
 * Colour resource ids the views read, taken from R.
 */
public final class ColorIds {
    public static final int bgcolor_gray_depth = com.prinevia.pluscamera.R.color.bgcolor_gray_depth;
}
