/*
 * Picks an SDK adapter by the running API level: the legacy adapter below Eclair, the Eclair
 * adapter below Froyo, and the Froyo adapter from Froyo on. It applies the config before returning
 * the adapter.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class SdkVersionFactory {
    public static SdkAdapter create(Context context, SdkConfig config) {
        SdkAdapter adapter;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            adapter = new LegacySdkAdapter(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            adapter = new EclairSdkAdapter(context);
        } else {
            adapter = new FroyoSdkAdapter(context);
        }

        adapter.setConfig(config);
        return adapter;
    }
}
