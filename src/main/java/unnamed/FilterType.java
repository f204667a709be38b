package unnamed;

/**
 * The kinds of edit a filter item or a seek bar works on. curString names the kind in the
 * renderer's config string and in unlock records.
 */
public enum FilterType {
    FILTER_NONE("none"),
    FILTER_LOOKUP("lut"),
    LightLeak("leak"),
    Grain("dust"),
    MASKILTER("mask"),
    VIGNETTE("vignette"),
    BRIGHTNESS("brightness"),
    CONTRAST("contrast"),
    SATURATION("saturation"),
    EXPOSURE("exposure"),
    SHARPEN("sharpen"),
    WHITEBALANCE("whitebalance"),
    ColorBlend("colorblend"),
    Gradient("gradient"),
    POLARFILTER("polar"),
    WATERMARK("watermark");

    public String curString;

    FilterType(String curString) {
        this.curString = curString;
    }
}
