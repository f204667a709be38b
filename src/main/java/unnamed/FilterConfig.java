package unnamed;

import org.wysaid.view.ImageGLSurfaceView;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * The chosen lookup, light leak, dust, mask and vignette files, the intensity of each type and
 * the date watermark, written out as the renderer's rule string by getConfigString().
 */
public class FilterConfig {
    private static final FilterType[] ADJUSTMENTS = {FilterType.BRIGHTNESS, FilterType.CONTRAST,
            FilterType.SATURATION, FilterType.EXPOSURE, FilterType.SHARPEN, FilterType.WHITEBALANCE};

    private final Map<FilterType, FilterParam> params = new EnumMap<>(FilterType.class);
    private String lookupKey;
    private String leakKey;
    private String dustKey;
    private String maskKey;
    private String vignetteKey;
    public DateWatermark dateWatermark = new DateWatermark();

    public FilterConfig() {
        params.put(FilterType.FILTER_LOOKUP, new FilterParam(1.0f, 0.0f, 1.0f, 0.01f));
        params.put(FilterType.LightLeak, new FilterParam(0.0f, 0.0f, 1.0f, 0.01f));
        params.put(FilterType.Grain, new FilterParam(0.0f, 0.0f, 1.0f, 0.01f));
        params.put(FilterType.MASKILTER, new FilterParam(0.0f, 0.0f, 1.0f, 0.01f));
        params.put(FilterType.VIGNETTE, new FilterParam(0.0f, 0.0f, 1.0f, 0.01f));
        params.put(FilterType.BRIGHTNESS, new FilterParam(0.0f, -1.0f, 1.0f, 0.01f));
        params.put(FilterType.CONTRAST, new FilterParam(1.0f, 0.0f, 2.0f, 0.01f));
        params.put(FilterType.SATURATION, new FilterParam(1.0f, 0.0f, 2.0f, 0.01f));
        params.put(FilterType.EXPOSURE, new FilterParam(0.0f, -1.0f, 1.0f, 0.01f));
        params.put(FilterType.SHARPEN, new FilterParam(0.0f, 0.0f, 1.0f, 0.01f));
        params.put(FilterType.WHITEBALANCE, new FilterParam(0.0f, -1.0f, 1.0f, 0.01f));
    }

    /** The param of a type, or null for types without an intensity (POLARFILTER, WATERMARK, ...). */
    public FilterParam getParam(FilterType type) {
        return type == null ? null : params.get(type);
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getLeakKey() {
        return leakKey;
    }

    public void setLeakKey(String leakKey) {
        this.leakKey = leakKey;
    }

    public String getDustKey() {
        return dustKey;
    }

    public void setDustKey(String dustKey) {
        this.dustKey = dustKey;
    }

    public String getMaskKey() {
        return maskKey;
    }

    public void setMaskKey(String maskKey) {
        this.maskKey = maskKey;
    }

    public String getVignetteKey() {
        return vignetteKey;
    }

    public void setVignetteKey(String vignetteKey) {
        this.vignetteKey = vignetteKey;
    }

    /** Sets the intensity of type (if it has one) and hands the new config string to view. */
    public void updateIntensity(float value, FilterType type, ImageGLSurfaceView view) {
        FilterParam param = getParam(type);
        if (param != null) {
            param.value = value;
        }
        view.setFilterWithConfig(getConfigString());
    }

    /** Makes this config an independent copy of other. */
    public void copyFrom(FilterConfig other) {
        lookupKey = other.lookupKey;
        leakKey = other.leakKey;
        dustKey = other.dustKey;
        maskKey = other.maskKey;
        vignetteKey = other.vignetteKey;
        for (Map.Entry<FilterType, FilterParam> entry : other.params.entrySet()) {
            FilterParam from = entry.getValue();
            FilterParam to = params.get(entry.getKey());
            to.value = from.value;
            to.defaultValue = from.defaultValue;
            to.min = from.min;
            to.max = from.max;
            to.step = from.step;
        }
        dateWatermark.copyFrom(other.dateWatermark);
    }

    /**
     * The rule string: "@adjust lut FILE I", "@adjust NAME V" for each adjustment away from its
     * default, "@blend MODE FILE I" for leak, dust, mask, vignette and watermark. A part without
     * a file or at zero intensity is left out; the original lookup "ORI" has no file.
     */
    public String getConfigString() {
        StringBuilder sb = new StringBuilder();
        float lookup = params.get(FilterType.FILTER_LOOKUP).value;
        if (!isEmpty(lookupKey) && !"ORI".equals(lookupKey) && lookup > 0) {
            append(sb, "@adjust lut " + lookupKey + " " + format(lookup));
        }
        for (FilterType type : ADJUSTMENTS) {
            FilterParam param = params.get(type);
            if (param.value != param.defaultValue) {
                append(sb, "@adjust " + type.curString + " " + format(param.value));
            }
        }
        appendBlend(sb, "screen", leakKey, FilterType.LightLeak);
        appendBlend(sb, "overlay", dustKey, FilterType.Grain);
        appendBlend(sb, "multiply", maskKey, FilterType.MASKILTER);
        appendBlend(sb, "multiply", vignetteKey, FilterType.VIGNETTE);
        if (dateWatermark.path != null) {
            append(sb, "@blend normal " + dateWatermark.path + " " + format(1.0f));
        }
        return sb.toString();
    }

    private void appendBlend(StringBuilder sb, String mode, String key, FilterType type) {
        float value = params.get(type).value;
        if (!isEmpty(key) && value > 0) {
            append(sb, "@blend " + mode + " " + key + " " + format(value));
        }
    }

    private static void append(StringBuilder sb, String part) {
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(part);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String format(float value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
