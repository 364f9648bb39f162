/*
 * Diffs two paged list snapshots that may carry runs of null placeholders at the front and back.
 * calculateDiff compares only the loaded middle of each list. dispatchDiff reports changes in the
 * placeholder counts at both ends, then replays the middle diff with positions shifted past the
 * new leading placeholders. The DiffResult from calculateDiff must be passed to dispatchDiff with
 * the same two snapshots.
 */
package unnamed;

import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;

public class ListDiffHelper {
    public static <T> DiffUtil.DiffResult calculateDiff(ListSnapshot<T> oldList, ListSnapshot<T> newList, DiffUtil.ItemCallback<T> callback) {
        int oldFront = oldList.getLeadingNullCount();
        int newFront = newList.getLeadingNullCount();
        // oldBack and newBack here hold the length of the loaded middle. For example, size 10 with
        // 2 leading and 3 trailing nulls gives 10 - 2 - 3 = 5.
        int oldBack = (oldList.size() - oldFront) - oldList.getTrailingNullCount();
        int newBack = (newList.size() - newFront) - newList.getTrailingNullCount();
        // The true argument makes DiffUtil detect moves as well as inserts and removals.
        return DiffUtil.calculateDiff(new PagedDiffCallback(oldList, oldFront, newList, callback, oldBack, newBack), true);
    }

    public static <T> void dispatchDiff(ListUpdateCallback callback, ListSnapshot<T> oldList, ListSnapshot<T> newList, DiffUtil.DiffResult result) {
        int oldBack = oldList.getTrailingNullCount();
        int newBack = newList.getTrailingNullCount();
        int oldFront = oldList.getLeadingNullCount();
        int newFront = newList.getLeadingNullCount();
        // With no placeholders, the diff's positions already match the full list, so it is sent
        // unchanged.
        if (oldBack == 0 && newBack == 0 && oldFront == 0 && newFront == 0) {
            result.dispatchUpdatesTo(callback);
            return;
        }
        // The back end is adjusted first, at the end of the old list, so front indexes are not
        // shifted. Old size 10 with 3 trailing nulls and new with 1 gives onRemoved(8, 2).
        if (oldBack > newBack) {
            int count = oldBack - newBack;
            callback.onRemoved(oldList.size() - count, count);
        } else if (oldBack < newBack) {
            callback.onInserted(oldList.size(), newBack - oldBack);
        }
        // Front placeholder changes are reported at index 0, before the middle.
        if (oldFront > newFront) {
            callback.onRemoved(0, oldFront - newFront);
        } else if (oldFront < newFront) {
            callback.onInserted(0, newFront - oldFront);
        }
        // Middle diff positions start at 0. After the front adjustment the middle begins at
        // newFront, so every position is shifted by that amount.
        if (newFront != 0) {
            result.dispatchUpdatesTo(new OffsetListUpdateCallback(newFront, callback));
        } else {
            result.dispatchUpdatesTo(callback);
        }
    }

    // Forwards every update with its positions shifted by a fixed offset.
    private static class OffsetListUpdateCallback  implements ListUpdateCallback {
        public final ListUpdateCallback callback;
        public final int offset;

        public OffsetListUpdateCallback(int offset, ListUpdateCallback callback) {
            this.offset = offset;
            this.callback = callback;
        }

        @Override
        public void onInserted(int index, int count) {
            this.callback.onInserted(this.offset + index, count);
        }

        @Override
        public void onRemoved(int index, int count) {
            this.callback.onRemoved(this.offset + index, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            this.callback.onMoved(this.offset + fromPosition, this.offset + toPosition);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            this.callback.onChanged(this.offset + position, count, payload);
        }
    }
}
