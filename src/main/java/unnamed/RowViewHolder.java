/*
 * Holds one RecyclerView row: an id view and eight text cells found by id in the row layout, which
 * bind fills from a ListItem. The three-argument constructor can also hide two cells and widen a
 * neighbour of each. The layout change is made once, at creation, so a recycled holder keeps that
 * shape.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.zalmenia.inventory.R;

public class RowViewHolder extends RecyclerView.ViewHolder {
    public final TextView idView;
    public final TextView cell1;
    public final TextView cell2;
    public final TextView cell3;
    public final TextView cell4;
    public final TextView cell5;
    public final TextView cell6;
    public final TextView cell7;
    public final TextView cell8;
    public final View itemView;

    public RowViewHolder(final View itemView) {
        super(itemView);
        this.itemView = itemView;
        idView = itemView.findViewById(R.id.id);
        cell1 = itemView.findViewById(R.id.f1);
        cell2 = itemView.findViewById(R.id.f2);
        cell3 = itemView.findViewById(R.id.f3);
        cell4 = itemView.findViewById(R.id.f4);
        cell5 = itemView.findViewById(R.id.f5);
        cell6 = itemView.findViewById(R.id.f6);
        cell7 = itemView.findViewById(R.id.f7);
        cell8 = itemView.findViewById(R.id.f8);
    }

    /**
     * Looks up the same nine views as the other constructor before the flags change the layout.
     */
    public RowViewHolder(View view, boolean remove_3, boolean remove_5) {
        super(view);
        itemView = view;
        idView = itemView.findViewById(R.id.id);
        cell1 = itemView.findViewById(R.id.f1);
        cell2 = itemView.findViewById(R.id.f2);
        cell3 = itemView.findViewById(R.id.f3);
        cell4 = itemView.findViewById(R.id.f4);
        cell5 = itemView.findViewById(R.id.f5);
        cell6 = itemView.findViewById(R.id.f6);
        cell7 = itemView.findViewById(R.id.f7);
        cell8 = itemView.findViewById(R.id.f8);

        if(remove_3)
        {
            cell4.setVisibility(View.GONE);
            // The cast requires the cell's layout parameters to be LinearLayout ones. A weight of
            // 40 sizes cell2 against its siblings' weights, so it takes space the hidden cell4 no
            // longer uses.
            LinearLayout.LayoutParams paramsCell2 = (LinearLayout.LayoutParams) cell2.getLayoutParams();
            paramsCell2.weight=40;
            cell2.setLayoutParams(paramsCell2);
        }

        if(remove_5)
        {
            cell6.setVisibility(View.GONE);
            // The same step for remove_5: cell6 is hidden and cell3 gets weight 40.
            LinearLayout.LayoutParams paramsCell3 = (LinearLayout.LayoutParams) cell3.getLayoutParams();
            paramsCell3.weight=40;
            cell3.setLayoutParams(paramsCell3);
        }
    }

    public void bind(ListItem listItem) {
        // String.valueOf turns the id into text before it is shown.
        idView.setText(String.valueOf(listItem.getId()));
        // Cells are filled in order, field1 into cell1 through field8 into cell8, hidden cells
        // included.
        cell1.setText(listItem.getField1());
        cell2.setText(listItem.getField2());
        cell3.setText(listItem.getField3());
        cell4.setText(listItem.getField4());
        cell5.setText(listItem.getField5());
        cell6.setText(listItem.getField6());
        cell7.setText(listItem.getField7());
        cell8.setText(listItem.getField8());
    }
}
