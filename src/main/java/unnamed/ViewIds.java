/*
 * Republishes view ids from the generated R class as constants of this package, so findViewById
 * calls here need not name the app's R class. Every value is read from R when the class loads.
 */
package unnamed;

/**
 * View ids the code looks up, taken from R.
 */
public final class ViewIds {
    /**
     * findViewById returns the first view in the tree that has the id, so these ids identify a
     * view only if the layout uses each one once.
     */
    public static final int imageview = com.prinevia.pluscamera.R.id.imageview;
    public static final int textview = com.prinevia.pluscamera.R.id.textview;
    /**
     * shareImage, shareText, flag_new and lineHorizLayout each come as eight ids numbered 1 to 8,
     * so position n maps to the id with suffix n in every group.
     */
    public static final int shareImage1 = com.prinevia.pluscamera.R.id.shareImage1;
    public static final int shareImage2 = com.prinevia.pluscamera.R.id.shareImage2;
    public static final int shareImage3 = com.prinevia.pluscamera.R.id.shareImage3;
    public static final int shareImage4 = com.prinevia.pluscamera.R.id.shareImage4;
    public static final int shareImage5 = com.prinevia.pluscamera.R.id.shareImage5;
    public static final int shareImage6 = com.prinevia.pluscamera.R.id.shareImage6;
    public static final int shareImage7 = com.prinevia.pluscamera.R.id.shareImage7;
    public static final int shareImage8 = com.prinevia.pluscamera.R.id.shareImage8;
    /**
     * These are plain int fields and cannot be indexed by number. Code that wants the n-th one has
     * to list them itself, for example in an int array from shareText1 to shareText8.
     */
    public static final int shareText1 = com.prinevia.pluscamera.R.id.shareText1;
    public static final int shareText2 = com.prinevia.pluscamera.R.id.shareText2;
    public static final int shareText3 = com.prinevia.pluscamera.R.id.shareText3;
    public static final int shareText4 = com.prinevia.pluscamera.R.id.shareText4;
    public static final int shareText5 = com.prinevia.pluscamera.R.id.shareText5;
    public static final int shareText6 = com.prinevia.pluscamera.R.id.shareText6;
    public static final int shareText7 = com.prinevia.pluscamera.R.id.shareText7;
    public static final int shareText8 = com.prinevia.pluscamera.R.id.shareText8;
    public static final int flag_new1 = com.prinevia.pluscamera.R.id.flag_new1;
    public static final int flag_new2 = com.prinevia.pluscamera.R.id.flag_new2;
    public static final int flag_new3 = com.prinevia.pluscamera.R.id.flag_new3;
    public static final int flag_new4 = com.prinevia.pluscamera.R.id.flag_new4;
    public static final int flag_new5 = com.prinevia.pluscamera.R.id.flag_new5;
    public static final int flag_new6 = com.prinevia.pluscamera.R.id.flag_new6;
    public static final int flag_new7 = com.prinevia.pluscamera.R.id.flag_new7;
    public static final int flag_new8 = com.prinevia.pluscamera.R.id.flag_new8;
    /**
     * findViewById returns null for an id the current layout lacks. A layout holding only some of
     * these eight rows therefore gives null for the others.
     */
    public static final int lineHorizLayout1 = com.prinevia.pluscamera.R.id.lineHorizLayout1;
    public static final int lineHorizLayout2 = com.prinevia.pluscamera.R.id.lineHorizLayout2;
    public static final int lineHorizLayout3 = com.prinevia.pluscamera.R.id.lineHorizLayout3;
    public static final int lineHorizLayout4 = com.prinevia.pluscamera.R.id.lineHorizLayout4;
    public static final int lineHorizLayout5 = com.prinevia.pluscamera.R.id.lineHorizLayout5;
    public static final int lineHorizLayout6 = com.prinevia.pluscamera.R.id.lineHorizLayout6;
    public static final int lineHorizLayout7 = com.prinevia.pluscamera.R.id.lineHorizLayout7;
    public static final int lineHorizLayout8 = com.prinevia.pluscamera.R.id.lineHorizLayout8;
    public static final int button_closeads = com.prinevia.pluscamera.R.id.button_closeads;
    public static final int admobnativeadview = com.prinevia.pluscamera.R.id.admobnativeadview;
}
