/*
 * Background job that runs Excel_add.loadExcelData, then sends the Excel_add handler a message
 * whose obj is "0".
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.helper.Excel_add;

public class ExcelExportTask implements Runnable {

    public final Excel_add excel;

    public ExcelExportTask(Excel_add excel_add) {

        excel = excel_add;
    }

    @Override
    public void run() {

        excel.loadExcelData();
        Message msg = new Message();
        msg.obj = "0";
        excel.handler.sendMessage(msg);
    }
}
