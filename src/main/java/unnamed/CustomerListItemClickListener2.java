/*
 * Row-click handler for Customer_Det_List_edit: it reads the transaction id, date, amount, remarks
 * and image index from views in the clicked row, stores them on the activity, then calls
 * onRowSelected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit;

/**
 * При нажатии элемента в списке транзакции
 *
 * @see Customer_Det_List_edit
 */
public class CustomerListItemClickListener2 implements AdapterView.OnItemClickListener {
    
    public final Customer_Det_List_edit activity;
    
    /**
     * Конструктор
     *
     */
    public CustomerListItemClickListener2(Customer_Det_List_edit enclosingInstance) {
        activity = enclosingInstance;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            TextView textView = (TextView) view.findViewById(R.id.tr_id);
            // The id text must parse as an integer; if it does not, the exception ends the method
            // before any activity field changes and onRowSelected is not called.
            Customer_Det_List_edit.setTransactionId(activity, Integer.parseInt(textView.getText().toString()));
            // A null tag is stored as an empty string.
            activity.idTag = textView.getTag() == null ? "" : textView.getTag().toString();
            textView = (TextView) view.findViewById(R.id.tr_date);
            activity.dateText = textView.getText().toString();
            activity.dateTag = textView.getTag() == null ? "" : textView.getTag().toString();
            textView = (TextView) view.findViewById(R.id.tr_amount);
            activity.amountText = textView.getText().toString();
            activity.amountTag = textView.getTag() == null ? "" : textView.getTag().toString();
            textView = (TextView) view.findViewById(R.id.tr_remarks);
            activity.remarksTag = textView.getTag() == null ? "" : textView.getTag().toString();
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            // The image tag must be set and numeric; a failure here leaves the earlier fields
            // already updated but skips onRowSelected.
            activity.imageIndex = Integer.parseInt(imageView.getTag().toString());
            activity.onRowSelected();
        } catch (Exception e) { }
    }
}
