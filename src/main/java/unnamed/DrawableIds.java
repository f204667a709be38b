/*
 * Copies drawable ids from the app's generated R class into constants of this package. Code here
 * can then name the share row's icons, and one further icon, without importing that R class.
 */
package unnamed;

/**
 * Drawable resource ids the share row reads, taken from R.
 */
public final class DrawableIds {
    /**
     * Each constant is read from R when this class is initialised, so a drawable that is renamed
     * or removed from R fails the build here rather than where the icon is used.
     */
    public static final int sync_more = com.prinevia.pluscamera.R.drawable.sync_more;
    public static final int sync_moments = com.prinevia.pluscamera.R.drawable.sync_moments;
    public static final int sync_wechat = com.prinevia.pluscamera.R.drawable.sync_wechat;
    public static final int sync_qqzone = com.prinevia.pluscamera.R.drawable.sync_qqzone;
    public static final int sync_qq = com.prinevia.pluscamera.R.drawable.sync_qq;
    public static final int sync_sina = com.prinevia.pluscamera.R.drawable.sync_sina;
    public static final int sync_fb = com.prinevia.pluscamera.R.drawable.sync_fb;
    public static final int sync_instagram = com.prinevia.pluscamera.R.drawable.sync_instagram;
    public static final int sync_messenger = com.prinevia.pluscamera.R.drawable.sync_messenger;
    public static final int sync_twitter = com.prinevia.pluscamera.R.drawable.sync_twitter;
    public static final int sync_whatsapp = com.prinevia.pluscamera.R.drawable.sync_whatsapp;
    public static final int gr_newupdate = com.prinevia.pluscamera.R.drawable.gr_newupdate;
}
