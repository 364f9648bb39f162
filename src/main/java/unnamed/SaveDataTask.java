/*
 * Saves the imported data through Excel_add, then sends its handler a message with obj "1" to
 * signal that saving ended.
 */
package unnamed;

import android.os.Message;

import info.zalmenia.inventory.helper.Excel_add;

public class SaveDataTask implements Runnable {

    public final Excel_add excelAdd;

    public SaveDataTask(Excel_add excelAdd) {

        this.excelAdd = excelAdd;
    }

    @Override
    public void run() {

        excelAdd.saveImportedData();

        Message m = new Message();
        m.obj = "1";
        excelAdd.handler.sendMessage(m);
    }
}
