/*
 * A FilterInfo fixed to FilterType.VIGNETTE, adding nothing else.
 */
package unnamed;

public class VignetteFilterInfo extends FilterInfo {
    public VignetteFilterInfo() {
        super(FilterType.VIGNETTE);
    }
}
