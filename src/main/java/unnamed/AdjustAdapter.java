package unnamed;

import java.util.List;

/** The adjustment list: each adjustment's name. */
public class AdjustAdapter extends FilterListAdapter {
    public AdjustAdapter(List<FilterInfo> list) {
        super(list, R.layout.item_adjust);
    }
}
