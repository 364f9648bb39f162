/*
 * A PagedList that loads fixed-size pages at any position. The constructor starts an initial load
 * around a position, loadAround asks the snapshot store for nearby pages, and scheduleLoad posts
 * page loads on the notify executor. Store callbacks become insert or change notifications, and
 * contiguous callbacks throw.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.util.concurrent.Executor;

public class TiledPagedListImpl<T> extends PagedList<T> implements ListSnapshot.Callback {
	@NonNull
	public final PositionalDataSource<T> dataSource;
	/**
	 * Result callback handed to the data source for the initial load.
	 */
	public PagingResult.ResultCallback<T> callback = new TiledResultCallback(this);

	@WorkerThread
	public TiledPagedListImpl(@NonNull PositionalDataSource<T> dataSource, @NonNull Executor fetchExecutor, @NonNull Executor notifyExecutor, @Nullable PagedList.BoundaryCallback<T> boundaryCallback, @NonNull PagedList.Config config, int position) {
		super(new ListSnapshot<>(), fetchExecutor, notifyExecutor, boundaryCallback, config);
		this.dataSource = dataSource;
		int pageSize = this.config.pageSize;

		this.lastLoad = position;

		if (this.dataSource.isContiguous()) {
			dispatchContiguous();
		} else {
			// Rounded to whole pages, with a minimum of two. The hint is divided by the page size
			// as integers first, so a hint of 30 with page size 20 gives 1, which is raised to 2,
			// for 40 items.
			int firstLoadSize = Math.max(Math.round(this.config.initialLoadSizeHint / pageSize), 2) * pageSize;
			// Centres the load on position and aligns it to a page. Position 100 with 60 items
			// gives (100 - 30) / 20 = 3, so the load starts at 60; position 10 gives -1 pages,
			// which is clamped to 0.
			int firstLoadPosition = Math.max(0, Math.round((position - (firstLoadSize / 2)) / pageSize) * pageSize);
			this.dataSource.dispatchInitial(true, firstLoadPosition, firstLoadSize, pageSize, this.fetchExecutor, this.callback);
		}
	}

	public static PositionalDataSource getDataSource(TiledPagedListImpl $this) {
		return $this.dataSource;
	}

	public static PagingResult.ResultCallback getCallback(TiledPagedListImpl $this) {
		return $this.callback;
	}

	@Override
	public void onInitialized(int count) {
		notifyInserted(0, count);
	}

	@Override
	public void onChanged(int position, int count) {
		notifyChanged(position, count);
	}

	@Override
	@NonNull
	public DataSource<?, T> getDataSource() {
		return this.dataSource;
	}

	@Override
	public boolean isContiguous() {
		return false;
	}

	@Override
	public void scheduleLoad(int pageIndex) {
		this.notifyExecutor.execute(new PageLoadRunnable(this, pageIndex));
	}

	@Override
	public void onContiguousInserted(int countBefore, int countAfter, int offsetFromStart) {
		throw new IllegalStateException("Contiguous callback on TiledPagedList");
	}

	@Override
	public void onContiguousRemoved(int startPosition, int countBefore, int countAfter) {
		throw new IllegalStateException("Contiguous callback on TiledPagedList");
	}

	@Nullable
	@Override
	public Object getLastKey() {
		// Returns lastLoad boxed, which the constructor first set to the requested position.
		return this.lastLoad;
	}

	@Override
	public void loadAround(int index) {
		// Fetches the pages within prefetchDistance of index, in units of pageSize, and reports
		// back to this list.
		this.storage.dispatchLoad(index, this.config.prefetchDistance, this.config.pageSize, this);
	}

	@Override
	public void onSnapshotDiff(@NonNull PagedList<T> oldSnapshot, @NonNull PagedList.Diff diff) {
		ListSnapshot<T> oldTiledStore = oldSnapshot.storage;
		// The old snapshot must be non-empty and the same size as this list; otherwise it is
		// rejected.
		if (!oldTiledStore.isEmpty() && this.storage.size() == oldTiledStore.size()) {
			int tileSize = this.config.pageSize;
			int leadingNulls = this.storage.getLeadingNulls() / tileSize;
			int pageCount = this.storage.getPageCount();

			// Report each run of tiles loaded since the snapshot as one changed range
			for (int i = 0; i < pageCount; ++i) {
				int tileIndex = i + leadingNulls;

				int newTiledCount;
				// Counts consecutive tiles that are loaded now but were not in the old snapshot.
				// With tile size 10 and 20 leading nulls, newly loaded tiles 2 and 3 give
				// dispatchRange(20, 20), and i then skips past them.
				for (newTiledCount = 0; newTiledCount < this.storage.getPageCount() && this.storage.isTileLoaded(tileSize, tileIndex + newTiledCount) && !oldTiledStore.isTileLoaded(tileSize, tileIndex + newTiledCount); ++newTiledCount) {
				}

				if (newTiledCount > 0) {
					diff.dispatchRange(tileIndex * tileSize, newTiledCount * tileSize);
					i += newTiledCount - 1;
				}
			}
		} else {
			throw new IllegalArgumentException("Invalid snapshot provided - doesn't appear to be a snapshot of this PagedList");
		}
	}
}
