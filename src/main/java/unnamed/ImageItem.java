package unnamed;

/**
 * One photo of the gallery and its editing session: the picture to edit, the saved result and the
 * filter choices that made it.
 */
public class ImageItem extends ListItem {
    /** The picture to edit. */
    public String sourcePath;
    /** The saved result; null until the first save. */
    public String savedPath;
    public FilterConfig filterConfig;
    public String configString;
    public String lookupKey;
    public String leakKey;
    public String dustKey;
    public String maskKey;
    public float contrast;

    /**
     * A new record on each call.
     */
    public static ImageItem create() {
        return new ImageItem();
    }
}
