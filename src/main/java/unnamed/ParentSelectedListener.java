package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class ParentSelectedListener implements AdapterView.OnItemClickListener {
    public final Account_Tree_Main activity;
    public final AutoCompleteTextView parentInput;

    public ParentSelectedListener(Account_Tree_Main activity, AutoCompleteTextView parentInput) {
        this.activity = activity;
        this.parentInput = parentInput;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        parentInput.setText(parent.getItemAtPosition(position).toString());
        parentInput.dismissDropDown();
        parentInput.setError(null);
    }
}
