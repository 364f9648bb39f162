/*
 * Dialog fragment for editing a category name. newInstance stores the starting text under
 * "cus_name", onAttach reads it back and casts the host activity to DialogListener, and
 * onCreateDialog inflates dialog_cat, fills field1 with that text and wires the save button to
 * CategoryEditSaveListener. The fragment lifecycle calls onAttach before onCreateDialog, so name
 * and listener are set first.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.R;

public class CategoryEditDialog extends DialogFragment {
    public String name = null;
    public EditText nameField = null;
    public DialogListener listener;

    public static CategoryEditDialog newInstance(String title) {
        CategoryEditDialog frag = new CategoryEditDialog();
        Bundle args = new Bundle();
        args.putString("cus_name", title);
        // Fragment arguments are kept when the fragment is re-created, so the text survives a
        // rotation.
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement DialogListener raises a ClassCastException with the
            // activity's text in the message.
            listener = (DialogListener) activity;
            name = this.getArguments().getString("cus_name");
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The theme wrapper styles only the dialog builder; the inflater below comes from the
        // activity itself.
        Context context = new ContextThemeWrapper(getActivity(),R.style.DialogBaseTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A null parent is passed because the AlertDialog supplies the container through setView.
        View view = inflater.inflate(R.layout.dialog_cat, null);
        builder.setView(view);
        nameField = (EditText) view.findViewById(R.id.field1);
        // With no "cus_name" argument name stays null, and setText(null) shows an empty field.
        nameField.setText(name);
        builder.setTitle(getString(R.string.cat_edit));
        // Only a positive button is added, so closing the dialog by back or outside touch runs no
        // save code here.
        builder.setPositiveButton(R.string.btn_save, new CategoryEditSaveListener(this));

        return builder.create();
    }

    public interface DialogListener {
        void onDialogConfirmed(DialogFragment dialog);
    }
}
