/*
 * Loads the balance sheet report's rows and then posts a message to the report's handler, so the
 * handler can react once loading has finished.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Runs in the background and loads data for the balance sheet report    
 */
public class BalanceSheetRefreshTask implements Runnable{
    /**
     * the owner {@code Balance_Sheet_Report} activity object
     */
    public final Balance_Sheet_Report report;

    /**
     * Creates a new {@code BalanceSheetRefreshTask} with the specified {@code Balance_Sheet_Report} object. 
     */
    public BalanceSheetRefreshTask(Balance_Sheet_Report report) {
        this.report = report;
    }

    @Override
    public void run() {
        //load rows of the report
        report.loadRows();           
         
        // The message is built and sent only after loadRows returns, and its obj is the string
        // "0"; if loadRows throws, no message is sent.
        Message msg = new Message();
        msg.obj = "0";
        report.mHandler.sendMessage(msg);//notify the report's handler
     }
}
