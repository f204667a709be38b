package unnamed;

/**
 * What the date stamp controls change: the text scale, the colour and the font ("None" clears
 * the stamp).
 */
public interface WatermarkDelegate {
    void onTextScaleChanged(float scale);

    void onColorChanged(int color);

    void onFontSelected(String font);
}
