/*
 * A FilterInfo whose type is always FilterType.FILTER_LOOKUP.
 */
package unnamed;

public class LookupFilterInfo extends FilterInfo {
    public LookupFilterInfo() {
        super(FilterType.FILTER_LOOKUP);
    }
}
