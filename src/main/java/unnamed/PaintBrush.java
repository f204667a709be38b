package unnamed;

import android.graphics.Paint;

/**
 * A round brush of the given size for drawing strokes on a Canvas with its paint.
 */
public class PaintBrush {
    public final int width;
    public final int height;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaintBrush(int width, int height) {
        this.width = width;
        this.height = height;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(width, height));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }
}
