/*
 * Binds utility-type entries to the horizontal cards, colouring each card and adding its unit by
 * name, and reports taps to the listener. One position is tracked as selected; it starts at 0 and
 * moves on a tap or through a name lookup. Because bind reads that position, a card rebound after
 * a change gets the new highlight. Every position has its own view type, so holders are not shared
 * between positions.
 */
package com.obrivex.utilities.ui.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.AppConstants;
import com.obrivex.utilities.R;
import com.obrivex.utilities.model.summary.DailySummaryResponse;

import java.util.ArrayList;
import java.util.List;

public class DailyAreaUtilityTypeAdapter extends RecyclerView.Adapter<DailyAreaUtilityTypeAdapter.DailyAreaSummaryViewHolder> {

    /**
     * Replaced by the list given to the constructor; the adapter keeps that list rather than a
     * copy made here.
     */
    private List<DailySummaryResponse.UtilityType> mItemsNameList = new ArrayList<>();
    Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Index of the highlighted card, read by bind and changed by taps and name lookups.
     */
    private int mSelectedPosition = 0;
    private OnItemClickListener mOnItemClickListener;

    public DailyAreaUtilityTypeAdapter(Context context, List<DailySummaryResponse.UtilityType> mItemsNameList, OnItemClickListener onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = mItemsNameList;
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public DailyAreaSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = mInflater.inflate(R.layout.single_item_utilitytype_filter, parent, false);
        return new DailyAreaUtilityTypeAdapter.DailyAreaSummaryViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(DailyAreaSummaryViewHolder holder, int position) {
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener);
        }
    }

    private void setItemNameList(List<DailySummaryResponse.UtilityType> itemNameList) {
        this.mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }

    /**
     * Returns the index of the first card whose name equals the given name ignoring case, skipping
     * cards with null names, and makes it the highlighted card; for example "steam" in Water,
     * Steam, Electricity, Air gives 1. With no match it returns 0 and leaves the highlight as it
     * was.
     */
    public int getSelectedItemFromListByTypeName(String name) {
        for (int x = 0; x < mItemsNameList.size(); x++) {
            if (mItemsNameList.get(x).getTYPE_NAME() == null)
                continue;
            if (name.equalsIgnoreCase(mItemsNameList.get(x).getTYPE_NAME())) {
                mSelectedPosition = x;
                return x;
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every card its own view type, so a holder is created for
        // each position instead of being recycled across positions.
        return position;
    }

    /**
     * Holds one card's label; bind restyles it for the entry at its position.
     */
    class DailyAreaSummaryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_utility_type;

        public DailyAreaSummaryViewHolder(View itemView) {
            super(itemView);
            txt_utility_type = itemView.findViewById(R.id.txt_utility_type);
        }

        public void bind(final DailySummaryResponse.UtilityType utilityType, final OnItemClickListener onItemClickListener) {
            try {
                // A card with a null value or name gets no text or highlight, but still gets the
                // click listener below, since that is set outside the try.
                if (utilityType.getVALUE() != null
                        && utilityType.getTYPE_NAME() != null) {
                    // Same name order as the header: the first of water, steam, air or electricity
                    // contained in the name, ignoring case, picks the icon, colour and unit line.
                    if (utilityType.getTYPE_NAME().toLowerCase().contains(AppConstants.UTILITY_TYPE_WATER.toLowerCase())) {
                        txt_utility_type.setTextColor(mContext.getResources().getColor(R.color.color_water_2020_chart));
                        txt_utility_type.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_water), null, null, null);
                        txt_utility_type.setCompoundDrawablePadding(5);
                        txt_utility_type.setText(utilityType.getTYPE_NAME() + ": " + utilityType.getVALUE() + "\n(M\u00B3/Ton)");
                    } else if (utilityType.getTYPE_NAME().toLowerCase().contains(AppConstants.UTILITY_TYPE_STEAM.toLowerCase())) {
                        txt_utility_type.setTextColor(mContext.getResources().getColor(R.color.color_steam_2020_chart));
                        txt_utility_type.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_steam), null, null, null);
                        txt_utility_type.setCompoundDrawablePadding(5);
                        txt_utility_type.setText(utilityType.getTYPE_NAME() + ": " + utilityType.getVALUE() + "\n(Ton/Ton)");
                    } else if (utilityType.getTYPE_NAME().toLowerCase().contains(AppConstants.UTILITY_TYPE_AIR.toLowerCase())) {
                        txt_utility_type.setTextColor(mContext.getResources().getColor(R.color.color_air_2020_chart));
                        txt_utility_type.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_air), null, null, null);
                        txt_utility_type.setCompoundDrawablePadding(5);
                        txt_utility_type.setText(utilityType.getTYPE_NAME() + ": " + utilityType.getVALUE() + "\n(M\u00B3/Ton)");
                    } else if (utilityType.getTYPE_NAME().toLowerCase().contains(AppConstants.UTILITY_TYPE_ELECTRICITY.toLowerCase())) {
                        txt_utility_type.setTextColor(mContext.getResources().getColor(R.color.color_electricity_2020_chart));
                        txt_utility_type.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_electricity), null, null, null);
                        txt_utility_type.setCompoundDrawablePadding(5);
                        txt_utility_type.setText(utilityType.getTYPE_NAME() + ": " + utilityType.getVALUE() + "\n(KWh/Ton)");
                    }
                    else {
                        txt_utility_type.setText(utilityType.getTYPE_NAME() + ": " + utilityType.getVALUE());
                    }
                    // Highlight the selected card
                    if (mSelectedPosition == getPosition()) {
                        itemView.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_bg));
                    } else {
                        itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            } catch (Exception ex) {
                if(ex != null) {
                    ex.printStackTrace();
                }
            }
            // Both the old and the new index are rebound so the highlight moves off one card and
            // onto the other; the adapter position is read at tap time, and the listener gets the
            // entry this holder was last bound with.
            itemView.setOnClickListener(view -> {
                notifyItemChanged(mSelectedPosition);
                mSelectedPosition = getAdapterPosition();
                notifyItemChanged(mSelectedPosition);
                onItemClickListener.onItemClick(utilityType);
            });

        }
    }

    /**
     * Implemented by the host screen to learn which utility type was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(DailySummaryResponse.UtilityType item);
    }
}
