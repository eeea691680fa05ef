/*
 * Shows TagClassification entries in a RecyclerView as buttons labelled with their type name.
 * Types "A", "B" and "C" each get their own background, and the tapped row is drawn larger with
 * dark grey text. No row is selected at first. Each bind also checks the item's SEQ_ID against the
 * id passed to the constructor and records the matching adapter position, which callers read
 * through getSeqIDItemPosition once that row has been bound. A tap repaints the old and new rows
 * and then passes the item to the listener.
 */
package com.obrivex.tagging.ui.taglist.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.tagging.R;
import com.obrivex.tagging.model.tags.add_tag_data.TagClassification;

import java.util.ArrayList;
import java.util.List;

public class TagClassificationAdapter extends RecyclerView.Adapter<TagClassificationAdapter.TagClassificationViewHolder> {

    private final LayoutInflater mInflater;
    private List<TagClassification> mItemsNameList = new ArrayList<>();
    Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no row is selected, so every row starts with the small white style.
     */
    private int mSelectedPosition = -1;
    /**
     * Stays 0 until a bound row matches previouslySelectedTagID, so its value depends on which
     * rows have been bound so far.
     */
    private Integer seqIDItemPosition = 0;
    /**
     * When null, the position lookup in bind is skipped entirely.
     */
    private Integer previouslySelectedTagID;

    public TagClassificationAdapter(Context context, List<TagClassification> itemNameList,
                                    OnItemClickListener onItemClickListener, Integer previouslySelectedTagID) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = itemNameList;
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        this.previouslySelectedTagID = previouslySelectedTagID;
    }

    /**
     * Replaces the list and redraws it. The selection index and the recorded seq-id position are
     * left as they were.
     */
    public void setListingResponseList(List<TagClassification> completedTagsByAreaList) {
        this.mItemsNameList = completedTagsByAreaList;
        notifyDataSetChanged();
    }
    public Integer getSeqIDItemPosition() {
        return seqIDItemPosition;
    }
    @NonNull
    @Override
    public TagClassificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.single_task_type_layout, parent, false);
        return new TagClassificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TagClassificationViewHolder holder, final int position) {
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener);
        }
    }

    private void setItemNameList(List<TagClassification> itemNameList) {
        this.mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }


    public class TagClassificationViewHolder extends RecyclerView.ViewHolder {

        public Button button_name;

        public TagClassificationViewHolder(@NonNull View itemView) {
            super(itemView);
            button_name = itemView.findViewById(R.id.txt_button_name);
        }

        public void bind(final TagClassification item, final OnItemClickListener listener) {

            try {

                // Integer.equals compares values, so a boxed SEQ_ID with the same number matches
                // even if it is a different object.
                if (previouslySelectedTagID != null) {
                    if (previouslySelectedTagID.equals(item.getSEQ_ID())) {
                        seqIDItemPosition = getAdapterPosition();
                    }
                }
                // Matching is exact and case-sensitive. A null type name throws here and is caught
                // below, leaving the button unstyled and without new text. Names other than A, B
                // and C keep whatever size, background and colour this recycled holder had before.
                if (item.getTYPE_NAME().equals("A")) {
                    // getDimension already returns pixels, so COMPLEX_UNIT_PX applies them
                    // unscaled: the selected row gets _12sdp and every other row gets _9sdp.
                    button_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectedPosition == getPosition() ? mContext.getResources().getDimension(R.dimen._12sdp) : mContext.getResources().getDimension(R.dimen._9sdp));
                    button_name.setBackgroundResource(R.drawable.ic_rectangle_tagtype_a);
                    button_name.setTextColor(mSelectedPosition == getPosition() ? mContext.getResources().getColor(R.color.darkGrey) : mContext.getResources().getColor(R.color.white));

                } else if (item.getTYPE_NAME().equals("B")) {
                    button_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectedPosition == getPosition() ? mContext.getResources().getDimension(R.dimen._12sdp) : mContext.getResources().getDimension(R.dimen._9sdp));
                    button_name.setBackgroundResource(R.drawable.ic_rectangle_tagtype_b);
                    button_name.setTextColor(mSelectedPosition == getPosition() ? mContext.getResources().getColor(R.color.darkGrey) : mContext.getResources().getColor(R.color.white));

                } else if (item.getTYPE_NAME().equals("C")) {
                    button_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectedPosition == getPosition() ? mContext.getResources().getDimension(R.dimen._12sdp) : mContext.getResources().getDimension(R.dimen._9sdp));
                    button_name.setBackgroundResource(R.drawable.ic_rectangle_tagtype_c);
                    button_name.setTextColor(mSelectedPosition == getPosition() ? mContext.getResources().getColor(R.color.darkGrey) : mContext.getResources().getColor(R.color.white));

                }
                // The button text is the type name itself, for example "B".
                button_name.setText(item.getTYPE_NAME());

            } catch (Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
            // The listener is set on the button, not on the whole row. The old row is refreshed
            // before the index changes so it loses the selected style, and the listener runs after
            // both refreshes.
            this.button_name.setOnClickListener(v -> {
                notifyItemChanged(mSelectedPosition);
                mSelectedPosition = getAdapterPosition();
                notifyItemChanged(mSelectedPosition);
                listener.onItemClick(item);
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(TagClassification item);
    }
}
