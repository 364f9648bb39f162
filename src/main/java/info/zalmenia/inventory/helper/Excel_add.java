/*
 * Imports rows from the first sheet of a user-picked .xls file into either the items table or the
 * customers table. The picked content is copied to import.xls in the cache directory, and a worker
 * thread is started with ExcelExportTask. loadExcelData fills rows and logBuilder, and
 * showValidationResult shows the count and the log and enables Save only if some row passed. Save
 * starts a second worker with SaveDataTask; saveImportedData inserts each checked row and appends
 * failures to the same log. loaderId and accountId come from the launching intent and choose the
 * table, the checks and the columns written.
 */
package info.zalmenia.inventory.helper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import info.zalmenia.inventory.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.CustomerRecord;
import unnamed.DatabaseBackup;
import unnamed.DatabaseHelper;
import unnamed.ExcelAddClickListener;
import unnamed.ExcelAddHandler;
import unnamed.ExcelExportTask;
import unnamed.ExcelTemplateClickListener;
import unnamed.SaveDataTask;

/**
 * Imports rows of an Excel (.xls) sheet: loader 1 items (name, barcode, price, opening quantity),
 * loader 2 accounts under acc_id (name, phone, address). The first row holds the column titles.
 * Rows are checked first; only valid rows are saved.
 */
public class Excel_add extends AppCompatActivity {
    /**
     * Request code checked in onActivityResult to recognise the picker's answer.
     */
    public static final int PICK_FILE = 501;

    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;
    public Handler handler = new ExcelAddHandler(this);
    public TextView descView;
    public Button saveButton;
    public ProgressDialog progressDialog;
    /**
     * 1 selects items; any other value selects customers. 2 applies when the intent has no
     * loader_id.
     */
    public int loaderId = 2;
    /**
     * Written as acc_p_id of every imported customer; "0" when the intent has no acc_id.
     */
    public String accountId = "0";
    public File excelFile;
    /**
     * Rows that passed the checks. The id is the 1-based sheet row number, and the fields are read
     * back through getF1..getF4 when saving.
     */
    public List<CustomerRecord> rows = new ArrayList<CustomerRecord>();
    /**
     * Shared by both phases. saveImportedData does not clear it, so insert errors are added after
     * the check messages.
     */
    public StringBuilder logBuilder = new StringBuilder();
    public int insertedCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.excel_add);
        dbHelper = new DatabaseHelper(database, this);
        new File(DatabaseHelper.storageDir).mkdirs(); // the template is written there
        // A loader_id that is not an integer makes parseInt throw here.
        if (getIntent().getStringExtra("loader_id") != null) loaderId = Integer.parseInt(getIntent().getStringExtra("loader_id"));
        if (getIntent().getStringExtra("acc_id") != null) accountId = getIntent().getStringExtra("acc_id");
        setTitle(loaderId == 1 ? R.string.excel_title_items : R.string.excel_title_accounts);

        descView = (TextView) findViewById(R.id.excel_desc);
        descView.setText(getString(loaderId == 1 ? R.string.excel_desc_items : R.string.excel_desc_accounts));
        descView.setOnClickListener(new ExcelTemplateClickListener(this));
        saveButton = (Button) findViewById(R.id.excel_save);
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new ExcelAddClickListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.excel_wait));
    }

    // "Choose file" button.
    public void excel_open(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/vnd.ms-excel");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.excel_open)), PICK_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result without a URI.
        if (requestCode != PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            // The content URI is copied to a fixed cache file that loadExcelData later opens as a
            // plain FileInputStream.
            excelFile = new File(getCacheDir(), "import.xls");
            DatabaseBackup.copyFile(in, excelFile);
            showProgress(true);
            new Thread(new ExcelExportTask(this)).start();
        } catch (Exception e) {
            // A failure while opening or copying shows the exception message in place of the
            // description. Because it happens before showProgress, no dialog or worker is started.
            descView.setText("" + e.getMessage());
        }
    }

    public void showProgress(boolean show) {
        if (show) progressDialog.show();
        else progressDialog.dismiss();
    }

    // Reads and checks the sheet (worker thread); fills rows and the log.
    public void loadExcelData() {
        // Resets the state of any earlier pick, so a second file is checked from scratch.
        rows.clear();
        logBuilder.setLength(0);
        insertedCount = 0;
        try {
            FileInputStream in = new FileInputStream(excelFile);
            Sheet sheet = new HSSFWorkbook(in).getSheetAt(0);
            in.close();
            List<String> seen = new ArrayList<String>();
            // Row 0 holds the titles, so r starts at 1; getLastRowNum is inclusive. Messages print
            // r + 1, the number the spreadsheet shows, so r = 1 is reported as row 2.
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                // Missing rows and rows whose first cell is blank are skipped without a message.
                if (row == null) continue;
                String name = cellText(row, 0).trim();
                if (name.equals("")) continue;
                String second = cellText(row, 1).trim();
                String third = cellText(row, 2).trim();
                String fourth = cellText(row, 3).trim();
                // A name already in the table, or already accepted from this sheet, is rejected.
                // If name A is on rows 2 and 5, row 2 is kept and row 5 is logged. seen holds only
                // accepted names, so a repeat of a row rejected for bad numbers can still pass.
                if (seen.contains(name) || exists(name)) {
                    logBuilder.append(getString(R.string.excel_row)).append(' ').append(r + 1).append(": ")
                            .append(name).append(' ').append(getString(R.string.excel_exists)).append('\n');
                    continue;
                }
                // Only items need a numeric price and opening quantity. A blank cell counts as a
                // number and is saved as 0.
                if (loaderId == 1 && (!isNumber(third) || !isNumber(fourth))) {
                    logBuilder.append(getString(R.string.excel_row)).append(' ').append(r + 1).append(": ")
                            .append(getString(R.string.excel_not_number)).append('\n');
                    continue;
                }
                seen.add(name);
                rows.add(new CustomerRecord(String.valueOf(r + 1), name, second, third, fourth, ""));
            }
        } catch (Exception e) {
            // An error keeps the rows accepted before it and adds one line to the log.
            logBuilder.append(getString(R.string.excel_bad_file)).append(' ').append(e.getMessage()).append('\n');
        }
    }

    public void showValidationResult() {
        descView.setText(getString(R.string.excel_valid_rows) + " " + rows.size() + "\n" + logBuilder.toString());
        // Save stays disabled when no row passed.
        saveButton.setEnabled(rows.size() > 0);
    }

    public void startSaveTask() {
        saveButton.setEnabled(false);
        showProgress(true);
        new Thread(new SaveDataTask(this)).start();
    }

    // Inserts the checked rows (worker thread); counts the rows written.
    public void saveImportedData() {
        // Each insert is tried on its own. A failing row is logged with its sheet row number and
        // the loop continues, and insertedCount counts only successes.
        insertedCount = 0;
        for (CustomerRecord row : rows) {
            try {
                if (loaderId == 1) {
                    // Items get item_type_id 1 and SQLite's current date, which is in UTC for
                    // 'now'. A blank price or quantity becomes 0 via toNumber.
                    dbHelper.execSql("insert into items (name, barcode, price, o_qty, item_type_id, o_date_)"
                                    + " values (?, ?, ?, ?, 1, strftime('%Y-%m-%d','now'))",
                            new Object[]{row.getF1(), row.getF2(), toNumber(row.getF3()), toNumber(row.getF4())});
                } else {
                    // Customers get g_id 0, cus_type_id 6 and accountId; the fourth column is not
                    // stored.
                    dbHelper.execSql("insert into customers (name, gsm, address, g_id, cus_type_id, acc_p_id) values (?, ?, ?, 0, 6, ?)",
                            new Object[]{row.getF1(), row.getF2(), row.getF3(), accountId});
                }
                insertedCount++;
            } catch (Exception e) {
                logBuilder.append(getString(R.string.excel_row)).append(' ').append(row.getId()).append(": ").append(e.getMessage()).append('\n');
            }
        }
    }

    public boolean exists(String name) {
        // The exact-name lookup goes to the table that loaderId selects, matching the table the
        // rows will be inserted into.
        Cursor c = dbHelper.rawQuery(loaderId == 1 ? "select 1 from items where name = ?" : "select 1 from customers where name = ?",
                new String[]{name});
        boolean found = c.getCount() > 0;
        c.close();
        return found;
    }

    public static String cellText(Row row, int column) {
        Cell cell = row.getCell(column);
        if (cell == null) return "";
        if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
            double value = cell.getNumericCellValue();
            // Whole numbers lose the fraction: 12.0 gives "12" while 12.5 stays "12.5". Numeric
            // barcodes or phone numbers therefore don't gain ".0".
            return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        }
        if (cell.getCellType() == Cell.CELL_TYPE_STRING) return cell.getStringCellValue();
        // Formula, boolean, blank and error cells all read as empty text.
        return "";
    }

    public static boolean isNumber(String text) {
        // Empty text passes as a number so optional cells are accepted; toNumber later turns it
        // into 0.
        if (text.equals("")) return true;
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static double toNumber(String text) {
        return text.equals("") ? 0 : Double.parseDouble(text);
    }
}
