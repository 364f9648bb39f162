/*
 * ViewModel that turns a set of query parameters (kind, date range, zero inclusion, filter text
 * and sort) into a LiveData of paged ListItem rows. The constructor and both refresh methods store
 * the parameters in fields and then call buildPagedList, which reads those fields to configure a
 * TransDataSourceFactory. A field changed without a rebuild has no effect on the current list. The
 * nested Factory carries the same parameters through ViewModelProvider, so the model can be
 * created with constructor arguments.
 */
package info.zalmenia.inventory.model;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.util.Log;

import unnamed.ListItem;
import unnamed.TransDataSourceFactory;
import unnamed.LivePagedListBuilder;
import unnamed.PagedList;
import android.arch.lifecycle.LifecycleOwner;

public class TransViewModel extends ViewModel {
    public int kind=0;
    public String startDate ,endDate ,filter ;
    public boolean includeZero = false;
    /**
     * Starts as "0" unless the sorting factory or the sorting overload of refresh sets it.
     */
    public String sort = "0";
    /**
     * Replaced by a new instance on every refresh, so callers must attach observers to the current
     * value after each refresh.
     */
    public LiveData<PagedList<ListItem>> pagedList;
    public Application application;

    public TransViewModel(Application app, int kind, String startDate, String endDate, boolean includeZero, String filter) {

        this.kind=kind ;
        this.startDate = startDate;
        this.endDate = endDate ;
        this.includeZero =includeZero;
        this.filter = filter ;
        application=app;
        pagedList = buildPagedList();
    }

    public final LiveData<PagedList<ListItem>> buildPagedList() {
        Log.d("Inputs=_",kind + ":" + includeZero + ":" + filter);

        // Get the paged list
        PagedList.Config.Builder configBuilder = new PagedList.Config.Builder();

        // With placeholders, the list reports its full size as pages arrive; pages hold 20 rows
        // and the first load asks for about 25.
        configBuilder.setEnablePlaceholders(true);

        configBuilder.setPageSize(20);

        configBuilder.setInitialLoadSizeHint(25);
        PagedList.Config config = configBuilder.build();

        // Every parameter, sort included, is read from the fields at this moment, so any field
        // must be assigned before this call to reach the data source.
        TransDataSourceFactory dataSource = new TransDataSourceFactory(application, kind, startDate, endDate, includeZero, filter, sort);

        return new LivePagedListBuilder<>(dataSource, config).build();
    }

    /**
     * Keeps the current sort; the given owner's observers are removed from the old LiveData before
     * the field points at the new one, so that owner no longer receives the old list.
     */
    public void refresh(LifecycleOwner activity, String startDate, String endDate, boolean includeZero, String filter){
        this.startDate = startDate;
        this.endDate = endDate;
        this.includeZero = includeZero;
        this.filter = filter;
        pagedList.removeObservers(activity);
        pagedList = buildPagedList();

    }

    /**
     * Same as the other overload, but it also replaces sort before the list is rebuilt.
     */
    public void refresh(LifecycleOwner activity, String startDate, String endDate, boolean includeZero, String filter, String sort){
        this.startDate = startDate;
        this.endDate = endDate;
        this.includeZero = includeZero;
        this.filter = filter;
        this.sort = sort;
        pagedList.removeObservers(activity);
        pagedList = buildPagedList();

    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory{

        public String startDate ,endDate ,filter , sort ;
        public int kind=0;
        public boolean includeZero = false;
        public Application application;

        /**
         * Leaves sort null, so create keeps the model's default sort.
         */
        public Factory(Application app, int kind, String startDate, String endDate, boolean includeZero, String filter) {
            application= app;
            this.kind=kind;
            this.startDate = startDate;
            this.endDate = endDate;
            this.includeZero = includeZero;
            this.filter = filter;
        }
        public Factory(Application app, int kind, String startDate, String endDate, boolean includeZero, String filter, String sort) {
            application= app;
            this.kind=kind;
            this.startDate = startDate;
            this.endDate = endDate;
            this.includeZero = includeZero;
            this.filter = filter;
            this.sort = sort;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Only the fields given here reach the model; without a sort the model keeps its own
            // default sort.
            TransViewModel model = new TransViewModel(application, kind, startDate, endDate, includeZero, filter);
            if (sort != null) {
                model.sort = sort;
                // The constructor has already built a list with the default sort, so it is built
                // again here for the factory's sort to take effect.
                model.pagedList = model.buildPagedList();
            }
            return (T) model;
        }
    }

}
