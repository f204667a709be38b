package unnamed;

import android.view.View;

/**
 * One page of a guide: the view to highlight, the layout shown beside it, the ids in that layout
 * whose click moves on, and the callback given the inflated layout.
 */
public class GuideOverlay {
    View target;
    HighlightShape.Shape shape;
    int layoutId;
    int[] clickIds = new int[0];
    GuideViewCallback callback;

    public static GuideOverlay create() {
        return new GuideOverlay();
    }

    public GuideOverlay setTarget(View target, HighlightShape.Shape shape) {
        this.target = target;
        this.shape = shape;
        return this;
    }

    public GuideOverlay setLayout(int layoutId, int[] clickIds) {
        this.layoutId = layoutId;
        this.clickIds = clickIds;
        return this;
    }

    public GuideOverlay setCallback(GuideViewCallback callback) {
        this.callback = callback;
        return this;
    }
}
