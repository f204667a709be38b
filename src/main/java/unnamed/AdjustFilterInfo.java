package unnamed;

/** An adjustment item; its filterType (BRIGHTNESS, CONTRAST, ...) comes from the data file. */
public class AdjustFilterInfo extends FilterInfo {
    public AdjustFilterInfo() {
        super(FilterType.FILTER_NONE);
    }
}
