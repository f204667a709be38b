package unnamed;

import android.view.View;

/**
 * Reads and writes a view's transition name.
 */
public final class TransitionNameUtil {
    private TransitionNameUtil() {
    }

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    /**
     * A null name clears it.
     */
    public static void setTransitionName(View view, String name) {
        view.setTransitionName(name);
    }
}
