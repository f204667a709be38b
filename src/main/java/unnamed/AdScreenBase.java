package unnamed;

import android.content.Context;

/**
 * Base of a full-screen ad: the ad reports loaded, completed, closed or error here, and each
 * reaches the listener.
 */
public class AdScreenBase {
    public interface Listener {
        void onLoaded();

        void onCompleted();

        void onClosed();

        void onError();
    }

    public Context context;
    public Listener listener;

    public AdScreenBase(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void onLoaded() {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public void onCompleted() {
        if (listener != null) {
            listener.onCompleted();
        }
    }

    public void onClosed() {
        if (listener != null) {
            listener.onClosed();
        }
    }

    public void onError() {
        if (listener != null) {
            listener.onError();
        }
    }
}
