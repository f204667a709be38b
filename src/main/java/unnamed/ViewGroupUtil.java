package unnamed;

import android.view.ViewGroup;

/**
 * View group queries used by transitions.
 */
public final class ViewGroupUtil {
    private ViewGroupUtil() {
    }

    /**
     * True when the group moves as one unit in a transition: it says so, or it has a background or
     * a transition name (the platform's rule).
     */
    public static boolean isTransitionGroup(ViewGroup group) {
        return group.isTransitionGroup();
    }
}
