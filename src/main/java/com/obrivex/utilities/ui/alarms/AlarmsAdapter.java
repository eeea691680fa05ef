/*
 * Binds a list of alarm records to rows of a RecyclerView: each row shows node name, area name, an
 * Active or Inactive status, the alarm date and, when present, a reason. The adapter keeps the
 * list reference it is given, and setListingResponseList swaps in a new list and redraws every
 * row. A tap on a row hands that row's alarm to the OnItemClickListener supplied by the owner,
 * which AlarmsFragment uses to open its reason dialog.
 */
package com.obrivex.utilities.ui.alarms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.utilities.R;
import com.obrivex.utilities.model.alarms.AlarmsResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlarmsAdapter extends RecyclerView.Adapter<AlarmsAdapter.AlarmsViewHolder> {
    private final LayoutInflater mInflater;
    private List<AlarmsResponse> mItemsNameList = new ArrayList<>();
    Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public AlarmsAdapter(Context mContext, List<AlarmsResponse> alarmsResponseList,
                         OnItemClickListener onItemClickListener) {
        mInflater = LayoutInflater.from(mContext);
        this.mItemsNameList = alarmsResponseList;
        this.mContext = mContext;
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setListingResponseList(List<AlarmsResponse> alarmsResponseList) {
        this.mItemsNameList = alarmsResponseList;
        notifyDataSetChanged();
    }


    @Override
    public AlarmsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.single_item_alarms, parent, false);
        return new AlarmsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AlarmsViewHolder holder, int position) {
        // Skips binding when the list is null, leaving the recycled row with whatever it last
        // showed.
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener);
        }
    }

    private void setItemNameList(List<AlarmsResponse> itemNameList) {
        mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(AlarmsResponse item);
    }

    class AlarmsViewHolder extends RecyclerView.ViewHolder {
        TextView txt_node_name, txt_area_name, txt_reason, txt_date, txt_status;

        public AlarmsViewHolder(View itemView) {
            super(itemView);
            this.txt_node_name = itemView.findViewById(R.id.txt_node_name);
            this.txt_area_name = itemView.findViewById(R.id.txt_area_name);
            this.txt_reason = itemView.findViewById(R.id.txt_reason);
            this.txt_date = itemView.findViewById(R.id.txt_date);
            this.txt_status = itemView.findViewById(R.id.txt_status);
        }

        public void bind(final AlarmsResponse alarmsResponse, final OnItemClickListener onItemClickListener) {
            try {

                txt_node_name.setText(alarmsResponse.getNODE_NAME());
                txt_area_name.setText(alarmsResponse.getAREA_NAME());
                // A null ACTIVE counts as inactive, so only an explicit true shows "Active".
                if (alarmsResponse.getACTIVE() != null && alarmsResponse.getACTIVE()) {
                    txt_status.setText("Active");
                } else {
                    txt_status.setText("Inactive");
                }
                // Each field is set in both branches because holders are recycled; leaving one
                // unset would let a row show the date or reason of an earlier alarm.
                if (alarmsResponse.getDATE_AND_TIME() != null) {
                    // The ISO 8601 string is parsed by UtilClass and shown as day-month-year
                    // separated by hyphens, without the time.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date dateSelected = UtilClass.fromISO8601ToDate(alarmsResponse.getDATE_AND_TIME());
                    txt_date.setText(simpleDateFormat.format(dateSelected));
                } else {
                    txt_date.setText("");
                }
                if (alarmsResponse.getREASON() != null) {
                    txt_reason.setText(alarmsResponse.getREASON());
                    txt_reason.setVisibility(View.VISIBLE);

                } else {
                    // GONE rather than INVISIBLE removes the reason's space from the row when
                    // there is none.
                    txt_reason.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                if (e != null)
                    e.printStackTrace();
            }

            // Registered outside the try, so the row stays clickable even when filling one of its
            // fields throws.
            itemView.setOnClickListener(view -> onItemClickListener.onItemClick(alarmsResponse));
        }

    }

}
