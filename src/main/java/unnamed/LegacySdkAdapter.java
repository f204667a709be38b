package unnamed;

import android.content.Context;

/**
 * The SdkAdapter for API levels below 5 (before Eclair).
 */
public class LegacySdkAdapter extends SdkAdapter {
    public LegacySdkAdapter(Context context) {
        super(context);
    }
}
