/*
 * Dialog click listener tied to a DialogOwner; onClick ignores its arguments and does nothing.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogOwnerCancelListener implements DialogInterface.OnClickListener
{

	public final DialogOwner owner;
		
	public DialogOwnerCancelListener(DialogOwner d){
		owner = d;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}

}
