/*
 * A click handler that passes the clicked view to Customer_Det_List_edit2.phone_pick_btn, so that
 * method can serve as a View.OnClickListener.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class PhonePickClickListener7
  implements View.OnClickListener
{
	  public final Customer_Det_List_edit2 activity;
	  
	public PhonePickClickListener7(Customer_Det_List_edit2 activity){this.activity =activity;}
	  

  @Override
  public void onClick(View view)
  {
    this.activity.phone_pick_btn(view);
  }
}
