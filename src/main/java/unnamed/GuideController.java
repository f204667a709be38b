/*
 * Drives a guide of several pages. show() attaches one GuideLayer to the window's decor view and
 * moves to the first page, and each click on the layer or on one of a page's click ids moves to
 * the next. Each page replaces the layer's child with its inflated layout and redraws the dim. It
 * then reports its index to onPageChanged and hands the layout to its callback. Moving past the
 * last page, or calling hide(), detaches the layer. page is never reset, so calling show() again
 * carries on after the last page shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Shows a guide's pages one after another in a layer over the activity's window: the screen is
 * dimmed except a circle round the page's target, and the page's layout stands above the target.
 * A click on one of the page's click ids, or anywhere on the layer, moves to the next page; after
 * the last page, or on hide(), the layer is removed.
 */
public class GuideController {
    private final Activity activity;
    private final String groupName;
    private final IntCallback onPageChanged;
    private final ArrayList<GuideOverlay> overlays;
    private GuideLayer layer;
    /**
     * -1 before any page is shown; nextPage increments it before use, so the first page shown is
     * index 0.
     */
    private int page = -1;

    GuideController(Activity activity, String groupName, IntCallback onPageChanged, ArrayList<GuideOverlay> overlays) {
        this.activity = activity;
        this.groupName = groupName;
        this.onPageChanged = onPageChanged;
        this.overlays = overlays;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Returns without doing anything if this controller is already showing, has no pages, or
        // the decor view already holds a view tagged with the same group name. That tag check
        // keeps two guides of one group from stacking.
        if (layer != null || overlays.isEmpty() || (groupName != null && decor.findViewWithTag(groupName) != null)) {
            return;
        }
        layer = new GuideLayer(activity);
        layer.setTag(groupName);
        // A click on the layer that no child takes moves the guide on. Being clickable, the layer
        // also takes touches that would otherwise reach the activity beneath it.
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage();
            }
        });
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nextPage();
    }

    public void hide() {
        if (layer != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            layer = null;
        }
    }

    private void nextPage() {
        // A click that arrives after hide() must neither advance the page nor show anything again.
        if (layer == null) {
            return;
        }
        page++;
        if (page >= overlays.size()) {
            hide();
            return;
        }
        GuideOverlay overlay = overlays.get(page);
        // Only one page layout is attached at a time; the previous page's views and their click
        // listeners go with removeAllViews.
        layer.removeAllViews();
        layer.overlay = overlay;
        // Inflated against the layer so that it gets FrameLayout parameters, but not attached by
        // the inflater; onLayout then moves it into place.
        View view = LayoutInflater.from(activity).inflate(overlay.layoutId, layer, false);
        layer.addView(view);
        for (int id : overlay.clickIds) {
            View clickable = view.findViewById(id);
            // Ids that the layout does not contain are skipped.
            if (clickable != null) {
                clickable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nextPage();
                    }
                });
            }
        }
        // The hole depends on the new page's target and shape, so dispatchDraw has to run again.
        layer.invalidate();
        if (onPageChanged != null) {
            onPageChanged.onValue(page);
        }
        // The callback runs after the layout is attached, so it can find views in it or call
        // hide() on the controller.
        if (overlay.callback != null) {
            overlay.callback.onGuideShown(view, this);
        }
    }

    /** The dimmed layer; the page's layout is placed centred above the target. */
    private static class GuideLayer extends FrameLayout {
        private final Paint dimPaint = new Paint();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];
        private final int[] own = new int[2];
        GuideOverlay overlay;

        GuideLayer(Context context) {
            super(context);
            dimPaint.setColor(context.getResources().getColor(R.color.cam_guide_dim));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        /** The target's bounds in this layer's coordinates: left, top, right, bottom. */
        private int[] targetBounds() {
            View target = overlay.target;
            target.getLocationInWindow(location);
            getLocationInWindow(own);
            int left = location[0] - own[0];
            int top = location[1] - own[1];
            return new int[]{left, top, left + target.getWidth(), top + target.getHeight()};
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (overlay == null || overlay.target == null || getChildCount() == 0) {
                return;
            }
            View child = getChildAt(0);
            int[] bounds = targetBounds();
            // Centres the child on the target, clamps it within the layer's width, and puts its
            // bottom edge on the target's top, clamped to 0. For example, a target spanning x 900
            // to 1060 with a 400-wide child in a 1080-wide layer gives 980 - 200 = 780, which is
            // clamped to 680.
            int left = (bounds[0] + bounds[2]) / 2 - child.getMeasuredWidth() / 2;
            left = Math.max(0, Math.min(left, getWidth() - child.getMeasuredWidth()));
            int top = Math.max(0, bounds[1] - child.getMeasuredHeight());
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // saveLayer draws into an offscreen buffer, so the CLEAR circle removes only the dim
            // and not the activity content below. restoreToCount composites the buffer back before
            // the children are drawn.
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            // A null shape or a missing target cuts no hole, and the whole screen stays dimmed.
            if (overlay != null && overlay.target != null && overlay.shape == HighlightShape.Shape.CIRCLE) {
                int[] bounds = targetBounds();
                // The radius is half the diagonal of the target's bounds, so the circle covers the
                // whole rectangle; a 60 by 80 target gets a radius of 50.
                float radius = (float) Math.hypot(bounds[2] - bounds[0], bounds[3] - bounds[1]) / 2f;
                canvas.drawCircle((bounds[0] + bounds[2]) / 2f, (bounds[1] + bounds[3]) / 2f, radius, clearPaint);
            }
            canvas.restoreToCount(save);
            // Children are drawn after the restore, so the page layout sits above the dim at full
            // opacity.
            super.dispatchDraw(canvas);
        }
    }
}
