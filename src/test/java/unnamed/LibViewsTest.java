/*
 * Robolectric tests for two library views. They check that NewImageTextButton styles its image and
 * label from an attribute set, and that ShareHorizentalScrollView builds a locale-dependent row of
 * share buttons. That row keeps one button selected, reports the clicked tag and toggles a
 * new-item flag. newRow sets the JVM-wide default locale before building a row, and resetLocale
 * restores it after each test. The color and label helpers read back what the row drew.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.lorsatec.comlib.view.NewImageTextButton;
import com.lorsatec.savepagescrollview.ShareHorizentalScrollView;
import com.prinevia.pluscamera.R;

import java.util.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LibViewsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a freshly set-up
     * activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void resetLocale() {
        // The default locale is global to the JVM, so without this reset a test that uses
        // newRow(Locale.CHINA) would leak its locale into later tests.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void imageTextButtonIsStyledFromItsXmlAttributes() {
        NewImageTextButton b = new NewImageTextButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.NewbuttonImage, "@drawable/sync_qq")
                .addAttribute(R.attr.NewbuttonText, "Share")
                .addAttribute(R.attr.NewbuttonTextColor, "#ffff0000")
                .addAttribute(R.attr.NewbuttonTextSize, "12px")
                .addAttribute(R.attr.NewbuttonImagePadding, "4px")
                .addAttribute(R.attr.NewbuttonImagePaddingTop, "9px")
                .addAttribute(R.attr.NewbuttonTextBottomPadding, "5px")
                .addAttribute(R.attr.NewbuttonImageW, "40px")
                .addAttribute(R.attr.NewbuttonImageH, "30px")
                .addAttribute(R.attr.NewbuttonTextBold, "true")
                .addAttribute(R.attr.NewbuttonNeedRenderImage, "true").build());
        assertNotNull(b.getImageView().getDrawable());
        assertEquals("Share", b.getTextView().getText().toString());
        assertEquals(Color.RED, b.getTextView().getCurrentTextColor());
        assertEquals(Color.RED, b.getImageView().getImageTintList().getDefaultColor());
        assertEquals(12f, b.getTextView().getTextSize(), 0.01f); // mdpi: sp = px
        assertEquals(Typeface.BOLD, b.getTextView().getTypeface().getStyle() & Typeface.BOLD);
        // The image's left padding comes from NewbuttonImagePadding (4) and its top padding from
        // NewbuttonImagePaddingTop (9). The text's bottom padding is 5, and the image layout size
        // is 40 by 30.
        assertEquals(List.of(4, 9, 5, 40, 30), List.of(b.getImageView().getPaddingLeft(), b.getImageView().getPaddingTop(),
                b.getTextView().getPaddingBottom(), b.getImageView().getLayoutParams().width, b.getImageView().getLayoutParams().height));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void imageTextButtonLabelSizeInSpHoldsAtXhdpi() {
        NewImageTextButton b = new NewImageTextButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.NewbuttonTextSize, "12sp").build());
        // At xhdpi the density is 2, so 12sp becomes 24 pixels.
        assertEquals(24f, b.getTextView().getTextSize(), 0.01f);
    }

    @Test
    public void shareRowSelectsOneButtonAndReportsItsTag() {
        ShareHorizentalScrollView row = newRow(Locale.US);
        assertEquals("Messenger", label(row, ViewIds.shareText2));
        assertEquals("Weibo", label(row, ViewIds.shareText8));
        List<String> tags = new ArrayList<>();
        // The callback appends each clicked tag, so the list keeps the click order.
        row.setmCallback((tag, view) -> tags.add(tag));
        View instagram = row.findViewWithTag("sync_instagram"), twitter = row.findViewWithTag("sync_twitter");
        instagram.performClick();
        twitter.performClick();
        assertEquals(List.of("sync_instagram", "sync_twitter"), tags);
        assertTrue(twitter.isSelected());
        // Clicking twitter cleared instagram's selection, so only one button is selected at a
        // time.
        assertFalse(instagram.isSelected());
        assertEquals(0xFF00838F, color(twitter)); // selected shade
        assertEquals(0xFFE91E63, color(instagram)); // normal shade

        View flag = row.findViewById(ViewIds.flag_new4);
        // The flag toggles between VISIBLE and INVISIBLE, never GONE, so it keeps its layout
        // space.
        assertEquals(View.INVISIBLE, flag.getVisibility());
        row.setInstagramNewViewVisibility(true);
        assertEquals(View.VISIBLE, flag.getVisibility());
        row.setInstagramNewViewVisibility(false);
        assertEquals(View.INVISIBLE, flag.getVisibility());
    }

    @Test
    public void chineseLocaleGetsTheChineseRow() {
        ShareHorizentalScrollView row = newRow(Locale.CHINA);
        assertEquals("\u66f4\u591a", label(row, ViewIds.shareText1));
        assertEquals("QQ", label(row, ViewIds.shareText5));
        // In the Chinese row the Instagram flag is flag_new8 rather than flag_new4, so this field
        // follows whichever row the locale built.
        assertSame(row.instagramNewView, row.findViewById(ViewIds.flag_new8));
    }

    ShareHorizentalScrollView newRow(Locale locale) {
        // The row picks its buttons from the default locale when it is built, so the locale must
        // be set before the constructor.
        Locale.setDefault(locale);
        return new ShareHorizentalScrollView(activity, Robolectric.buildAttributeSet().build());
    }

    static int color(View v) {
        // getCurrent gives the drawable for the view's present state, which is why the selected
        // and normal shades differ.
        return ((GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
