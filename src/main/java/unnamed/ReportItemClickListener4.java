/*
 * Turns a click in a report menu list into a navigation action, usually starting an activity with
 * the group id, group name and row title as extras. Two menus share this listener: customerId "0"
 * selects the main-menu mapping and any other value selects the group-level mapping, so the same
 * position leads to different screens. Some positions call openStatement instead of starting an
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Action_list;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bills2;
import info.zalmenia.inventory.activity.Customer_Det_List_edit3;
import info.zalmenia.inventory.activity.Daily_Doc_Report;
import info.zalmenia.inventory.activity.Frag_Report3_item_balance;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.Info_edit3;
import info.zalmenia.inventory.activity.Moves2;
import info.zalmenia.inventory.activity.Revenue_item_Report;
import info.zalmenia.inventory.activity.item_price_exp;

public class ReportItemClickListener4 implements AdapterView.OnItemClickListener {
	

	 public final ReportFragment3 host;
	 
	 public ReportItemClickListener4(ReportFragment3 reportFragment3) {
			host=reportFragment3;
	 }


	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent;
		
		// The row's title text is reused as the title_ or action_text extra.
		TextView txt = (TextView)view.findViewById(R.id.title);
		int TradingTypeId;
		
		if(host.customerId.equals("0")){
	        // Main menu: position 7 opens the item balance report.
	        if (position==7){
				intent = new Intent(host.getActivity(), Frag_Report3_item_balance.class);
				intent.putExtra("g_id", host.customerId);
				intent.putExtra("g_name", host.groupName);
				intent.putExtra("title_", txt.getText());
				host.startActivity(intent);
				return;
	        }
	        if (position==2){
	        	FragmentStatePagerSupport_Main.isMainScreen=false;
				intent = new Intent(host.getActivity(), FragmentStatePagerSupport.class);
				intent.putExtra("screen_no", "2");
				intent.putExtra("g_id", host.customerId);
				intent.putExtra("g_name", host.groupName);
				intent.putExtra("title_", txt.getText());
				// Groups are loaded first so groupBundle and groupItems are current; the extras
				// are added, but an empty group list shows a message and starts nothing.
				host.loadGroups();
				intent.putExtras(host.groupBundle);
				if(host.groupItems.size()==0){
					host.showEmptyMessage();
					return;
				}
				host.startActivity(intent);
				return;
	        }
	        if (position==8){
				intent = new Intent(host.getActivity(), Action_list.class);
				intent.putExtra("action_id", 3);
				intent.putExtra("action_text", txt.getText());
				intent.putExtra("g_id", host.customerId);
				intent.putExtra("g_name", host.groupName);
				host.startActivity(intent);
				return;
	        }
	        // Positions 1 and 3 skip this block and go on to the bills screen below.
	        if(position != 1 && position != 3){
	        	if(position == 5){
	        		// Position 5 opens the statement directly, with no activity started here.
	        		host.dbHelper.openStatement(host.getActivity(), host.customerId, host.groupName, true);
	        		return;
	        	}
				if (position==4){
					intent = new Intent(host.getActivity(), Info_edit3.class);
					intent.putExtra("action_type", 1);
					intent.putExtra("action_text", txt.getText().toString());
				}
				else if(position == 6){
					intent = new Intent(host.getActivity(), item_price_exp.class);
		
					intent.putExtra("action_id", 2);
					intent.putExtra("action_text", txt.getText());
		        }
				else if(position == 0){
					intent = new Intent(host.getActivity(), Daily_Doc_Report.class);
					intent.putExtra("g_id", host.customerId);
					intent.putExtra("g_name", host.groupName);
					// The title comes from the first titles4 entry with a fixed prefix removed,
					// not from the clicked row.
					String text=host.getResources().getStringArray(info.zalmenia.inventory.R.array.titles4)[0].toString();
					intent.putExtra("title_",text.replaceAll("\u062a\u0642\u0631\u064a\u0631 -", ""));
				}
				else{
					// Any position not handled above (for example 9) returns here without starting
					// anything.
					if(position != 2)
						return;
					intent = new Intent(host.getActivity(), Customer_Det_List_edit3.class);
				}
				host.startActivity(intent);
				return;
	        }
        	Bill_edit.editMode=false;
        	// Only positions 1 and 3 get here, so TR_TYPE is "1" for position 1 and "2" for
        	// position 3, for example position 3 gives "2".
        	intent = new Intent(host.getActivity(), position!=5?Bills2.class:Moves2.class);
			TradingTypeId=3;
			if(position== 3)
				TradingTypeId=2;
			else if(position == 1)
				TradingTypeId=1;
			else if(position != 5)
				TradingTypeId=0;
			
			// The saved list position is reset so Bills2 opens at the top.
			Bills2.savedListPosition=0;
			intent.putExtra("TR_TYPE", String.valueOf(TradingTypeId));
			intent.putExtra("g_id", host.customerId);
			intent.putExtra("g_name", host.groupName);
			intent.putExtra("title_", txt.getText());
			host.startActivity(intent);

		}
		else{
		// Group menu: position 0 opens Bills2 with TR_TYPE "2" and position 1 with TR_TYPE "1";
		// neither matches the checks below, so each starts one activity.
		if(position == 0||position == 1){
			Bill_edit.editMode=false;
			
			intent = new Intent(host.getActivity(), position==2?Moves2.class:Bills2.class);
			TradingTypeId=0;
			if(position== 0)
				TradingTypeId=2;
			else if(position == 1)
				TradingTypeId=1;
			else if(position == 2)
				TradingTypeId=3;
			
			
			intent.putExtra("TR_TYPE", String.valueOf(TradingTypeId));
			intent.putExtra("g_id", host.customerId);
			intent.putExtra("g_name", host.groupName);
			intent.putExtra("title_", txt.getText());
			host.startActivity(intent);
		}
		
        if(position == 2){
        	host.dbHelper.openStatement(host.getActivity(), host.customerId, host.groupName, true);
        	
        }
        
         if(position == 3){
			intent = new Intent(host.getActivity(), Frag_Report3_item_balance.class);
			intent.putExtra("g_id", host.customerId);
			intent.putExtra("g_name", host.groupName);
			intent.putExtra("title_", txt.getText());
			host.startActivity(intent);
			return;
        }	
        // Position 5 opens pager screen "1", titled with the row text minus the fixed prefix.
        if(position == 5){
			intent = new Intent(host.getActivity(), FragmentStatePagerSupport.class);
			intent.putExtra("screen_no", "1");
			intent.putExtra("g_id", host.customerId);
			intent.putExtra("g_name", host.groupName);
			
				String text=txt.getText().toString();
				intent.putExtra("title_",text.replaceAll("\u062a\u0642\u0631\u064a\u0631 -", ""));
				
			host.startActivity(intent);
        }
        else if(position == 4){
        	intent = new Intent(host.getActivity(), Revenue_item_Report.class);
			intent.putExtra("g_id", host.customerId);
			intent.putExtra("g_name", host.groupName);
			intent.putExtra("title_", txt.getText().toString().replaceAll("\u062a\u0642\u0631\u064a\u0631 -", ""));
			// TR_TYPE here is the position itself, so it is always "4".
			intent.putExtra("TR_TYPE", String.valueOf(position));
			host.startActivity(intent);
        }
        
		}
	}

}
