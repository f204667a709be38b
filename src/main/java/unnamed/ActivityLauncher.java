package unnamed;

import android.content.Context;

import com.yanzhenjie.album.Action;

/**
 * What a launcher needs to start a camera screen: where to start from, the file to write and the
 * callbacks for a result (the file path) and a cancel. T is the concrete launcher.
 */
public abstract class ActivityLauncher<T extends ActivityLauncher> {
    public final Context context;
    public String filePath;
    public Action<String> resultCallback;
    public Action<String> cancelCallback;

    public ActivityLauncher(Context context) {
        this.context = context;
    }
}
