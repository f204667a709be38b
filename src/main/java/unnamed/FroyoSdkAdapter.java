package unnamed;

import android.content.Context;

/**
 * The SdkAdapter for API level 8 (Froyo) and above.
 */
public class FroyoSdkAdapter extends SdkAdapter {
    public FroyoSdkAdapter(Context context) {
        super(context);
    }
}
