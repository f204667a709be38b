package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * The date stamp of a FilterConfig. update() draws the text at the bottom right of a
 * transparent image of the photo's size into the cache folder; the config string blends that
 * file over the photo. Empty text means no stamp.
 */
public class DateWatermark {
    private float width;
    private float height;
    private int color = Color.WHITE;
    private String font;
    private String text = "";
    private float textScale = 1.0f;
    /** The drawn stamp, or null when there is none. */
    String path;

    public void setImageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** A font file name in assets/fonts (e.g. "Digital.otf"). */
    public void setFont(String font) {
        this.font = font;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }

    /** Draws the stamp for the current settings (once per distinct setting). */
    public void update(Context context) {
        if (text == null || text.isEmpty()) {
            path = null;
            return;
        }
        File file = new File(context.getCacheDir(), "watermark_"
                + Integer.toHexString(Objects.hash(text, color, font, textScale, width, height)) + ".png");
        if (!file.exists()) {
            try (OutputStream out = new FileOutputStream(file)) {
                draw(context).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                ErrorLogger.log(e);
                path = null;
                return;
            }
        }
        path = file.getAbsolutePath();
    }

    private Bitmap draw(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.RIGHT);
        Typeface typeface = Typeface.DEFAULT;
        if (font != null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
            } catch (RuntimeException e) {
                ErrorLogger.log(e);
            }
        }
        paint.setTypeface(typeface);
        boolean sized = width >= 1 && height >= 1;
        paint.setTextSize((sized ? Math.min(width, height) * 0.05f : 48f) * textScale);
        float margin = paint.getTextSize();
        int w = (int) (sized ? width : paint.measureText(text) + 2 * margin);
        int h = (int) (sized ? height : 3 * margin);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, w - margin, h - margin, paint);
        return bitmap;
    }

    void copyFrom(DateWatermark other) {
        width = other.width;
        height = other.height;
        color = other.color;
        font = other.font;
        text = other.text;
        textScale = other.textScale;
        path = other.path;
    }
}
