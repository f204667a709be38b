/*
 * A FilterInfo whose type is always FilterType.LightLeak.
 */
package unnamed;

public class LightLeakFilterInfo extends FilterInfo {
    public LightLeakFilterInfo() {
        super(FilterType.LightLeak);
    }
}
