/*
 * Shows Department entries in a RecyclerView with one highlighted row and reports taps to a
 * caller-supplied listener. The highlighted row is the one whose holder position equals
 * mSelectedPosition. That position starts from the constructor and can be moved by
 * getSelectedItemFromListBySeqID or by a tap. A tap repaints the old and new rows and then hands
 * the tapped department to the listener. The list is kept by reference, and setmItemsNameList
 * swaps it and redraws every row.
 */
package com.obrivex.tagging.ui.taglist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.tagging.R;
import com.obrivex.tagging.model.tags.add_tag_data.Department;

import java.util.ArrayList;
import java.util.List;

public class HorizontalDepartmentAdapter extends RecyclerView.Adapter<HorizontalDepartmentAdapter.DepartmentViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Held by reference, not copied. getItemCount dereferences it without a check, so it must not
     * be null even though onBindViewHolder guards against null.
     */
    private List<Department> mItemsNameList = new ArrayList<>();

    Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Index of the highlighted row. It is not checked against the list size, so after a list swap
     * it may point past the end and then no row is highlighted.
     */
    private int mSelectedPosition = 0;

    public HorizontalDepartmentAdapter(Context context, List<Department> itemNameList,
                                       OnItemClickListener onItemClickListener, int selectedPosition) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = itemNameList;
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        mSelectedPosition = selectedPosition;
    }

    /**
     * The selection index is kept as it is, so after the swap it refers to whatever department now
     * sits at that index.
     */
    public void setmItemsNameList(List<Department> itemNameList) {
        this.mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.single_item_department_filter, parent, false);
        return new DepartmentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentViewHolder holder, final int position) {
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }

    /**
     * Linear scan that skips entries with a null SEQ_ID, and the first match wins. For SEQ_IDs
     * [null, 4, 7] and selectedSeq 7 it stores and returns 2. With no match it returns 0, which
     * looks the same as a match at index 0, and it leaves mSelectedPosition unchanged. It does not
     * notify the adapter, so visible rows show the new highlight only after they are rebound.
     */
    public int getSelectedItemFromListBySeqID(int selectedSeq) {
        for (int i = 0; i < mItemsNameList.size(); i++) {
            if (mItemsNameList.get(i).getSEQ_ID() != null) {
                if (selectedSeq == mItemsNameList.get(i).getSEQ_ID()) {
                    mSelectedPosition = i;
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position. onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    class DepartmentViewHolder extends RecyclerView.ViewHolder {

        TextView txt_department_name;

        public DepartmentViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_department_name = itemView.findViewById(R.id.txt_department_name);
        }

        public void bind(final Department item, final OnItemClickListener listener) {

            try {
                if (item.getDEPARTMENT_NAME() != null) {
                    txt_department_name.setText(item.getDEPARTMENT_NAME());

                    // getPosition gives the holder's layout position, which is compared with the
                    // stored selection to choose between the highlight drawable and plain white.
                    if (mSelectedPosition == getPosition()) {
                        itemView.setBackground(mContext.getResources().getDrawable(R.drawable.rectangle_bg));
                    } else {
                        itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }

                    // The literal is lowercased and then compared ignoring case, so "MECHANICAL"
                    // and "mechanical" both match. Other names get no icon here.
                    if (item.getDEPARTMENT_NAME().equalsIgnoreCase("Mechanical".toLowerCase())) {
                        txt_department_name.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_mechanical), null, null, null);
                    } else if (item.getDEPARTMENT_NAME().equalsIgnoreCase("Electrical".toLowerCase())) {
                        txt_department_name.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_electricity), null, null, null);
                    }


                }
            } catch (Exception e) {
                // Any exception in the styling above is only printed. The click listener below is
                // still attached.
                if (e != null) {
                    e.printStackTrace();
                }
            }
            // The old row is notified before mSelectedPosition is overwritten, so it rebinds
            // without the highlight. The new row is then notified so it rebinds with the
            // highlight, and only after that is the listener called.
            this.itemView.setOnClickListener(v -> {
                notifyItemChanged(mSelectedPosition);
                mSelectedPosition = getAdapterPosition();
                notifyItemChanged(mSelectedPosition);
                listener.onItemClick(item);
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(Department item);
    }
}
