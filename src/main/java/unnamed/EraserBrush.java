/*
 * A brush whose paint clears the pixels it covers, using the CLEAR transfer mode instead of
 * painting color. Its color is fixed when it is built, and setColor only logs a warning.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

public class EraserBrush extends PaintBrush {
    public EraserBrush(int width, int height) {
        super(width, height);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void setColor(int color) {
        Log.w("Eraser", "Eraser does not has a color");
    }
}
