package unnamed;

/** The intensity of one FilterType in a FilterConfig, with the range its seek bar offers. */
public class FilterParam {
    public float value;
    public float defaultValue;
    public float min;
    public float max;
    public float step;

    public FilterParam(float defaultValue, float min, float max, float step) {
        this.value = defaultValue;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.step = step;
    }
}
