package unnamed;

import android.util.Log;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android.arch.paging PagedList (not served): the rows of a data source, read page
 * by page (config.pageSize rows per page) until the source has no more. la.d is the
 * configuration and la.d.a its builder.
 */
public class la<T> extends AbstractList<T> {
    public final List<T> items = new ArrayList<>();
    public final d config;

    public la(d config) {
        this.config = config;
    }

    public static class d {
        public final int pageSize;
        public final int initialLoadSize;
        public final boolean enablePlaceholders;

        public d(int pageSize, int initialLoadSize, boolean enablePlaceholders) {
            this.pageSize = pageSize;
            this.initialLoadSize = initialLoadSize;
            this.enablePlaceholders = enablePlaceholders;
        }

        /** Builder: a(boolean) placeholders, a(int) page size, b(int) first load size, a() build. */
        public static class a {
            public int pageSize = 20;
            public int initialLoadSize = -1;
            public boolean enablePlaceholders = true;

            public a a(boolean enablePlaceholders) {
                this.enablePlaceholders = enablePlaceholders;
                return this;
            }

            public a a(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            public a b(int initialLoadSize) {
                this.initialLoadSize = initialLoadSize;
                return this;
            }

            public d a() {
                return new d(pageSize, initialLoadSize < 0 ? pageSize * 3 : initialLoadSize, enablePlaceholders);
            }
        }
    }

    /** Reads every page of the source into a new list (call off the UI thread). */
    @SuppressWarnings("unchecked")
    public static <K, V> la<V> load(PagedDataSource<K, V> source, d config) {
        final la<V> list = new la<>(config);
        final Object[] nextKey = new Object[1];
        final boolean[] answered = new boolean[1];
        try {
            source.loadInitial(new PagedDataSource.InitialParams<K>(0, config.initialLoadSize, config.enablePlaceholders),
                    (data, previousKey, next) -> {
                        if (data != null) list.items.addAll(data);
                        nextKey[0] = (data == null || data.isEmpty()) ? null : next;
                    });
            while (nextKey[0] != null) {
                answered[0] = false;
                source.loadAfter(new PagedDataSource.RangeParams<K>((K) nextKey[0], config.pageSize), (data, adjacent) -> {
                    answered[0] = true;
                    if (data == null || data.isEmpty()) {
                        nextKey[0] = null;
                    } else {
                        list.items.addAll(data);
                        nextKey[0] = adjacent;
                    }
                });
                if (!answered[0]) break;
            }
        } catch (Exception e) {
            Log.d("paging_error=", "" + e.getMessage());
        }
        return list;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
