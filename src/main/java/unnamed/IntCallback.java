package unnamed;

/**
 * Hands on one int value.
 */
public interface IntCallback {
    void onValue(int value);
}
