/*
 * Immutable page of items with counts of leading and trailing null placeholders and an offset. A
 * single shared EMPTY instance stands for no data, and the nested callback is annotated to receive
 * results on the main thread.
 */
package unnamed;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class PagingResult<T> {
    public static final PagingResult EMPTY = new PagingResult(Collections.EMPTY_LIST, 0);
    public final int leadingNulls;
    @NonNull
    public final List<T> items;
    public final int trailingNulls;
    public final int offset;

    /**
     * The two-argument form sets both null counts to 0.
     */
    public PagingResult(@NonNull List<T> list, int i) {
        this.items = list;
        this.leadingNulls = 0;
        this.trailingNulls = 0;
        this.offset = i;
    }

    public PagingResult(@NonNull List<T> list, int i, int i2, int i3) {
        this.items = list;
        this.leadingNulls = i;
        this.trailingNulls = i2;
        this.offset = i3;
    }

    public static <T> PagingResult<T> getEmpty() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // Emptiness is identity with EMPTY, not an empty list: a new result built from an empty
        // list still returns false.
        return this == EMPTY;
    }

    @Override
    public String toString() {
        return "Result " + this.leadingNulls + ", " + this.items + ", " + this.trailingNulls + ", offset " + this.offset;
    }

    static abstract class ResultCallback<T> {
        public ResultCallback() {
        }

        @MainThread
        public abstract void onPageResult(int i, @NonNull PagingResult<T> sharedpagingresult);
    }
}
