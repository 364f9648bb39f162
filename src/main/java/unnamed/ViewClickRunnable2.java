package unnamed;

import android.os.Message;
import android.view.View;

import info.zalmenia.inventory.R;

/**
 * Dispatches a click by the view's id to the matching ReportFragment handler, after copying
 * selection.value into currentValue. Amount, balance, date and remarks clicks also set
 * selectedColumn to 2, 4, 1 and 3; an image click or an unknown id leaves it unchanged. Every run
 * ends by sending a message with obj "3" to the fragment's handler.
 */
public class ViewClickRunnable2 implements Runnable {
    public final ReportFragment owner;
    public final View view;

    public ViewClickRunnable2(ReportFragment reportFragment, View view) {
        this.owner=reportFragment;
        this.view = view;
    }

    @Override
    public void run() {
        owner.currentValue = owner.selection.value;
        switch (view.getId()) {
            case R.id.img:
                owner.handleImageClick(view);
                break;

            case R.id.tr_amount:
                owner.handleAmountClick(view);
                owner.selectedColumn = 2;
                break;

            case R.id.tr_bal:
                owner.handleBalanceClick(view);
                owner.selectedColumn = 4;
                break;

            case R.id.tr_date:
                ReportFragment.handleDateClick(owner, view);
                owner.selectedColumn = 1;
                break;

            case R.id.tr_remarks:
                owner.handleRemarksClick(view);
                owner.selectedColumn = 3;
                break;
            default:
        }
        // A new Message is built and sent even when the id matched no case.
        Message msg = new Message();
        msg.obj = "3";
        owner.handler.sendMessage(msg);
    }
}
