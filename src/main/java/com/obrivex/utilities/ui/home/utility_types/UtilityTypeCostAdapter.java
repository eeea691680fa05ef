/*
 * Binds a list of utility cost entries to rows of single_item_utility_cost, one row per entry,
 * showing the cost type name and the cost to two decimals. The list comes in through the
 * constructor, which the fragment calls anew each time it fills the cost tab. Each bound row sends
 * a tap to the given OnItemClickListener with that row's entry.
 */
package com.obrivex.utilities.ui.home.utility_types;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.utilities.R;
import com.obrivex.utilities.model.home.UtilityDashboardResponse;

import java.util.ArrayList;
import java.util.List;

public class UtilityTypeCostAdapter extends RecyclerView.Adapter<UtilityTypeCostAdapter.UtilityTypesViewHolder> {

    private final LayoutInflater mInflater;
    private List<UtilityDashboardResponse.UtilityTypeCost> mItemsNameList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    Context mContext;

    /**
     * Constructor for setting adapter
     * @param context
     * @param namesList
     */
    public UtilityTypeCostAdapter(Context context, List<UtilityDashboardResponse.UtilityTypeCost> namesList, OnItemClickListener onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        // Keeps the caller's list reference, not a copy, so rows show the caller's list as it is
        // when they are bound.
        this.mItemsNameList = namesList;
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public UtilityTypesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, because RecyclerView adds them
        // itself.
        View mViewItem = mInflater.inflate(R.layout.single_item_utility_cost, parent, false);
        return new UtilityTypeCostAdapter.UtilityTypesViewHolder(mViewItem);
    }

    @Override
    public void onBindViewHolder(UtilityTypesViewHolder holder, int position) {
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener);
        }
    }

    private void setItemNameList(List<UtilityDashboardResponse.UtilityTypeCost> namesList){
        mItemsNameList = namesList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }

    class UtilityTypesViewHolder extends RecyclerView.ViewHolder {
        TextView txt_utility_type_name, txt_utility_type_cost;

        /**
         * Constructor method
         * @param itemView
         */
        public UtilityTypesViewHolder(View itemView) {
            super(itemView);
            txt_utility_type_name = (TextView) itemView.findViewById(R.id.txt_utility_type_name);
            txt_utility_type_cost = (TextView) itemView.findViewById(R.id.txt_utility_type_cost);
        }

        /**
         * Method used to display the data on screen
         */
        public void bind(final UtilityDashboardResponse.UtilityTypeCost utility_type, final OnItemClickListener listener) {
            try {
                // When a field is null the TextView is cleared, so a recycled row does not keep the
                // text from its previous item.
                if (utility_type.getCOST_TYPE() != null) {
                    txt_utility_type_name.setText(utility_type.getCOST_TYPE());
                    txt_utility_type_name.setText(utility_type.getCOST_TYPE());
                } else {
                    txt_utility_type_name.setText("");
                }

                if (utility_type.getCOST() != null) {
                    // Formats to two decimals in the default locale, so 3.5 becomes "Cost: 3.50";
                    // a locale with a decimal comma shows a comma.
                    String costToDisplay = String.format("Cost: %.2f", utility_type.getCOST());
                    txt_utility_type_cost.setText(costToDisplay);
                } else {
                    txt_utility_type_cost.setText("");
                }

            } catch (Exception e) { if (e != null) { e.printStackTrace(); }}

            // Set on every bind, replacing the handler left from the row's previous item, so a tap
            // reports the entry now shown; it is attached even after a caught bind error.
            itemView.setOnClickListener(v -> listener.onItemClick(utility_type));
        }
    }

    /**
     * Callers receive the tapped cost entry; HomeeFragment implements this with an empty handler.
     */
    public interface OnItemClickListener {
        void onItemClick(UtilityDashboardResponse.UtilityTypeCost utility_type);
    }
}
