/*
 * Applies each page of paged results to the loader's adapter, then reports the change through the
 * loader. An empty result resets the loader, and a result that arrives while isLoading is true is
 * dropped before the adapter is touched. Otherwise resultType 0 installs a page with its null
 * counts and offset, 1 prepends, 2 appends, and any other value throws.
 */
package unnamed;

import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;

import java.util.List;

public class ResultHandler extends PagingResult.ResultCallback {

    public final transactionList loader;

    public ResultHandler(transactionList loader) {

        this.loader = loader;
    }

    @Override @AnyThread
    public void onPageResult(final int resultType, @NonNull PagingResult result) {
        if (result.isEmpty()) {
            loader.reset();
            return;
        }

        if (loader.isLoading()) {
            return;
        }

        List page = result.items;

        if (resultType == 0) {
            rowList adapter =   loader.adapter;
            int leadingnulls = result.leadingNulls;
            List items = page;
            int trailingNulls = result.trailingNulls;
            int offset = result.offset;
            transactionList loader = this.loader;
            adapter.addPage(leadingnulls, items, trailingNulls, offset, loader);

            if (loader.actionMode == -1) {
                // Set only while still -1, to the middle of the page: leadingNulls 10, offset 0
                // and 20 items give 10 + 0 + 10 = 20.
                loader.actionMode = result.leadingNulls + result.offset + page.size() / 2;
            }
        } else if (resultType == 1) {
            loader.adapter.prependItems(page, loader);
        } else if (resultType == 2) {
            loader.adapter.appendItems(page, loader);
        } else {
            throw new IllegalArgumentException("unexpected resultType " + resultType);
        }

        if (loader.callback != null) {
            // The last two flags mark an append or prepend that brought no items, and stay false
            // whenever the adapter is empty.
            boolean firsttime = loader.adapter.size() == 0;
            loader.notifyChanged(firsttime,
                    !firsttime && resultType == 2 && page.size() == 0,
                    !firsttime && resultType == 1 && page.size() == 0);
        }
    }

}
