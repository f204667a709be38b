/*
 * Supplies a long timestamp for a given integer step.
 */
package unnamed;

public interface TimestampProvider {
    long getTimestamp(int step);
}
