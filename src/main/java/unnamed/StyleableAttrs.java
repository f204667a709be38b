/*
 * Republishes the generated styleable array for NewImageTextButton and its attribute indices as
 * constants in this package. Views here can then read their XML attributes without naming the
 * app's R class.
 */
package unnamed;

/**
 * Styleable arrays and indices the views read, taken from R.
 */
public final class StyleableAttrs {
    /**
     * This array is handed to obtainStyledAttributes, and the TypedArray it returns holds one slot
     * per attribute, in this array's order.
     */
    public static final int[] NewImageTextButton = com.prinevia.pluscamera.R.styleable.NewImageTextButton;
    /**
     * Each index below is a slot in that TypedArray. It only has meaning with a TypedArray
     * obtained from NewImageTextButton, not from another styleable.
     */
    public static final int NewImageTextButton_NewbuttonImage = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonImage;
    public static final int NewImageTextButton_NewbuttonText = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonText;
    public static final int NewImageTextButton_NewbuttonTextResId = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonTextResId;
    public static final int NewImageTextButton_NewbuttonTextColor = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonTextColor;
    public static final int NewImageTextButton_NewbuttonTextSize = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonTextSize;
    public static final int NewImageTextButton_NewbuttonImagePadding = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonImagePadding;
    public static final int NewImageTextButton_NewbuttonTextBottomPadding = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonTextBottomPadding;
    public static final int NewImageTextButton_NewbuttonImagePaddingTop = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonImagePaddingTop;
    public static final int NewImageTextButton_NewbuttonImagePaddingBottom = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonImagePaddingBottom;
    public static final int NewImageTextButton_NewbuttonImagePaddingLeft = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonImagePaddingLeft;
    public static final int NewImageTextButton_NewbuttonImagePaddingRight = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonImagePaddingRight;
    /**
     * The values are copied from R when the class loads. The attribute order in the styleable
     * decides them, not the order of the lines here, so reordering these lines changes nothing.
     */
    public static final int NewImageTextButton_NewbuttonImageW = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonImageW;
    public static final int NewImageTextButton_NewbuttonImageH = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonImageH;
    public static final int NewImageTextButton_NewbuttonTextBold = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonTextBold;
    public static final int NewImageTextButton_NewbuttonNeedRenderImage = com.prinevia.pluscamera.R.styleable.NewImageTextButton_NewbuttonNeedRenderImage;
}
