/*
 * On click, runs the stored query through the database helper and binds the rows to a two-line
 * list adapter. The adapter then goes to the helper's showResults, along with the context, total
 * view, search field, query and type.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;

public class SearchClickListener2 implements View.OnClickListener {
    public final DatabaseHelper dao;
    public final String query;
    public final Context context;
    public final TextView totalView;
    public final EditText searchField;
    public final  String type;

    public SearchClickListener2(DatabaseHelper dao, String query, Context context, TextView totalView, EditText searchField, String type) {
        this.dao = dao;
        this.query = query;
        this.context = context;
        this.totalView = totalView;
        this.searchField = searchField;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
            // Each row map's "id" value goes to text1 and its "name" value to text2 of the
            // platform's two-line list item layout.
            String[] from = {
                    "id",
                    "name"
            };

            // The helper's trNameField is passed in SimpleAdapter's context position, and the rows
            // are fetched again on every click rather than reused.
            SimpleAdapter simpleAdapter = new SimpleAdapter(
                    dao.trNameField,
                    dao.getSearchData(query),
                    android.R.layout.simple_list_item_2, from,
                    new int[]{android.R.id.text1, android.R.id.text2}
            );

            dao.showResults(context, simpleAdapter, totalView, searchField, query,type);
    }
}
