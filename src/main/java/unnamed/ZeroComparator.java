/*
 * Comparator that treats every pair as equal, so a stable sort using it leaves the order
 * unchanged.
 */
package unnamed;

import java.util.Comparator;

public final class ZeroComparator implements Comparator {
  @Override
  public final int compare(Object a, Object b) {
    return 0;
  }
}
