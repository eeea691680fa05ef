/*
 * Binds closing checklist items to rows with a description and three radio buttons, writing each
 * answer back into the CheckLists object itself. Checking "yes" or "no" sets the status, checked
 * and selected flags and a position on the item, and records it once in selectedChecklists.
 * getLists returns the recorded items that are still selected; the hosting fragment posts that
 * list. Rebinding a row restores its radio state from the status stored on the item.
 */
package com.obrivex.eptw.ui.opened.closure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.eptw.R;
import com.obrivex.eptw.model.new_workpermit.CheckLists;

import java.util.ArrayList;
import java.util.List;

public class ClosingCheckListAdapter extends RecyclerView.Adapter<ClosingCheckListAdapter.ViewHolder> {

    private List<CheckLists> checkLists;
    private final LayoutInflater mInflater;
    private Context context;
    /**
     * Stamped onto every item as it is bound, so each posted item carries the permit id.
     */
    private int workPermitSeqId;
    /**
     * A new entry is skipped when the item is already tracked, so each answered item appears once.
     */
    private List<CheckLists> selectedChecklists = new ArrayList<>();

    public ClosingCheckListAdapter(Context context, List<CheckLists> checkLists, int workPermitSeqId) {
        this.checkLists = checkLists;
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.workPermitSeqId = workPermitSeqId;

    }

    @NonNull
    @Override
    public ClosingCheckListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.single_item_additional_checklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClosingCheckListAdapter.ViewHolder holder, int position) {
        CheckLists checkList = checkLists.get(position);
        holder.bindData(checkList);
    }

    @Override
    public int getItemCount() {
        return checkLists.size();
    }

    /**
     * Returns only answered items whose selected flag is still true. For example, if A was
     * answered "yes" and B was answered "yes" then unchecked, both are tracked but only A is
     * returned. Items never answered are not included.
     */
    public List<CheckLists> getLists() {

        List<CheckLists> list = new ArrayList<>();
        //filter over selected lists
        for (int i = 0; i < selectedChecklists.size(); i++) {
            if (selectedChecklists.get(i).getSelected()) {
                list.add(selectedChecklists.get(i));
            }
        }
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position. That keeps each row's listeners and radio state tied to one item.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_additional_checklist;
        RadioButton rb_yes, rb_no, rb_not_needed;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_additional_checklist = itemView.findViewById(R.id.txt_additional_checklist);
            rb_yes = itemView.findViewById(R.id.rb_yes);
            rb_no = itemView.findViewById(R.id.rb_no);
            rb_not_needed = itemView.findViewById(R.id.rb_not_needed);

        }

        public void bindData(final CheckLists object) {

            // The locale string is matched with contains, so any locale value containing "ur"
            // shows the getDescriptionUrdu text.
            if (AppPreferencesHelper.get().getLanguageLocale().contains("ur")) {
                txt_additional_checklist.setText(object.getDescriptionUrdu());
            } else {
                txt_additional_checklist.setText(object.getDescription());
            }

            // State is restored only when a position is also set. Position is first set by a radio
            // listener, so an item gets both fields when it is answered in this list.
            if (object.getCheckListStatus() != null && object.getPosition() != null) {
                if (object.getCheckListStatus().equalsIgnoreCase("yes")) {
                    rb_yes.setChecked(true);
                } else if (object.getCheckListStatus().equalsIgnoreCase("no")) {
                    rb_no.setChecked(true);
                } else if (object.getCheckListStatus().equalsIgnoreCase("not_needed")) {
                    rb_not_needed.setChecked(true);
                }
            }
            rb_yes.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    object.setCheckListStatus("yes");
                    object.setChecked(true);
                    object.setSelected(true);
                    // The position stored is the total row count, not this row's index. With 12
                    // rows, every answered item gets 12.
                    object.setPosition(getItemCount());

                    // contains relies on CheckLists equality, so answering the same item again
                    // (yes, then no) does not add a second entry.
                    if (selectedChecklists.isEmpty()) {
                        selectedChecklists.add(object);
                    } else {
                        if (selectedChecklists.size() > 0) {
                            int position = selectedChecklists.size() - 1; //-1 Because Collection start from 0
                            if (!selectedChecklists.contains(object)) {
                                selectedChecklists.add(object);
                            }
                        }
                    }
                } else if ("yes".equals(object.getCheckListStatus())) {
                    // Unchecking clears the status and selection but leaves the item in
                    // selectedChecklists; getLists filters it out. A "no" checked just before
                    // keeps its answer.
                    object.setCheckListStatus(null);
                    object.setSelected(false);
                }
            });

            rb_no.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    object.setCheckListStatus("no");
                    // "no" clears the checked flag while still marking the item selected, so
                    // getLists includes "no" answers.
                    object.setChecked(false);
                    object.setSelected(true);
                    object.setPosition(getItemCount());
                    if (selectedChecklists.isEmpty()) {
                        selectedChecklists.add(object);
                    } else {
                        if (selectedChecklists.size() > 0) {
                            int position = selectedChecklists.size() - 1; //-1 Because Collection start from 0
                            if (!selectedChecklists.contains(object)) {
                                selectedChecklists.add(object);
                            }
                        }
                    }
                } else if ("no".equals(object.getCheckListStatus())) {
                    object.setCheckListStatus(null);
                    object.setSelected(false);
                }
            });

            rb_not_needed.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            });
            // Runs on every bind, so even rows never answered carry the permit id.
            object.setWorkPermitSeqId(workPermitSeqId);
        }
    }
}
