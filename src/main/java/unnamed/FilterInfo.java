package unnamed;

/**
 * One item of a filter list, read from the filter data file. key is the asset path of the
 * item's image (or the adjustment's name), infoContent the text shown when it is picked.
 */
public class FilterInfo {
    public String name;
    public String key;
    public String infoContent;
    public UnlockType unlockType = UnlockType.USE;
    public FilterType filterType;

    public FilterInfo(FilterType filterType) {
        this.filterType = filterType;
    }
}
