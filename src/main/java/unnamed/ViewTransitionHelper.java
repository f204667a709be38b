/*
 * An abstract bridge for transition objects, which are held as plain Object so subclasses decide
 * the real type and supply the transition operations. The concrete helpers support shared element
 * transitions in several ways. They gather target views from view hierarchies and map transition
 * names to views. They also rename views temporarily and queue the restoring renames through
 * PreDrawRunner on a given view, so names change back later rather than at once.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("UnknownNullness")
public abstract class ViewTransitionHelper {

    public abstract Object cloneTransition(Object transition);

    public abstract void addTargets(Object transition, View view, ArrayList<View> targetViews);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract Object mergeTransitionsInSequence(Object transitionOut,
                                                      Object enterTransition, Object sharedElementTransition);

    public abstract Object mergeTransitions(Object transitionOut,
                                            Object enterTransition, Object sharedElementTransition);

    public abstract Object wrapInSet(Object transition);

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    public abstract void setEpicenterView(Object nextTransition, View epicenterView);

    public abstract void setTargetViews(Object nextTransition, ArrayList<View> targetViews);

    public abstract void replaceTargets(Object nextTransition, ArrayList<View> allTargets,
                                        ArrayList<View> arrayList);

    public abstract void swapTargets(Object nextTransition, ArrayList<View> transitionTargets,
                                     ArrayList<View> inTargets);

    public abstract void mergeTransitionsTogether(Object overallTransition, Object enterTransition,
                                                  ArrayList<View> enteringViews, Object exitTransition,
                                                  ArrayList<View> exitingViews, Object sharedElementTransition,
                                                  ArrayList<View> sharedElementsIn);

    public abstract boolean isSupported(Object transition);

    public abstract void excludeTarget(Object transition, View view);

    public abstract void removeTarget(Object transition, View targetView);

    public abstract void removeTargets(Object transitionSet, View toRemove,
                                       ArrayList<View> targets);

    /**
     * Fills the rect with the view's on-screen bounds. For example, a 100 by 50 view at screen
     * position (10, 20) gives left 10, top 20, right 110 and bottom 70.
     */
    public void getBoundsOnScreen(View view, Rect epicenter) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        epicenter.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
    }

    /**
     * Returns the transition name of each shared element, one entry per view in list order, and
     * clears the name on each view. The views then carry no names until something sets them again.
     */
    public ArrayList<String> getTransitionNames(ArrayList<View> sharedElements) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0, size = sharedElements.size(); i < size; i++) {
            final View view = sharedElements.get(i);
            names.add(TransitionNameUtil.getTransitionName(view));
            TransitionNameUtil.setTransitionName(view, null);
        }
        return names;
    }

    /**
     * Moves each outgoing view's name to the incoming view whose target name in toNames matches
     * the override for that name. It then queues a runnable that gives the incoming views their
     * toNames entries and the outgoing views their saved original names.
     */
    public void swapSharedElementNames(View decor, final ArrayList<View> outSharedElements,
            final ArrayList<View> inSharedElements, ArrayList<String> toNames,
            final Map<String, String> nameOverridesReverse) {
        // The count comes from the incoming list. The outgoing list and toNames must be at least
        // this long, or get throws IndexOutOfBoundsException.
        final int numSharedElements = inSharedElements.size();
        final ArrayList<String> outNames = new ArrayList<>();
        for (int i = 0; i < numSharedElements; i++) {
            View view = outSharedElements.get(i);
            String name = TransitionNameUtil.getTransitionName(view);
            outNames.add(name);
            if (name != null) {
                TransitionNameUtil.setTransitionName(view, null);
                // nameOverridesReverse must hold every non-null outgoing name, because a missing
                // key yields null and calling equals on it throws NullPointerException.
                String inName = nameOverridesReverse.get(name);
                for (int j = 0; j < numSharedElements; j++) {
                    // Only the first incoming view whose target name matches receives the name.
                    if (inName.equals(toNames.get(j))) {
                        View inView = inSharedElements.get(j);
                        TransitionNameUtil.setTransitionName(inView, name);
                        break;
                    }
                }
            }
        }
        // The restore is deferred through PreDrawRunner on decor, so the swapped names stay on the
        // views until that runnable runs.
        PreDrawRunner.add(decor, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < numSharedElements; i++) {
                    TransitionNameUtil.setTransitionName(inSharedElements.get(i), toNames.get(i));
                    TransitionNameUtil.setTransitionName(outSharedElements.get(i), outNames.get(i));
                }
            }
        });
    }

    /**
     * Recursively adds visible leaf views and visible transition groups. A transition group is
     * added as a whole and its children are not visited, and any view that is not VISIBLE is
     * skipped together with its subtree.
     */
    public void collectVisibleViews(ArrayList<View> views, View top) {
        if (top.getVisibility() == View.VISIBLE) {
            if (top instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) top;
                if (ViewGroupUtil.isTransitionGroup(viewGroup)) {
                    views.add(viewGroup);
                } else {
                    for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                        View child = viewGroup.getChildAt(i);
                        collectVisibleViews(views, child);
                    }
                }
            } else {
                views.add(top);
            }
        }
    }

    /**
     * Maps transition names to views across the visible subtree, visiting a parent before its
     * children. A later view with the same name replaces the earlier one in the map.
     */
    public void captureNamedViews(Map<String, View> namedViews, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            String name = TransitionNameUtil.getTransitionName(view);
            if (name != null) {
                namedViews.put(name, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
                    View child = viewGroup.getChildAt(i);
                    captureNamedViews(namedViews, child);
                }
            }
        }
    }

    /**
     * Queues a rename on the given view. Each named view in the list gets the key in nameMap whose
     * value equals its current name, or null when no entry matches; unnamed views are left alone.
     */
    public void applyNameMapping(View view, final ArrayList<View> views,
            final Map<String, String> nameMap) {
        PreDrawRunner.add(view, new Runnable() {

            @Override
            public void run() {
                for (int i = 0, size = views.size(); i < size; i++) {
                    View view = views.get(i);
                    String name = TransitionNameUtil.getTransitionName(view);
                    if (name != null) {
                        TransitionNameUtil.setTransitionName(view, findKeyByValue(nameMap, name));
                    }
                }
            }
        });
    }

    /**
     * Queues a rename that sets each view's name to the value entryNames holds for its current
     * name. A view whose name has no entry gets null.
     */
    public void restoreNames(ViewGroup decor, final ArrayList<View> views,
            final Map<String, String> entryNames) {
        PreDrawRunner.add(decor, new Runnable() {
            @Override
            public void run() {
                for (int i = 0, size = views.size(); i < size; i++) {
                    View view = views.get(i);
                    String name = TransitionNameUtil.getTransitionName(view);
                    TransitionNameUtil.setTransitionName(view, entryNames.get(name));
                }
            }
        });
    }

    /**
     * Adds targetView and then all of its descendants, breadth first, unless targetView was
     * already in the list before the call. For example, with an empty list and a group G whose
     * children are A and B, the list becomes G, A, B and then the children of A and B. Duplicate
     * checks look only at entries from before the call.
     */
    public static void addTransitionTargets(final List<View> views,
            final View targetView) {
        int originalStart = views.size();
        if (containsViewBefore(views, targetView, originalStart)) {
            return;
        }
        views.add(targetView);
        for (int i = originalStart; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int j = 0, count = viewGroup.getChildCount(); j < count; j++) {
                    View child = viewGroup.getChildAt(j);
                    if (!containsViewBefore(views, child, originalStart)) {
                        views.add(child);
                    }
                }
            }
        }
    }

    /**
     * Compares by identity (==), not equals, and checks only the first index entries.
     */
    public static boolean containsViewBefore(List<View> views, View childView, int index) {
        for (int i = 0; i < index; i++) {
            if (views.get(i) == childView) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for null as well as for an empty list.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * A linear scan that returns the first key, in the map's iteration order, whose value equals
     * targetValue, or null when none does. targetValue must not be null, or equals throws.
     */
    public static String findKeyByValue(Map<String, String> map, String targetValue) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String value = entry.getValue();

            if (targetValue.equals(value)) {
                return entry.getKey();
            }
        }

        return null;
    }
}
