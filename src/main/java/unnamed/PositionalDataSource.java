/*
 * Adapts a data source that loads items by integer position to the ContiguousDataSource interface,
 * using each item's position as its key. Nested class a wraps a PositionalDataSource and turns
 * initial, before and after requests into calls to the outer a methods. Those build a callback, c
 * for initial loads and f for ranges, and call the subclass's loadInitial or loadRange with
 * parameter objects d or g. A range of size 0 skips loadRange and delivers an empty list at once.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {

    /**
     * Range-load callback that keeps the start position in b. a(list) wraps the list as
     * PagingResult(list, 0, 0, b) and passes it to the helper, but only when the helper's a()
     * returns false.
     */
    static class f<T> extends LoadRangeCallback<T> {

        public final int b;

        public DataSource.LoadCallbackHelper<T> a;

        public f(@NonNull PositionalDataSource dataSource, int type, int startPosition,
                                   Executor mainThreadExecutor, PagingResult.ResultCallback<T> receiver) {

            this.a = new DataSource.LoadCallbackHelper<>(dataSource, type, mainThreadExecutor, receiver);
            this.b = startPosition;
        }

        public void a(@NonNull List<T> list) {

            if(!this.a.a()) {

                this.a.a(new PagingResult(list, 0, 0, b));
            }
        }
    }

    /**
     * Returns a new wrapper around this source on each call.
     */
    @NonNull
    public ContiguousDataSource<Integer, T> c() {

        return new a<T>(this);
    }

    /**
     * Callback for the first load. Its helper gets type 0 and no executor; the executor is
     * supplied after loadInitial has been called. Any pageSize below 1 is rejected, so 0 throws.
     */
    static class c<T> extends LoadInitialCallback<T> {

           public final DataSource.LoadCallbackHelper<T> a;

            public final boolean b;

            public final int c;

            public c(@NonNull PositionalDataSource dataSource,
                                     boolean placeholdersEnabled, int pageSize,
                                     PagingResult.ResultCallback<T> receiver) {

            a = new DataSource.LoadCallbackHelper<>( dataSource, 0,
                            null, receiver);

            this.b = placeholdersEnabled;
            this.c = pageSize;

            if(pageSize < 1) {

                throw new IllegalArgumentException("Page size must be non-negative");
            }
        }

    }

    /**
     * Parameters for loadRange: the first position to load and how many items to load.
     */
    public static class g {

        public final int startPosition;

        public final int loadSize;

        public g(int startPosition, int loadSize) {

            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    static class a<Value> extends ContiguousDataSource<Integer, Value> {

        @NonNull
        public final PositionalDataSource<Value> c;

        public a(@NonNull PositionalDataSource<Value> dataSource) {

            this.c = dataSource;
        }

        @Override
        public void a(@NonNull DataSource.InvalidatedCallback onInvalidatedCallback) {

            this.c.a(onInvalidatedCallback);
        }

        @Override
        public void b(@NonNull DataSource.InvalidatedCallback onInvalidatedCallback) {

            this.c.b(onInvalidatedCallback);

        }

        @Override
        public boolean b() {

            return this.c.b();
        }

        /**
         * The key is simply the position; the item itself is not used.
         */
        @Override
        public Integer a(int position, Value item) {

            return position;
        }

        /**
         * A null start position becomes 0, and the initial load always passes false as
         * acceptCount.
         */
        @Override
        public void a(@Nullable Integer startPosition, int initialLoadSize, int pageSize, boolean placeholdersEnabled,
                              @NonNull Executor executor, @NonNull PagingResult.ResultCallback<Value> receiver) {

            this.c.a(false, startPosition == null ? 0 : startPosition.intValue(),
                           initialLoadSize, pageSize, executor, receiver);
        }

        @Override
        public void b(int currentBeginIndex, @NonNull Value currentBeginItem, int pageSize,
                              @NonNull Executor executor, @NonNull PagingResult.ResultCallback<Value> receiver) {

            // load the preceding `pageSize` items, and prepend them to the list
            int startIndex = currentBeginIndex - 1;

            // From the first item, startIndex is -1; a load of size 0 is requested, which returns
            // an empty list without calling loadRange. Before-loads use type 2.
            if(startIndex < 0) {

                // nothing before the first item - load an empty page
                this.c.a(2,
                        startIndex, 0, executor, receiver);

            } else {

                // examples, for a page size of 5

                // begin = 7, load 5 items [2, 3, 4, 5, 6]
                // begin = 3, load 3 items [0, 1, 2]
                int loadSize = Math.min(pageSize, startIndex + 1);

                int position = startIndex - loadSize + 1;


                this.c.a(2,
                        position, loadSize,
                        executor, receiver);

            }
        }

        /**
         * After-loads use type 1 and start right after the last loaded index. No upper bound is
         * checked here, so loadRange must deal with positions past the end.
         */
        @Override
        public void a(int currentEndIndex, @NonNull Value currentEndItem, int pageSize,
                         @NonNull Executor executor, @NonNull PagingResult.ResultCallback<Value> receiver) {

            // load the item directly after `currentEndIndex`
            int startIndex = currentEndIndex + 1;

            this.c.a(1, startIndex,
                           pageSize, executor, receiver);
        }

    }

    /**
     * type comes from the wrapper: 1 to append, 2 to prepend.
     */
    public final void a(
            final int type, final int startPosition, final int loadSize,
            @NonNull Executor executor, @NonNull final PagingResult.ResultCallback<T> receiver) {

        f<T> callback = new f<>(
                                        this, type, startPosition, executor, receiver);

        if(loadSize == 0) {

            callback.a(Collections.<T>emptyList());

        } else {

            loadRange(new g(startPosition, loadSize), callback);
        }

    }

    @WorkerThread
    public abstract void loadRange(@NonNull g params,
                                   @NonNull LoadRangeCallback<T> callback);

    public abstract static class LoadRangeCallback<T> {

    }

    public abstract static class LoadInitialCallback<T> {

    }

    /**
     * Parameters for loadInitial; placeholdersEnabled holds the acceptCount flag.
     */
    public static class d {

        public final int requestedStartPosition;

        public final int requestedLoadSize;

        public final int pageSize;

        public final boolean placeholdersEnabled;

        public d(int requestedStartPosition,
                                 int requestedLoadSize, int pageSize, boolean placeholdersEnabled) {

        this.requestedStartPosition = requestedStartPosition;
        this.requestedLoadSize = requestedLoadSize;
        this.pageSize = pageSize;
        this.placeholdersEnabled = placeholdersEnabled;
        }
    }

public final void a(boolean acceptCount,
            int requestedStartPosition, int requestedLoadSize, int pageSize,
            @NonNull Executor executor,  @NonNull PagingResult.ResultCallback<T> receiver) {

        // acceptCount becomes both the callback's b and the placeholdersEnabled value in d.
        c<T> callback = new c<>(this, acceptCount, pageSize, receiver);

        loadInitial(new d(requestedStartPosition, requestedLoadSize,
                                                pageSize, acceptCount), callback);

        // hand the executor to the callback helper once the initial load has been started
        callback.a.a(executor);
    }

    @WorkerThread
    public abstract void loadInitial(@NonNull d params,
                                     @NonNull LoadInitialCallback<T> callback);

    @Override
    public boolean a() {

        return false;
    }
}
