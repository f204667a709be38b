/*
 * Callback that receives a ready list of item strings and is told when the items are reset.
 */
package unnamed;

import java.util.List;

public interface ItemsListener {
    void onItemsReady(List<String> items);

    void onReset();
}
