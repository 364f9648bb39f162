/*
 * Holds every row of a PagedDataSource in an in-memory list that load fills all at once, not while
 * the user scrolls. Config carries the page size, the first load size and the placeholder flag.
 * load passes these to the source and appends each page the source answers with to items. get and
 * size read items, and the list itself supports no add or set.
 */
package unnamed;

import android.util.Log;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android.arch.paging PagedList (not served): the rows of a data source, read page
 * by page (config.pageSize rows per page) until the source has no more. PagedList.Config is the
 * configuration and PagedList.Config.Builder its builder.
 */
public class PagedList<T> extends AbstractList<T> {
    public final List<T> items = new ArrayList<>();
    public final Config config;

    public PagedList(Config config) {
        this.config = config;
    }

    public static class Config {
        public final int pageSize;
        public final int initialLoadSize;
        public final boolean enablePlaceholders;

        public Config(int pageSize, int initialLoadSize, boolean enablePlaceholders) {
            this.pageSize = pageSize;
            this.initialLoadSize = initialLoadSize;
            this.enablePlaceholders = enablePlaceholders;
        }

        /** Builder: setEnablePlaceholders, setPageSize, setInitialLoadSizeHint (first load size), build. */
        public static class Builder {
            public int pageSize = 20;
            public int initialLoadSize = -1;
            public boolean enablePlaceholders = true;

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                this.enablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSize) {
                this.initialLoadSize = initialLoadSize;
                return this;
            }

            public Config build() {
                // An unset hint (-1) means three pages: with the default pageSize of 20, the first
                // load asks for 60 rows.
                return new Config(pageSize, initialLoadSize < 0 ? pageSize * 3 : initialLoadSize, enablePlaceholders);
            }
        }
    }

    /** Reads every page of the source into a new list (call off the UI thread). */
    @SuppressWarnings("unchecked")
    public static <K, V> PagedList<V> load(PagedDataSource<K, V> source, Config config) {
        final PagedList<V> list = new PagedList<>(config);
        // One-element arrays let the callback lambdas write values the loop reads, because lambdas
        // capture only effectively final locals.
        final Object[] nextKey = new Object[1];
        final boolean[] answered = new boolean[1];
        try {
            source.loadInitial(new PagedDataSource.InitialParams<K>(0, config.initialLoadSize, config.enablePlaceholders),
                    (data, previousKey, next) -> {
                        if (data != null) list.items.addAll(data);
                        // A null or empty first page ends loading, even if the source sent a next
                        // key.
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
                // Only an answer given synchronously inside loadAfter counts. If the source
                // answers later, loading stops with the rows read so far.
                if (!answered[0]) break;
            }
        } catch (Exception e) {
            // Any exception from the source ends loading, and the rows read before it are still
            // returned.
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
