package unnamed;

import java.util.List;

/** The light leak, dust and mask lists: each item's name. */
public class InfoAdapter extends FilterListAdapter {
    public InfoAdapter(List<FilterInfo> list) {
        super(list, R.layout.item_info);
    }
}
