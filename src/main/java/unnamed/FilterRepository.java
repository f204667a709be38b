/*
 * Holds the six filter lists as static lists that the whole app shares. Each accessor first asks
 * FilterLoader to load, so callers get the filled list once an activity has been current. The
 * accessors return the same list object on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The filter lists, filled from the filter data file by FilterLoader on first access. */
public class FilterRepository {
    static final List<FilterInfo> lookups = new ArrayList<>();
    static final List<FilterInfo> leaks = new ArrayList<>();
    static final List<FilterInfo> dusts = new ArrayList<>();
    static final List<FilterInfo> masks = new ArrayList<>();
    static final List<FilterInfo> vignettes = new ArrayList<>();
    static final List<FilterInfo> adjusts = new ArrayList<>();

    /**
     * After the first successful load, load() returns at once, so calling it on every access costs
     * only a lock and a flag check.
     */
    private static List<FilterInfo> loaded(List<FilterInfo> list) {
        FilterLoader.get().load();
        return list;
    }

    public static List<FilterInfo> lookupList() {
        return loaded(lookups);
    }

    public static List<FilterInfo> leakList() {
        return loaded(leaks);
    }

    public static List<FilterInfo> dustList() {
        return loaded(dusts);
    }

    public static List<FilterInfo> maskList() {
        return loaded(masks);
    }

    public static List<FilterInfo> vignetteList() {
        return loaded(vignettes);
    }

    public static List<FilterInfo> adjustList() {
        return loaded(adjusts);
    }
}
