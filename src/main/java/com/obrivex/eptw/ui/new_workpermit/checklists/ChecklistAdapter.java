/*
 * Binds checklist rows for a RecyclerView in two modes chosen by the constructor: an editable mode
 * over CheckLists items and a read-only mode over Signature.Checklist items. In editable mode,
 * each row is a yes/no/not-needed radio set or a free-text field, picked by the item's checklist
 * type. User input is written straight back into the bound item and its list slot. getLists then
 * collects the answered items for submission. Binding picks the mode by whether the editable list
 * is null, and counting picks it by whether calledFrom is null, so each constructor sets both
 * together.
 */
package com.obrivex.eptw.ui.new_workpermit.checklists;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.eptw.R;
import com.obrivex.eptw.model.new_workpermit.CheckLists;
import com.obrivex.eptw.model.signatures.Signature;

import java.util.ArrayList;
import java.util.List;

public class ChecklistAdapter extends RecyclerView.Adapter<ChecklistAdapter.ViewHolder> {
    /**
     * Null in the read-only mode, which sends onBindViewHolder to the read-only binder.
     */
    private List<CheckLists> mItemsNameList = new ArrayList<>();
    private List<Signature.Checklist> signatureCheckLists = new ArrayList<>();
    private final LayoutInflater mInflater;
    Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Null marks editable mode, both for getItemCount and for defaulting unanswered radios to "not
     * needed".
     */
    private String calledFrom;
    /**
     * Stamped onto each editable item when it is bound and when its text changes.
     */
    private Integer workPermitSeqId;

    public interface OnItemClickListener {

        void onItemClick(CheckLists item);

    }

    /**
     * Editable mode; stable ids go with getItemId returning the position.
     */
    public ChecklistAdapter(Context context, List<CheckLists> mItemsNameList, OnItemClickListener onItemClickListener, Integer workPermitSeqId) {
        this.mInflater = LayoutInflater.from(context);
        setHasStableIds(true);
        this.mItemsNameList = mItemsNameList;
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
        this.calledFrom = null;
        this.signatureCheckLists = null;
        this.workPermitSeqId = workPermitSeqId;
    }

    /**
     * Read-only mode: no click listener is kept and the editable list ends null.
     */
    public ChecklistAdapter(Context context, List<Signature.Checklist> signatureCheckLists, String fragmentName) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemsNameList = mItemsNameList;
        this.mContext = context;
        this.mItemsNameList = null;
        this.signatureCheckLists = signatureCheckLists;
        this.calledFrom = fragmentName;
        this.workPermitSeqId = null;
    }


    /**
     * Replaces the editable list and redraws every row.
     */
    public void setListingResponseList(List<CheckLists> departmentwiseCountsList) {
        this.mItemsNameList = departmentwiseCountsList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes share one row layout; binding hides the radio group or the text field.
        View view = mInflater.inflate(R.layout.single_item_additional_checklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener, position);
        } else {
            holder.bindDataForViewCheckList(signatureCheckLists.get(position));
        }

    }


    private void setItemNameList(List<CheckLists> itemNameList) {
        this.mItemsNameList = itemNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // In editable mode calledFrom is null, so the count comes from mItemsNameList.
        if (calledFrom == null) {
            return mItemsNameList.size();
        } else {
            return signatureCheckLists.size();
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb_yes, rb_no, rb_not_needed;
        TextView txt_additional_checklist;
        EditText edtFillType;
        RadioGroup radioGroup;
        /**
         * Kept so a rebound holder can detach the previous item's watcher; otherwise typing would
         * also write into the old item.
         */
        TextWatcher fillWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_additional_checklist = itemView.findViewById(R.id.txt_additional_checklist);
            rb_yes = itemView.findViewById(R.id.rb_yes);
            rb_no = itemView.findViewById(R.id.rb_no);
            rb_not_needed = itemView.findViewById(R.id.rb_not_needed);
            edtFillType = itemView.findViewById(R.id.edt_fill);
            radioGroup = itemView.findViewById(R.id.radio_group);


        }




        public void bindDataForViewCheckList(final Signature.Checklist checklist) {
            // A locale containing "ur" shows the Urdu description.
            if (AppPreferencesHelper.get().getLanguageLocale().contains("ur")) {
                txt_additional_checklist.setText(checklist.getDescriptionUrdu());
            } else {
                txt_additional_checklist.setText(checklist.getDescription());

            }
            // A type containing "fill" in any case shows the saved input in a disabled field;
            // every other type shows the radios.
            if (checklist.getChecklistType().toLowerCase().contains("fill")) {
                radioGroup.setVisibility(View.GONE);
                edtFillType.setVisibility(View.VISIBLE);
                edtFillType.setText(checklist.getInput());
                edtFillType.setEnabled(false);
            } else {
                // Checked null selects "not needed", true selects "yes", and false selects "no";
                // all three buttons are disabled either way.
                if (checklist.getChecked() == null) {
                    rb_not_needed.setChecked(true);
                    rb_not_needed.setEnabled(false);
                    rb_yes.setEnabled(false);
                    rb_no.setEnabled(false);
                } else if (checklist.getChecked()) {
                    rb_yes.setChecked(true);
                    rb_yes.setEnabled(false);
                    rb_no.setEnabled(false);
                    rb_not_needed.setEnabled(false);
                } else {
                    rb_no.setChecked(true);
                    rb_no.setEnabled(false);
                    rb_not_needed.setEnabled(false);
                    rb_yes.setEnabled(false);

                }
            }
        }

        public void bind(final CheckLists checkListsObject, final OnItemClickListener onItemClickListener, final int position) {
            try {
                // A type containing "check" in any case gets radios; anything else, including
                // "fill", gets the text field.
                if (checkListsObject.getChecklistType().toLowerCase().contains("check")) {
                    edtFillType.setVisibility(View.GONE);
                    if (AppPreferencesHelper.get().getLanguageLocale().contains("ur")) {
                        txt_additional_checklist.setText(checkListsObject.getDescriptionUrdu());
                    } else {
                        txt_additional_checklist.setText(checkListsObject.getDescription());

                    }
                    checkListsObject.setWorkPermitSeqId(workPermitSeqId);
                    // Listeners are cleared before setChecked so restoring this item's state does
                    // not fire the previous item's listeners and overwrite it.
                    rb_yes.setOnCheckedChangeListener(null);
                    rb_no.setOnCheckedChangeListener(null);
                    rb_not_needed.setOnCheckedChangeListener(null);
                    // True selects "yes" and false selects "no"; null selects "not needed" only in
                    // editable mode.
                    if (checkListsObject.isChecked() != null && checkListsObject.isChecked()) {
                        rb_yes.setChecked(true);
                    } else if (checkListsObject.isChecked() != null && !checkListsObject.isChecked()) {
                        rb_no.setChecked(true);
                    } else if (checkListsObject.isChecked() == null && calledFrom == null) {
                        rb_not_needed.setChecked(true);
                    }
                    // Each listener acts only when its button becomes checked and stores the slot
                    // at the position captured at bind time.
                    rb_yes.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            checkListsObject.setChecked(true);
                            mItemsNameList.set(position, checkListsObject);
                        }
                    });
                    rb_no.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            checkListsObject.setChecked(false);
                            mItemsNameList.set(position, checkListsObject);
                        }
                    });
                    rb_not_needed.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            // Null means unanswered to getLists unless the item also has non-empty
                            // input.
                            checkListsObject.setChecked(null);
                            mItemsNameList.set(position, checkListsObject);
                        }

                    });
                    itemView.setOnClickListener(view -> {
                        // The listener must be non-null here; the read-only constructor sets none,
                        // but never reaches this binder.
                        onItemClickListener.onItemClick(checkListsObject);
                    });
                } else {
                    radioGroup.setVisibility(View.GONE);
                    edtFillType.setVisibility(View.VISIBLE);
                    if (AppPreferencesHelper.get().getLanguageLocale().contains("ur")) {
                        txt_additional_checklist.setText(checkListsObject.getDescriptionUrdu());
                    } else {
                        txt_additional_checklist.setText(checkListsObject.getDescription());

                    }
                    // The old watcher is removed before setText, so loading this item's text
                    // cannot write into the previous item.
                    if (fillWatcher != null) {
                        edtFillType.removeTextChangedListener(fillWatcher);
                    }
                    // The text is set before the new watcher is attached, so loading the saved
                    // input triggers no write-back.
                    edtFillType.setText(checkListsObject.getInput());
                    fillWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Empty text is stored too, so clearing the field clears the item's
                            // input.
                            checkListsObject.setInput(s.toString());
                            checkListsObject.setWorkPermitSeqId(workPermitSeqId);
                            mItemsNameList.set(position, checkListsObject);
                        }
                    };
                    edtFillType.addTextChangedListener(fillWatcher);
                }
            } catch (Exception ex) {
                // Errors such as a null checklist type are only printed, and the row keeps
                // whatever the reused views last showed.
                if (ex != null) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the list order and includes an item if its checked value is non-null or its input is
     * non-empty: A true, B null with "5", and C null with "" give [A, B]. In read-only mode it
     * returns an empty list.
     */
    public List<CheckLists> getLists() {
        List<CheckLists> checkLists = new ArrayList<>();
        if (mItemsNameList != null) {
            for (int i = 0; i < mItemsNameList.size(); i++) {
                if (mItemsNameList.get(i).isChecked() != null) {
                    checkLists.add(mItemsNameList.get(i));
                } else if (mItemsNameList.get(i).isChecked() == null && mItemsNameList.get(i).getInput() != null && !mItemsNameList.get(i).getInput().isEmpty()) {
                    checkLists.add(mItemsNameList.get(i));
                }
            }
        }
        return checkLists;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, matching the stable-ids flag set in the editable constructor.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

}
