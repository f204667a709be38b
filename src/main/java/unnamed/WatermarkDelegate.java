package unnamed;

/**
 * What the date stamp controls change: the text scale, the colour and the font ("None" clears
 * the stamp).
 */
public interface WatermarkDelegate {
    void onIntensityChanged(float scale);

    void onSizeChanged(int color);

    void onDateSelected(String font);
}
