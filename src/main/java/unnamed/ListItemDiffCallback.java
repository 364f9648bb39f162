/*
 * Tells DiffUtil that two ListItems are the same entry when their groupId values match with ==,
 * and that they are unchanged when equals reports them equal.
 */
package unnamed;

import android.support.v7.util.DiffUtil;

public final class ListItemDiffCallback extends DiffUtil.ItemCallback<ListItem> {
    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        return oldItem.groupId() == newItem.groupId();
    }

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        return oldItem.equals(newItem);
    }
}
