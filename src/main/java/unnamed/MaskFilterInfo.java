/*
 * A FilterInfo whose type is always FilterType.MASKILTER.
 */
package unnamed;

public class MaskFilterInfo extends FilterInfo {
    public MaskFilterInfo() {
        super(FilterType.MASKILTER);
    }
}
