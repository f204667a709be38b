package unnamed;

/**
 * How a guide page marks its target.
 */
public final class HighlightShape {
    private HighlightShape() {
    }

    public enum Shape {
        /** A circle round the target's bounds. */
        CIRCLE
    }
}
