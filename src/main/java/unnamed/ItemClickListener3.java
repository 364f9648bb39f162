/*
 * Handles a tap on a row of the customer detail list. It copies the row's number, name, amount and
 * remarks text into the screen's fields, picks up the row's attachment name, then opens a move
 * dialog or an item dialog. The helper's transfer reference for the document number decides which:
 * any value other than "0" opens the move dialog with from and to names filled in. Otherwise the
 * item dialog opens with the row's currency name and date.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class ItemClickListener3 implements AdapterView.OnItemClickListener {

    public final Customer_Det_List_edit5 listEdit5;

    public ItemClickListener3(Customer_Det_List_edit5 listEdit5) {
        this.listEdit5 = listEdit5;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            TextView textView = view.findViewById(R.id.no_);
            listEdit5.docNo = textView.getText().toString();

            TextView tv1 = view.findViewById(R.id.item_name);
            listEdit5.cusNameText = tv1.getText().toString();

            tv1 = view.findViewById(R.id.item_qty);
            listEdit5.amountPart1 = tv1.getText().toString();

            tv1 = view.findViewById(R.id.item_price);
            listEdit5.amountPart2 = tv1.getText().toString();

            tv1 = view.findViewById(R.id.item_weight);
            listEdit5.remarksText = tv1.getText().toString();

            // If the adapter returns null for this position, attachName keeps whatever value it
            // held before.
            final BillItem item = (BillItem) listEdit5.itemsList.getAdapter().getItem(position);
            if (item != null) {
                listEdit5.attachName = item.getAttachName();
                // A null attachment name is stored as an empty string.
                if (listEdit5.attachName == null) {
                    listEdit5.attachName = "";
                }
            }

            // Static, so every instance of the screen shares this mode.
            Customer_Det_List_edit5.docMode = 2;
            // A number text that is not an integer throws here. The exception is caught below and
            // only printed, so no dialog opens.
            int docNoInt = Integer.parseInt(listEdit5.docNo);
            if (!listEdit5.helper.getTransferRef(docNoInt).equals("0")) {
                listEdit5.pendingCusId = listEdit5.cusNameText;
                listEdit5.fromCusName = listEdit5.pendingCusId;
                listEdit5.toCusName = listEdit5.helper.getToCusName(docNoInt);
                Log.d("click=", docNoInt + ":" +listEdit5.fromCusName+":"+listEdit5.toCusName);
                // If the tapped name is the receiving customer, from takes the helper's from-name;
                // otherwise it stays the tapped name.
                if (listEdit5.toCusName.equals(listEdit5.pendingCusId)) {
                    listEdit5.fromCusName = listEdit5.helper.getFromCusName(docNoInt);
                }
                final BillItem billItem2 = (BillItem) parent.getItemAtPosition(position);
                listEdit5.dateText = billItem2.getDate();

                listEdit5.showMoveDialog(false);
            } else {
                final BillItem billItem = (BillItem) parent.getItemAtPosition(position);
                listEdit5.trCurrName = billItem.getTrCurrName();
                listEdit5.dateText = billItem.getDate();
                Log.d("tr_curr_name=", listEdit5.trCurrName +"");
                listEdit5.showItemDialog(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
