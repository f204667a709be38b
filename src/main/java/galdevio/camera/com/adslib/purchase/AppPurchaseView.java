/*
 * Purchase banner: a stretching line of text and a button. The button opens the hosting activity's
 * purchase dialog. showPurchase and showPurchaseText are the only ways the banner appears. Each
 * one checks the purchase state first, and for a paid user it hides the banner instead.
 */
package galdevio.camera.com.adslib.purchase;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinevia.pluscamera.R;
import com.prinevia.pluscamera.activity.AppBaseActivity;

import unnamed.DimensionUtils;
import unnamed.PurchaseChecker;
import unnamed.ViewAnimator;

/**
 * The purchase banner over the picture: a line of text and a button that opens the purchase
 * dialog. A paid user never sees it.
 */
public class AppPurchaseView extends LinearLayout {
    private final TextView textView;

    public AppPurchaseView(Context context) {
        this(context, null);
    }

    public AppPurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The whole banner has 8dp padding on every side. The button gets twice that padding
        // horizontally.
        int pad = DimensionUtils.dpToPx(context, 8);
        setPadding(pad, pad, pad, pad);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // Width 0 with weight 1 lets the text take all the space the button leaves.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView button = new TextView(context);
        button.setText(R.string.editor_purchase_button);
        button.setTextColor(Color.WHITE);
        button.setBackgroundResource(R.drawable.editor_button_bg);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getContext()).showPurchaseDialog();
            }
        });
        addView(button);
    }

    /** The banner with its own text. */
    public void showPurchase() {
        showPurchaseText(getContext().getString(R.string.editor_purchase_text));
    }

    public void showPurchaseText(String text) {
        // The purchase state is checked at each call, so a banner already on screen hides at the
        // next call once the user has paid.
        if (PurchaseChecker.isPurchased(getContext())) {
            setVisibility(GONE);
            return;
        }
        textView.setText(text);
        ViewAnimator.show(this);
    }

    public void setAppPurchaseBg(int color) {
        setBackgroundColor(color);
    }
}
