/*
 * Describes a source of rows read by key. A subclass answers loadInitial with the first rows and
 * the key of the next page, then answers loadAfter with the rows at a key and the key after them.
 * Answers arrive through callbacks, not return values. PagedList.load calls loadInitial once, then
 * calls loadAfter until no key comes back, and never calls loadBefore.
 */
package unnamed;

import java.util.List;

/**
 * Stand-in for android.arch.paging PageKeyedDataSource (not served): pages are fetched by key;
 * loadInitial gives the first page and the key of the next one, loadAfter the page at a key.
 */
public abstract class PagedDataSource<Key, Value> {

    public static class InitialParams<Key> {
        /**
         * When PagedList.load builds these, startPosition is always 0 and requestedLoadSize is
         * config.initialLoadSize.
         */
        public final int startPosition;
        public final int requestedLoadSize;
        public final boolean placeholdersEnabled;

        public InitialParams(int startPosition, int requestedLoadSize, boolean placeholdersEnabled) {
            this.startPosition = startPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class RangeParams<Key> {
        public final Key key;
        public final int loadSize;

        public RangeParams(Key key, int loadSize) {
            this.key = key;
            this.loadSize = loadSize;
        }
    }

    public interface InitialCallback<Key, Value> {
        /**
         * A null nextPageKey, or a null or empty data list, ends PagedList.load after the first
         * page.
         */
        void onResult(List<Value> data, Key previousPageKey, Key nextPageKey);
    }

    public interface RangeCallback<Key, Value> {
        /**
         * adjacentPageKey is the key the next loadAfter receives; a null or empty page stops
         * loading.
         */
        void onResult(List<Value> data, Key adjacentPageKey);
    }

    /** Makes a fresh data source for each list that is built. */
    public interface Factory<Key, Value> {
        /**
         * Returns a new source on each call rather than a shared one.
         */
        PagedDataSource<Key, Value> create();
    }

    public abstract void loadInitial(InitialParams<Key> params, InitialCallback<Key, Value> callback);

    public abstract void loadBefore(RangeParams<Key> params, RangeCallback<Key, Value> callback);

    public abstract void loadAfter(RangeParams<Key> params, RangeCallback<Key, Value> callback);
}
