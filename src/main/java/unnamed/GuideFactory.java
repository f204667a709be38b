package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Collects the pages of a first-run guide over an activity; build() gives the controller that
 * shows them.
 */
public class GuideFactory {
    private final Activity activity;
    private final ArrayList<GuideOverlay> overlays = new ArrayList<>();
    private String groupName;
    private IntCallback onPageChanged;

    private GuideFactory(Activity activity) {
        this.activity = activity;
    }

    public static GuideFactory create(Activity activity) {
        return new GuideFactory(activity);
    }

    /** Names the guide: only one guide of a name is on screen at a time. */
    public GuideFactory setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    /** Told the index of each page as it is shown. */
    public GuideFactory setOnPageChanged(IntCallback onPageChanged) {
        this.onPageChanged = onPageChanged;
        return this;
    }

    public GuideFactory addOverlay(GuideOverlay overlay) {
        overlays.add(overlay);
        return this;
    }

    public GuideController build() {
        return new GuideController(activity, groupName, onPageChanged, new ArrayList<>(overlays));
    }
}
