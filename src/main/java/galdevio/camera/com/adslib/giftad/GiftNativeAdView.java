/*
 * Base frame for gift native ads: each subclass calls inflateLayout with its own layout, which
 * attaches the layout as a child and wires an optional close button that removes this view from
 * its parent and reports closing to the listener. dismiss reports closing without removing the
 * view.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.GiftAdListener;
import unnamed.ViewIds;

public class GiftNativeAdView extends FrameLayout {

    public GiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void inflateLayout(int layoutid) {
        // With attachToRoot true, inflate returns the root, so adView is this GiftNativeAdView
        // itself and findViewById searches the whole subtree.
        adView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layoutid, this, true);
        View buttonclose = adView.findViewById(ViewIds.button_closeads);
        // Layouts without a close button are accepted; such a view closes only through dismiss.
        if (buttonclose != null) {
            buttonclose.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The parent check lets a second click after removal still notify without
                    // failing.
                    if (GiftNativeAdView.this.getParent() != null) {
                        ((ViewGroup) GiftNativeAdView.this.getParent()).removeView(GiftNativeAdView.this);
                    }
                    notifyClosed(GiftNativeAdView.this);
                }
            });
        }
    }

    public GiftAdListener adListener;

    public void setAdListener(GiftAdListener listener) {
        this.adListener = listener;
    }

    public void notifyClosed(GiftNativeAdView ad) {
        // With no listener set, closing is ignored.
        if (adListener != null) {
            adListener.onAdClosed(this);
        }
    }

    public void dismiss() {
        notifyClosed(this);
    }

    public View adView;
}
