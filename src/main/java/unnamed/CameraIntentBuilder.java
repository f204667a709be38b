/*
 * Launches the camera activity with function code 0 and this builder's file path. The result and
 * cancel callbacks are handed over through static fields rather than through the intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.app.camera.CameraActivity;

public class CameraIntentBuilder extends ActivityLauncher<CameraIntentBuilder> {

    public CameraIntentBuilder(Context context) {
        super(context);
    }

    public void start() {
        // Both callbacks are assigned before startActivity so they are in place when the activity
        // starts; each later start overwrites them.
        CameraActivity.sResult = this.resultCallback;
        CameraActivity.sCancel = this.cancelCallback;

        final Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("KEY_INPUT_FUNCTION", 0);
        intent.putExtra("KEY_INPUT_FILE_PATH", filePath);

        context.startActivity(intent);
    }
}
