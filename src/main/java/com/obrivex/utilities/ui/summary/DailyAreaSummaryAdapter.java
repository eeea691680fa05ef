/*
 * Shows one row per DailySummaryResponse.TypeSummary, with the area name and a unit suffix, a red
 * or green light, and five labelled figures, and passes a tap on a row to an OnItemClickListener.
 * The constructor stores the list, the context and the listener. onBindViewHolder hands each item
 * and the listener to the holder's bind method, which does all the formatting. The unit suffix
 * depends on the item's type name, matched case-insensitively against AppConstants, and on its
 * exact area name. The light compares DTD with TARGET.
 */
package com.obrivex.utilities.ui.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.AppConstants;
import com.obrivex.utilities.R;
import com.obrivex.utilities.model.summary.DailySummaryResponse;

import java.util.ArrayList;
import java.util.List;

public class DailyAreaSummaryAdapter extends RecyclerView.Adapter<DailyAreaSummaryAdapter.DailyAreaSummaryViewHolder> {

    private List<DailySummaryResponse.TypeSummary> mItemsNameList = new ArrayList<>();
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater mInflater;
    Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public DailyAreaSummaryAdapter(Context context, List<DailySummaryResponse.TypeSummary> itemNameList, OnItemClickListener onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = itemNameList;
        mContext = context;
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the TypeSummary of the tapped row, which is the same object that was bound to that
     * row.
     */
    public interface OnItemClickListener {
        void onItemClick(DailySummaryResponse.TypeSummary typeSummary);
    }

    @NonNull
    @Override
    public DailyAreaSummaryAdapter.DailyAreaSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.single_item_area_daily_summary, parent, false);
        return new DailyAreaSummaryAdapter.DailyAreaSummaryViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull DailyAreaSummaryAdapter.DailyAreaSummaryViewHolder holder, int position) {
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener);
        }

    }

    private void setItemNameList(List<DailySummaryResponse.TypeSummary> itemNameList) {
        mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }


    class DailyAreaSummaryViewHolder extends RecyclerView.ViewHolder {
        TextView txt_area_name, txt_dtd, txt_wtd, txt_mtd, txt_ytd, txt_target;

        public DailyAreaSummaryViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_area_name = itemView.findViewById(R.id.txt_area_name);
            txt_target = itemView.findViewById(R.id.txt_target);
            txt_dtd = itemView.findViewById(R.id.txt_dtd);
            txt_wtd = itemView.findViewById(R.id.txt_wtd);
            txt_mtd = itemView.findViewById(R.id.txt_mtd);
            txt_ytd = itemView.findViewById(R.id.txt_ytd);
        }

        /**
         * All text formatting runs inside the try, so an exception there, such as a null type or
         * area name, stops the remaining setText calls. The row can then keep text from the item
         * its holder showed before. The click listener is set after the try and is attached either
         * way.
         */
        public void bind(DailySummaryResponse.TypeSummary typeSummary, OnItemClickListener onItemClickListener) {
            try {
                // Production areas are reported per ton, the rest in absolute units
                if (typeSummary.getTYPE_NAME().equalsIgnoreCase(AppConstants.UTILITY_TYPE_WATER)) {
                    // The switch matches area names exactly and case-sensitively, unlike the type
                    // name. For water, "Mayo" shows "Mayo (M³/Ton)" while an area not listed, such
                    // as "Boiler", shows "Boiler (M³)".
                    switch (typeSummary.getAREA_NAME()) {
                        case "Noodle 1200":
                        case "Ketchup":
                        case "Mayo":
                        case "Noodle 800":
                        case "Noodle 600":
                            txt_area_name.setText(typeSummary.getAREA_NAME() + " (M³/Ton)");
                            break;

                        default:
                            txt_area_name.setText(typeSummary.getAREA_NAME() + " (M³)");
                            break;
                    }
                } else if (typeSummary.getTYPE_NAME().equalsIgnoreCase(AppConstants.UTILITY_TYPE_ELECTRICITY)) {
                    // Electricity has its own list: "Noodle" and "Cube" are per ton here, while
                    // "Noodle 800" falls to the default and reads "Noodle 800 (Kwh)".
                    switch (typeSummary.getAREA_NAME()) {
                        case "Noodle 1200":
                        case "Ketchup":
                        case "Mayo":
                        case "Compressed Air":
                        case "Noodle":
                        case "Cube":
                        case "Dry Mix":
                        case "Soup":
                        case "Biomass":
                            txt_area_name.setText(typeSummary.getAREA_NAME() + " (Kwh/Ton)");
                            break;
                        default:
                            txt_area_name.setText(typeSummary.getAREA_NAME() + " (Kwh)");
                            break;
                    }
                } else if (typeSummary.getTYPE_NAME().equalsIgnoreCase(AppConstants.UTILITY_TYPE_STEAM)) {
                    // Steam lists the same five areas as water, giving for example "Ketchup
                    // (Ton/Ton)", and every other area gets "(Ton)".
                    switch (typeSummary.getAREA_NAME()) {
                        case "Noodle 800":
                        case "Noodle 600":
                        case "Ketchup":
                        case "Mayo":
                        case "Noodle 1200":
                            txt_area_name.setText(typeSummary.getAREA_NAME() + " (Ton/Ton)");
                            break;
                        default:
                            txt_area_name.setText(typeSummary.getAREA_NAME() + " (Ton)");
                            break;
                    }
                } else if (typeSummary.getTYPE_NAME().equalsIgnoreCase(AppConstants.UTILITY_TYPE_AIR)) {
                    // Air inverts the pattern, so only the two listed areas get the absolute
                    // "(M³)" and every other area gets "(M³/Ton)".
                    switch (typeSummary.getAREA_NAME()) {
                        case "Flour Coater 1,2":
                        case "Flavour Noodle":
                            txt_area_name.setText(typeSummary.getAREA_NAME() + " (M³)");
                            break;
                        default:
                            txt_area_name.setText(typeSummary.getAREA_NAME() + " (M³/Ton)");
                            break;
                    }
                } else {
                    // Types that match none of the four constants show the bare area name with no
                    // unit.
                    txt_area_name.setText(typeSummary.getAREA_NAME());
                }

                // The light is red only when both values are present and DTD is strictly greater
                // than TARGET, with both values unboxed for the comparison. For example, DTD 12.5
                // against TARGET 10 is red, 10 against 10 is green, and a missing value on either
                // side falls back to green.
                if (typeSummary.getDTD() != null && typeSummary.getTARGET() != null) {
                    if (typeSummary.getDTD() > typeSummary.getTARGET()) {
                        txt_area_name.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_red_light), null, null, null);
                    } else {
                        txt_area_name.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_green_light), null, null, null);
                    }
                } else {
                    txt_area_name.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_green_light), null, null, null);
                }
                // This padding is in raw pixels, not a dimension resource, so its on-screen size
                // varies with screen density.
                txt_area_name.setCompoundDrawablePadding(7);

                // A null value shows the label with no figure.
                if (typeSummary.getDTD() != null) {
                    // The value is appended in its string form, so a DTD of 3.5 reads "DTD: 3.5".
                    txt_dtd.setText("DTD: " + typeSummary.getDTD());
                } else {
                    txt_dtd.setText("DTD: ");
                }

                if (typeSummary.getWTD() != null) {
                    txt_wtd.setText("WTD: " + typeSummary.getWTD());
                } else {
                    txt_wtd.setText("WTD: ");
                }

                if (typeSummary.getMTD() != null) {
                    txt_mtd.setText("MTD: " + typeSummary.getMTD());
                } else {
                    txt_mtd.setText("MTD: ");
                }

                if (typeSummary.getYTD() != null) {
                    txt_ytd.setText("YTD: " + typeSummary.getYTD());
                } else {
                    txt_ytd.setText("YTD: ");
                }

                if (typeSummary.getTARGET() != null) {
                    txt_target.setText("Target: " + typeSummary.getTARGET());
                } else {
                    txt_target.setText("Target: ");
                }
            } catch (Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            // Set again on every bind, so a reused holder reports the item it now shows rather
            // than the one it first displayed.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(typeSummary));
        }
    }
}
