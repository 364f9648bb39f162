/*
 * TextWatcher on an EditText that, on each edit, records the time and starts a background thread
 * running DelayedTextClearTask if none is set. reformat detaches this watcher, hands an
 * ItemRemarkLoader task to the shared TaskExecutor, and then reattaches it. addThousandsSeparators
 * is a standalone helper that puts commas into the integer part of a number string. The static
 * methods expose lastEditTime and let other code replace workerThread.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public class ThousandsSeparatorWatcher implements TextWatcher {
    public boolean active = true ;

    public long lastEditTime;
    public EditText editText;
    public boolean formatting;
    public final Handler handler = new Handler();
    public Thread workerThread ;

    public Runnable formatTask = new DelayedTextClearTask(this);


    public ThousandsSeparatorWatcher(EditText editText) {
            this.editText = editText;
            formatting = false;
        }

    public static long getLastEditTime(ThousandsSeparatorWatcher watcher) {
        return watcher.lastEditTime;
    }

    public static String addThousandsSeparators(String numStr) {
        // Strings of three characters or fewer are returned unchanged, since they cannot hold a
        // full group.
        if (numStr.length() <= 3) return numStr;

        StringTokenizer tok  = new StringTokenizer(numStr, ".");
        String intPart   = "";
        String fracPart  = "";
        String retval    = "";
        int    intLength = 0;

        // Only the first two dot-separated tokens are kept: 1234.5 gives intPart 1234 and fracPart
        // 5.
        if (tok.countTokens() > 1) {
            intPart   = tok.nextToken();
            fracPart  = tok.nextToken();
        } else {
            intPart = numStr;
        }

        intLength = intPart.length() - 1;

        int returnPosition = 0;

        // An input such as 1234. yields one token, so the trailing dot is put on the end and
        // skipped in the digit loop.
        if (intPart.charAt(intPart.length() - 1) == '.') {
            retval += ".";
            intLength--;
        }

        // Walks the digits from right to left and adds a comma before each further group of three,
        // so 1234567 becomes 1,234,567.
        for (int r = intLength; r >= 0; r--) {
            if (returnPosition == 3) {
                retval         = "," + retval;
                returnPosition = 0;
            }
            retval = intPart.charAt(r) + retval;
            returnPosition++;
        }

        if (fracPart.length() > 0) retval += "." + fracPart;

        return retval;
    }

    public static Thread setWorkerThread(ThousandsSeparatorWatcher watcher, Thread thread) {
        watcher.workerThread = thread;
        return thread;
    }

    public void reformat() {
        try {

            // The watcher is detached while the task is scheduled; if an exception is thrown
            // before the reattach, it is only printed and the watcher stays detached.
            editText.removeTextChangedListener(this);

            LookupState fsl  = new LookupState();
            ItemRemarkLoader task = new ItemRemarkLoader( 17 , editText, fsl);




            TaskExecutor executor = TaskExecutor.getInstance();
            executor.execute(task);


            editText.addTextChangedListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){ }

    @Override
    public void afterTextChanged(Editable e) {
        lastEditTime = System.currentTimeMillis();
        // A worker thread is started only when none is set; later edits just update lastEditTime,
        // which getLastEditTime exposes.
        if (workerThread == null) {
            workerThread = new Thread(formatTask);
            workerThread.start();
        }
    }
}
