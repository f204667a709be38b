package unnamed;

import android.app.Activity;
import android.view.OrientationEventListener;
import android.view.View;

import java.util.ArrayList;

/**
 * Follows the device orientation in quarter turns (0, 90, 180, 270 degrees). On each change the
 * given buttons and the listener's extra views turn to stay upright, and the listener is told the
 * new angle (the capture adds it to the picture's rotation).
 */
public class ButtonGroup {

    public interface Listener {
        void onButtonSelected(int index);

        ArrayList<View> getViews();
    }

    private final ArrayList<View> views;
    private final OrientationEventListener orientationListener;
    private Listener listener;
    private int currentIndex;

    public ButtonGroup(Activity activity, ArrayList<View> views) {
        this.views = views;
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) {
                    select(((orientation + 45) / 90 % 4) * 90);
                }
            }
        };
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void release() {
        orientationListener.disable();
    }

    private void select(int index) {
        if (index == currentIndex) {
            return;
        }
        currentIndex = index;
        ArrayList<View> turned = new ArrayList<>(views);
        if (listener != null) {
            turned.addAll(listener.getViews());
        }
        // The device turned clockwise by index degrees: the views turn back by as much.
        for (View view : turned) {
            view.setRotation(-index);
        }
        if (listener != null) {
            listener.onButtonSelected(index);
        }
    }
}
