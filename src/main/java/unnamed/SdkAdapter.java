package unnamed;

import android.content.Context;

/**
 * The part of the app that differs by Android version; SdkVersionFactory picks the subclass for
 * the running version.
 */
public abstract class SdkAdapter {
    public final Context context;
    public SdkConfig config;

    public SdkAdapter(Context context) {
        this.context = context;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
    }
}
