/*
 * Shared click handler for the report screen's item icons. It picks the host method by the clicked
 * view's id: add amount, forward amount, call, help, or the empty view. Clicks from views with any
 * other id do nothing.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;

public class ItemActionClickListener implements View.OnClickListener {
    public final ReportFragment host;

    public ItemActionClickListener(ReportFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.img_add_amount){
            host.amount_add_btn(v);
        } else if(v.getId()== R.id.img_fwd_amount){
            host.forwardAmount(v);
        } else if(v.getId()== R.id.img_call){
            host.call(v);
        } else if(v.getId()== R.id.img_help){
            host.help_btn(v);
        } else if(v.getId()== android.R.id.empty){
            host.emptyAction(v);
        }
    }
}
