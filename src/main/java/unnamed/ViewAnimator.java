/*
 * Fades views with the view property animator. show makes a view VISIBLE and fades its alpha to 1.
 * hide fades it to 0, then sets it GONE and puts alpha back to 1. Both first cancel the view's
 * running property animation, so a show and a hide never run at once. Builder gathers one
 * ObjectAnimator on ALPHA per view and plays them together in an AnimatorSet with an optional end
 * action.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;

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
        // Only a view that is not yet visible starts from transparent. A view already VISIBLE,
        // even one left half faded by a cancelled hide, fades from its current alpha.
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
        // An INVISIBLE or already GONE view skips the fade and becomes GONE at once.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.GONE);
            return;
        }
        view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                // Alpha goes back to 1 so a later visibility change made outside this class shows
                // the view opaque.
                view.setAlpha(1f);
            }
        }).start();
    }

    /** Starts a chain of alpha animations played together: animate(a).setFloatValues(1, 0).with(b)... */
    public static Builder animate(View view) {
        return new Builder().with(view);
    }

    public static final class Builder {
        private final ArrayList<ObjectAnimator> animators = new ArrayList<ObjectAnimator>();
        private Runnable endAction;

        private ObjectAnimator current() {
            // The setters act on the most recently added view. animate adds the first view, so
            // calls chained from it find one.
            return animators.get(animators.size() - 1);
        }

        /** Adds the next view; its alpha runs from 0 to 1 unless setFloatValues says otherwise. */
        public Builder with(View view) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
            animator.setDuration(DEFAULT_DURATION);
            animators.add(animator);
            return this;
        }

        public Builder setFloatValues(float... values) {
            current().setFloatValues(values);
            return this;
        }

        public Builder setDuration(long duration) {
            current().setDuration(duration);
            return this;
        }

        public Builder withEndAction(Runnable action) {
            endAction = action;
            return this;
        }

        public void start() {
            AnimatorSet set = new AnimatorSet();
            // Each view keeps its own duration, and the end action runs once, after the longest
            // animation has ended.
            set.playTogether(new ArrayList<Animator>(animators));
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (endAction != null) {
                        endAction.run();
                    }
                }
            });
            set.start();
        }
    }
}
