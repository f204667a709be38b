package unnamed;

import android.view.View;

/**
 * Told when a guide page's layout is on screen; the view is that layout.
 */
public interface GuideViewCallback {
    void onGuideShown(View view, GuideController controller);
}
