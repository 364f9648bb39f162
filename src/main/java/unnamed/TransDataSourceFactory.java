/*
 * Captures one report query's parameters, normalises them once in the constructor, and hands them
 * to a new PagedQueryDataSource each time create() is called.
 */
package unnamed;

import android.app.Application;

/**
 * Makes the paged data source of a TransViewModel: kind 1 journal entries, 2 vouchers, 3/4 bills.
 * includeZero selects the data source's single-page (reverse) mode; sort carries the account
 * ("0" for all accounts).
 */
public class TransDataSourceFactory implements PagedDataSource.Factory<Integer, ListItem> {
    public final Application application;
    public final int kind;
    public final String startDate, endDate, filter, sort;
    public final boolean includeZero;

    public TransDataSourceFactory(Application application, int kind, String startDate, String endDate,
                                  boolean includeZero, String filter, String sort) {
        this.application = application;
        this.kind = kind;
        // A null or empty date is replaced by "%", so the data source never gets null or "" for
        // either date bound.
        this.startDate = startDate == null || startDate.isEmpty() ? "%" : startDate;
        this.endDate = endDate == null || endDate.isEmpty() ? "%" : endDate;
        this.includeZero = includeZero;
        // filter falls back to "" and sort to "0", the all-accounts value.
        this.filter = filter == null ? "" : filter;
        this.sort = sort == null ? "0" : sort;
    }

    @Override
    public PagedDataSource<Integer, ListItem> create() {
        // The argument order differs from the constructor's: filter comes before the dates, and
        // includeZero sits between them.
        return new PagedQueryDataSource(application, kind, filter, startDate, includeZero, endDate, sort);
    }
}
