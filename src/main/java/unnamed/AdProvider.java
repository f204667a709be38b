package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * One ad network's formats behind a common face: the app's ad managers create, load and show
 * their ads only through this type.
 */
public interface AdProvider {
    boolean create(Activity activity, AdType adType);

    boolean load(Activity activity);

    View getView(AdType adType);

    void setListener(AdListener adListener);

    boolean isReady();

    void show(Activity activity);

    void destroy();

    void initialize(NetworkType networkType, Context context);
}
