package unnamed;

import android.view.View;

/**
 * Fades views in and out; a hidden view ends GONE.
 */
public final class ViewAnimator {
    public static final long DEFAULT_DURATION = 200;

    private ViewAnimator() {
    }

    public static void show(View view) {
        show(view, DEFAULT_DURATION);
    }

    public static void show(View view, long duration) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(duration).start();
    }

    public static void hide(View view) {
        hideView(view, DEFAULT_DURATION);
    }

    public static void hide(View view, long duration) {
        hideView(view, duration);
    }

    public static void hideView(final View view, long duration) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.GONE);
            return;
        }
        view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        }).start();
    }
}
