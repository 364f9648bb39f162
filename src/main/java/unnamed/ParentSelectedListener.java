/*
 * Handles the pick of a parent account exactly as CustomerItemClickListener4 does and adds nothing
 * of its own.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Account_Tree_Main;

public class ParentSelectedListener extends CustomerItemClickListener4 {

    public ParentSelectedListener(Account_Tree_Main activity, AutoCompleteTextView parentInput) {
        super(activity, parentInput);
    }
}
