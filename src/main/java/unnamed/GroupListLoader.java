/*
 * Loads a list of strings from the DatabaseHelper on a background thread and picks the query by
 * mode: 0 gives group names filtered by keyword and subcategory, 1 gives category entries and 2
 * gives category balances. With mode 0, the static DatabaseHelper.useCategories flag decides
 * whether category is also passed to the query.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.List;

public class GroupListLoader extends AsyncTaskLoader<List<String>> {
    public int[] iconIds = {R.drawable.up, 1,R.drawable.down};
    public double amount = 0.00;
    public String category;
    public String keyword;
    public DatabaseHelper db;
    public String subcategory;
    public int mode = 0;

    /**
     * This constructor leaves subcategory null, and mode 0 still passes that null to the
     * group-name queries.
     */
    public GroupListLoader(Context context, String keyword, String category, DatabaseHelper db, int mode) {
        super(context);
        this.keyword = keyword;
        this.category = category;
        this.db = db;
        this.mode = mode;
    }

    public GroupListLoader(Context context, String keyword, String category, String subcategory, DatabaseHelper db, int mode) {
        super(context);
        this.keyword = keyword;
        this.category = category;
        this.subcategory = subcategory;
        this.db = db;
        this.mode = mode;
    }

    @Override
    public List<String> loadInBackground() {
        // Starts empty, so a mode other than 0, 1 or 2 (for example 3) returns an empty list
        // rather than null.
        List<String> groupList = new ArrayList<>();
        if (mode == 0) {
            if(!DatabaseHelper.useCategories) {
                groupList = db.getGroupNames(keyword, subcategory);
            }else {
                groupList = db.getCategoryGroupNames(keyword, category, subcategory);
            }

        }else{
            if (mode == 1) {
                groupList = db.getCategoryEntries(category);
            }else if(mode == 2){
                groupList = db.getCategoryBalances(category);
            }
        }

        return groupList;
    }
}
