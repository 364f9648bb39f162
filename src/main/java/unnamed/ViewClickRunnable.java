/*
 * Routes a click on one of five DialogOwner2 views to the matching handler by view id. It records
 * which column was chosen in transactionList and then sends a message to the owner's handler. It
 * first copies state.selection into savedSelection, so the selection at click time is kept.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import info.zalmenia.inventory.R;

public class ViewClickRunnable implements Runnable
{
    public void run()
    {
        owner.savedSelection = owner.state.selection;
        // transactionList codes are date 1, name 2, amount 3 and remarks 4. An image click or an
        // unmatched id leaves it unchanged.
        switch (view.getId())
        {
            case R.id.img:
                owner.handleImageClick(view);
                break;
            case R.id.tr_amount:
                owner.handleAmountClick(view);
                owner.transactionList=3;
                break;
            case R.id.tr_date:
            	DialogOwner2.handleDateClick(owner,view);
                owner.transactionList=1;
                break;
            case R.id.tr_name:
                owner.handleNameClick(view);
                owner.transactionList=2;
                break;
            case R.id.tr_remarks:
                owner.handleRemarksClick(view);
                owner.transactionList=4;
                break;
        }
        // A message with obj "2" is sent for every id, including ids that match no case.
        Message msg = new Message();
        msg.obj = "2";
        owner.handler.sendMessage(msg);

    }
    public final DialogOwner2 owner;
    public final View view;

    public ViewClickRunnable(DialogOwner2 owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }
}
