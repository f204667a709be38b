package unnamed;

import android.view.View;

/**
 * Told which share target was picked.
 */
public interface ShareListener {
    /**
     * @param tag  the picked button's tag, e.g. "sync_instagram"
     * @param view the view that holds the buttons
     */
    void onShare(String tag, View view);
}
