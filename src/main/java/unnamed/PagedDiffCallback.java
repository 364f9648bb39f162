/*
 * Feeds DiffUtil the list sizes and item comparisons for two list snapshots. Old positions are
 * shifted by a fixed offset given at construction, and new positions by the new snapshot's own
 * offset. The same reference (including both null) counts as a match, a null against a non-null
 * item never matches, and other pairs are decided by the wrapped ItemCallback.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

public final class PagedDiffCallback extends DiffUtil.Callback {
   public final ListSnapshot oldList;
   public final int oldOffset;
   public final ListSnapshot newList;
   public final DiffUtil.ItemCallback callback;
   /**
    * Both sizes are passed in rather than read from the snapshots.
    */
   public final int oldSize;
   public final int newSize;

   public PagedDiffCallback(ListSnapshot oldList, int oldOffset, ListSnapshot newList, DiffUtil.ItemCallback itemCallback, int oldSize, int newSize) {
      this.oldList = oldList;
      this.oldOffset = oldOffset;
      this.newList = newList;
      this.callback = itemCallback;
      this.oldSize = oldSize;
      this.newSize = newSize;
   }

   @Override
   public int getOldListSize() {
      return this.oldSize;
   }

   @Override
   public int getNewListSize() {
      return this.newSize;
   }

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      // For example, with oldOffset 10, old position 3 reads element 13 of the old snapshot.
      Object oldItem = this.oldList.get(oldItemPosition + this.oldOffset);
      // The new snapshot's offset is read again on each call.
      Object newItem = this.newList.get(newItemPosition + this.newList.getOffset());
      // Identical references count as the same item without calling the callback; two nulls also
      // match here.
      if (oldItem == newItem) {
         return true;
      } else if (oldItem != null && newItem != null) {
         return this.callback.areItemsTheSame(oldItem, newItem);
      } else {
         return false;
      }
   }

   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      Object oldItem = this.oldList.get(oldItemPosition + this.oldOffset);
      Object newItem = this.newList.get(newItemPosition + this.newList.getOffset());
      if (oldItem == newItem) {
         return true;
      } else if (oldItem != null && newItem != null) {
         return this.callback.areContentsTheSame(oldItem, newItem);
      } else {
         return false;
      }
   }

   @Nullable
   @Override
   public Object getChangePayload(int oldItemPosition, int newItemPosition) {
      Object oldItem = this.oldList.get(oldItemPosition + this.oldOffset);
      Object newItem = this.newList.get(newItemPosition + this.newList.getOffset());
      // No payload is given when either item is null, including when both are null.
      if (oldItem != null && newItem != null) {
         return this.callback.getChangePayload(oldItem, newItem);
      } else {
         return null;
      }
   }
}
