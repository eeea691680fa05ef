/*
 * Backs a RecyclerView of checklist rows, each a checkbox labelled with the activity name and an
 * editable description field. The adapter keeps the caller's list by reference and writes user
 * edits straight into its CheckListToSend objects. Description text goes to the item at the
 * holder's current adapter position, and checkbox changes go to the bound item's checked and
 * task-status flags. getCheckListToSendList then returns that same edited list. A row tap is
 * passed to OnItemClickListener with its item.
 */
package com.obrivex.plantmaintenance.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.CheckListToSend;

import java.util.ArrayList;
import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.CheckListViewHolder> {

    Context context;
    private final OnItemClickListener mOnItemClickListener;
    private List<CheckListToSend> checkListToSendList = new ArrayList<>();


    public interface OnItemClickListener {
        void onItemClick(CheckListToSend item);
    }

    public CheckListAdapter(List<CheckListToSend> checkListToSendList, OnItemClickListener onItemClickListener) {
        // The list is stored as given, not copied, so the caller's list and this adapter see the
        // same edits.
        this.checkListToSendList = checkListToSendList;
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CheckListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_checklist,
                parent, false);
        return new CheckListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckListViewHolder holder, int position) {
        holder.bind(checkListToSendList.get(position), mOnItemClickListener);
    }

    /**
     * Returns the live list, including any descriptions and check states the user changed in the
     * rows.
     */
    public List<CheckListToSend> getCheckListToSendList() {
        return checkListToSendList;
    }

    @Override
    public int getItemCount() {
        return checkListToSendList.size();
    }


    public class CheckListViewHolder extends RecyclerView.ViewHolder {

        AppCompatCheckBox cb_checklist;
        EditText et_checklist;
        TextWatcher textWatcher;

        public CheckListViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_checklist = itemView.findViewById(R.id.cb_checklist);
            et_checklist = itemView.findViewById(R.id.et_checklist);
        }

        public void bind(final CheckListToSend checkListToSend, final OnItemClickListener onItemClickListener) {

            try {
                // A recycled holder still carries the watcher from its previous item; removing it
                // first stops the setText below from writing the new item's description into the
                // old row's entry.
                if (textWatcher != null) {
                    et_checklist.removeTextChangedListener(textWatcher);
                }
                et_checklist.setText(checkListToSend.getDESCRIPTION());
                textWatcher = new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Rewrites the whole description on each keystroke, looking the item up by
                        // current position so edits follow the row after list changes.
                        checkListToSendList.get(getAdapterPosition()).
                                setDESCRIPTION(et_checklist.getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                et_checklist.addTextChangedListener(textWatcher);
                cb_checklist.setText(checkListToSend.getACTIVITY_NAME());
                // Detach the listener so restoring the state does not trigger it
                cb_checklist.setOnCheckedChangeListener(null);

                // With the listener detached, restoring the saved state does not write back to
                // checkSendList items.
                cb_checklist.setChecked(checkListToSend.isChecked());

            } catch (Exception ex) {
                if (ex != null) {
                    ex.printStackTrace();
                }
            }
            // Attached outside the try, so the row stays interactive even if an earlier step
            // threw; checked and TASK_STATUS are set to the same value, true when ticked and false
            // when cleared.
            cb_checklist.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                checkListToSend.setChecked(isChecked);

                if (isChecked) {
                    checkListToSend.setTASK_STATUS(true);
                } else {
                    checkListToSend.setTASK_STATUS(false);
                }
            });

            // Replaces any click listener from a previous binding, so the tap reports the item
            // bound last.
            itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(checkListToSend);
            });

        }


    }
}
