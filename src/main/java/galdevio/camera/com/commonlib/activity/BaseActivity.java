package galdevio.camera.com.commonlib.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of every screen. currentActivity is the screen in front: set when one is created or
 * resumed, so helpers without a context of their own can reach it.
 */
public class BaseActivity extends Activity {
    public static Activity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        currentActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }
}
