/*
 * When the description view contains the Excel template text, writes a sample spreadsheet into the
 * helper's storage folder and imports it.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.helper.Excel_add;

import java.io.File;

/**
 * Listens for a command from the user to import the Excel templates
 */
public class ExcelTemplateClickListener implements View.OnClickListener {
    // the owner Excel_add object
    public final Excel_add excelAdd;

    public ExcelTemplateClickListener(Excel_add excelAdd) {
        this.excelAdd = excelAdd;
    }

    @Override
    public void onClick(View view) {
        // Any other description text makes the click do nothing.
        if (excelAdd.descView.getText().toString()
                .contains(excelAdd.getString(R.string.excel_template)) == true) {
            try {
                // The file is always named sample.xls; createNewFile leaves an existing file in
                // place.
                File sampleFile = new File(DatabaseHelper.storageDir, "sample.xls");
                sampleFile.createNewFile();
                // loaderId 1 or 2 picks which asset is copied into the file; any other value
                // imports the file without copying anything into it first.
                if (excelAdd.loaderId == 1)
                    excelAdd.dbHelper.copyAsset("sample1.xls", sampleFile);
                else if (excelAdd.loaderId == 2)
                    excelAdd.dbHelper.copyAsset("sample2.xls", sampleFile);

                excelAdd.dbHelper.importFile(sampleFile.getName());

            } catch (Exception e) {
                // Any failure in creating, copying or importing is only logged with its message.
                Log.d("excel_log=",""+e.getMessage());
            }
        }
    }
}
