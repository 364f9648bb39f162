/*
 * Positive-button handler of a confirm dialog that asks the host's activity to delete the selected
 * entries. If that call throws, it shows a long "SQL Error." toast instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

public class CommitClickListener implements
	    android.content.DialogInterface.OnClickListener {
  public final ConfirmDialogHost owner;
  
  public CommitClickListener(ConfirmDialogHost outer) {
	owner = outer;
	}

  @Override
  public void onClick(DialogInterface dialog, int which) {
     try {
    	 owner.activity.deleteSelected();
     } catch (Exception e) {
    	 Toast.makeText(owner.activity.getApplicationContext(), "SQL Error.", Toast.LENGTH_LONG).show();
     }
  }
};
