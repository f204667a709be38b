package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a task once, at the view's next pre-draw, then removes itself.
 */
public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Runnable runnable;
    public ViewTreeObserver observer;

    private PreDrawRunner(View view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
        this.observer = view.getViewTreeObserver();
    }

    public static PreDrawRunner add(View view, Runnable runnable) {
        PreDrawRunner runner = new PreDrawRunner(view, runnable);
        runner.observer.addOnPreDrawListener(runner);
        return runner;
    }

    @Override
    public boolean onPreDraw() {
        // The observer taken at add time dies when the view is attached; then the view's own
        // observer holds the listener.
        (observer.isAlive() ? observer : view.getViewTreeObserver()).removeOnPreDrawListener(this);
        runnable.run();
        return true;
    }
}
