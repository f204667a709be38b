package galdevio.camera.com.adslib.locads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinevia.pluscamera.R;

/**
 * The app's own house ads, from bundled resources: two icons with their texts, and the camera's
 * ad card.
 */
public class LocalConfig {
    private static LocalConfig localConfig;

    public static LocalConfig instance() {
        if (localConfig == null) {
            localConfig = new LocalConfig();
        }
        return localConfig;
    }

    private FrameLayout iconView(Activity activity, int drawable) {
        FrameLayout frame = new FrameLayout(activity);
        ImageView icon = new ImageView(activity);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setImageResource(drawable);
        frame.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    public FrameLayout handleConfigViewForIcon(Activity activity) {
        return iconView(activity, R.drawable.localad_icon1);
    }

    public FrameLayout handleConfigViewForIcon2(Activity activity) {
        return iconView(activity, R.drawable.localad_icon2);
    }

    public String getLocalAdTextView(Activity activity) {
        return activity.getString(R.string.localad_text1);
    }

    public String getLocalAdTextView2(Activity activity) {
        return activity.getString(R.string.localad_text2);
    }

    /**
     * Fills the ad card: hidden unless show; else the first icon in the image and the house ads
     * rotating in the container (their text in textView, when given).
     */
    public void handleConfigViewForCardView(Activity activity, boolean show, FrameLayout container,
                                            ImageView imageView, TextView textView, RequestOptions options) {
        if (!show) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        Glide.with(activity).load(R.drawable.localad_icon1).apply(options).into(imageView);
        IconAdManager.instance().handleConfigViewForCardView(container, textView);
    }
}
