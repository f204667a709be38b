package unnamed;

import android.content.Context;

/**
 * The SdkAdapter for API levels 5 to 7 (Eclair).
 */
public class EclairSdkAdapter extends SdkAdapter {
    public EclairSdkAdapter(Context context) {
        super(context);
    }
}
