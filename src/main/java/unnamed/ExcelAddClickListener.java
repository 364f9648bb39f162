/*
 * Click handler that starts the Excel_add helper's save task on each click, passing no data from
 * the clicked view.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.helper.Excel_add;

public class ExcelAddClickListener implements View.OnClickListener{
    public final Excel_add excelAdd;

    public ExcelAddClickListener(Excel_add excelAdd){
        this.excelAdd = excelAdd;
    }

    @Override
    public void onClick(View view) {
        excelAdd.startSaveTask();
    }
}
