/*
 * A dust list item, typed Grain, so FilterConfig blends it with overlay mode.
 */
package unnamed;

public class DustFilterInfo extends FilterInfo {
    public DustFilterInfo() {
        super(FilterType.Grain);
    }
}
