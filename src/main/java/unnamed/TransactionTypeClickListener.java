/*
 * Opens a transaction screen for an item when a row of the transaction-type list is clicked. The
 * first two rows each start an activity and pass it the item id, name and a type code, and any
 * other row only closes the dialog. In moves mode both rows go to Moves2; otherwise row 0 goes to
 * Bill_move and row 1 goes to Bill_adj.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.R;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_move;
import info.zalmenia.inventory.activity.Moves2;

public class TransactionTypeClickListener implements AdapterView.OnItemClickListener {
                    public final DatabaseHelper host;
                    public final String itemId;
                    public final String itemName;
                    public final Context context;
                    public final boolean movesMode;
                    public final Dialog dialog;

                    public TransactionTypeClickListener(DatabaseHelper host, String itemId, String itemName, Context context, boolean movesMode, Dialog dialog) {
                        this.host = host;
                        this.itemId = itemId;
                        this.itemName = itemName;
                        this.context = context;
                        this.movesMode = movesMode;
                        this.dialog = dialog;
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.d("tran_type_pos=", "" + position + ":" + itemId + ":" + itemName);
                        final TextView tvTest = (TextView) view.findViewById(R.id.title);
                        final Intent intent;
                        // The position is the row index in the adapter, so the order of rows in
                        // that list decides which screen opens.
                        switch (position) {
                            case 0:
                                intent = new Intent(context, movesMode ? Moves2.class : Bill_move.class);
                                break;
                            case 1:
                                intent = new Intent(context, movesMode ? Moves2.class : Bill_adj.class);
                                break;
                            default:
                                // Rows past the first two start nothing, and returning here skips
                                // the extras and startActivity below.
                                dialog.dismiss();
                                return;
                        }
                        // The type code is the row index plus 3, sent as a string: row 0 sends "3"
                        // and row 1 sends "4".
                        intent.putExtra("TR_TYPE", String.valueOf(position + 3));
                        intent.putExtra("g_id", itemId);
                        intent.putExtra("g_name", itemName);
                        context.startActivity(intent);
                        // Dismissed after the start request, so the list closes on both started
                        // paths as well as on the default path.
                        dialog.dismiss();
                    }
                }
