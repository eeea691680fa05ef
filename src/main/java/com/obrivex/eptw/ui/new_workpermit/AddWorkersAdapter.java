/*
 * Shows one editable row per AddWorker in a RecyclerView, with the calledFrom string choosing the
 * form mode. The mode picks which row fields are made visible and filled: "initial", "affected" or
 * "authorized". Ticking or clearing the two checkboxes writes straight back into the bound
 * AddWorker, so the caller's list ends up holding the edits. Tapping a row hands its worker to the
 * listener given to the constructor.
 */
package com.obrivex.eptw.ui.new_workpermit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.eptw.R;
import com.obrivex.eptw.model.new_workpermit.AddWorker;

import java.util.ArrayList;
import java.util.List;

public class AddWorkersAdapter extends RecyclerView.Adapter<AddWorkersAdapter.AddWorkerViewHolder> {

    /**
     * Holds the caller's list by reference, so checkbox edits made in bind change the same
     * AddWorker objects the caller holds.
     */
    private List<AddWorker> mItemsNameList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private final LayoutInflater mInflater;
    Context mContext;
    /**
     * Mode string read by bind on every row; a value matching none of the three cases leaves the
     * row's fields untouched.
     */
    private String calledFrom;

    public AddWorkersAdapter(Context mContext,List<AddWorker> aListingResponse,String calledFrom,OnItemClickListener onItemClickListener){
        mInflater = LayoutInflater.from(mContext);
        mItemsNameList = aListingResponse;
        this.mContext = mContext;
        this.calledFrom = calledFrom;
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in a new list and redraws every row, since no finer change notification is sent.
     */
    public void setListingResponseList(List<AddWorker> departmentwiseCountsList) {
        this.mItemsNameList=departmentwiseCountsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddWorkerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.single_item_add_worker,parent,false);
        return new AddWorkerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AddWorkerViewHolder holder, int position) {

        // Rows are filled only when a list is present.
        if(mItemsNameList != null){
            final AddWorker addWorker = mItemsNameList.get(position);
            // The first row is always labelled "Supervisor" and made non-focusable, whatever
            // designation its worker holds.
            if(position == 0) {
                holder.et_designation.setVisibility(View.VISIBLE);
                holder.et_designation.setText("Supervisor");
                holder.et_designation.setFocusable(false);
            } else {
                holder.et_designation.setText(addWorker.getDesignation());
                // setFocusableInTouchMode(true) also makes the view focusable again, which undoes
                // the lock a recycled first-row holder may still carry.
                holder.et_designation.setFocusableInTouchMode(true);
            }

            // Runs after the designation step, so in the "affected" mode bind overwrites the first
            // row's "Supervisor" text with the worker's own designation.
            holder.bind(addWorker,calledFrom,mOnItemClickListener);

        }

    }

    private void setItemNameList(List<AddWorker> aItemeNameList){
        this.mItemsNameList = aItemeNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItemsNameList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(AddWorker addWorker);
    }

    /**
     * Caches the row's child views once per inflated row, so bind can refill them cheaply when the
     * row is recycled.
     */
    class AddWorkerViewHolder extends RecyclerView.ViewHolder {

        EditText et_worker_name;
        CheckBox cb_medical_done;
        CheckBox cb_safety_done;
        EditText et_cnic;
        EditText et_designation;
        EditText et_er_no;
        EditText et_kcb_location;
        EditText et_lock_no;
        EditText et_comments;

        public AddWorkerViewHolder(@NonNull View itemView) {
            super(itemView);

            et_worker_name = itemView.findViewById(R.id.et_worker_name);
            cb_medical_done = itemView.findViewById(R.id.cb_medical_done);
            cb_safety_done = itemView.findViewById(R.id.cb_safety_done);
            et_cnic = itemView.findViewById(R.id.et_cnic);
            et_designation = itemView.findViewById(R.id.et_designation);
            et_er_no =  itemView.findViewById(R.id.et_er_no);
            et_kcb_location = itemView.findViewById(R.id.et_kcb_location);
            et_lock_no = itemView.findViewById(R.id.et_lock_no);
            et_comments = itemView.findViewById(R.id.et_comments);


        }

        public void bind(final AddWorker addWorker, final String calledFrom, final OnItemClickListener onItemClickListener){

                        try {
                            // A null calledFrom makes the string switch throw a
                            // NullPointerException, which the catch below absorbs; the checkbox
                            // listeners further down are still attached.
                            switch (calledFrom) {
                                case "initial":
                                    et_worker_name.setVisibility(View.VISIBLE);
                                    et_cnic.setVisibility(View.VISIBLE);
                                    cb_medical_done.setVisibility(View.VISIBLE);
                                    cb_safety_done.setVisibility(View.VISIBLE);
                                    et_designation.setVisibility(View.VISIBLE);

                                    /*Fill the row with the worker's data.*/
                                    et_worker_name.setText(addWorker.getWorkerName());
                                    et_cnic.setText(addWorker.getCnic());
                                    // The old listener is cleared before setChecked because a
                                    // recycled row may still carry one bound to another worker.
                                    // Without this, setChecked would write the new row's value
                                    // into that earlier worker.
                                    cb_medical_done.setOnCheckedChangeListener(null);
                                    cb_medical_done.setChecked(addWorker.getMedicalDone());
                                    cb_safety_done.setOnCheckedChangeListener(null);
                                    cb_safety_done.setChecked(addWorker.getSafetyDone());

                                    break;
                                case "affected":
                                    et_designation.setVisibility(View.VISIBLE);
                                    et_er_no.setVisibility(View.VISIBLE);
                                    et_lock_no.setVisibility(View.VISIBLE);
                                    et_comments.setVisibility(View.VISIBLE);

                                    et_designation.setText(addWorker.getDesignation());
                                    et_er_no.setText(addWorker.getErNo());
                                    et_lock_no.setText(addWorker.getLockNo());
                                    et_comments.setText(addWorker.getComments());

                                    break;
                                case "authorized":

                                    et_kcb_location.setVisibility(View.VISIBLE);
                                    et_lock_no.setVisibility(View.VISIBLE);
                                    et_comments.setVisibility(View.VISIBLE);

                                    et_kcb_location.setText(addWorker.getKcbLocation());
                                    et_lock_no.setText(addWorker.getLockNo());
                                    et_comments.setText(addWorker.getComments());

                                    break;
                            }
                        }catch (Exception e){
                            if(e != null){
                                e.printStackTrace();
                            }
                        }

                // Attached in every mode, after the switch, so the listener always points at the
                // worker bound to this row.
                cb_medical_done
                        .setOnCheckedChangeListener((buttonView, isChecked) -> {
                            // The box already holds isChecked here, so this call does not change
                            // state and does not fire the listener again.
                            cb_medical_done.setChecked(isChecked);

                            if (isChecked) {
                                addWorker.setMedicalDone(true);
                            } else {
                                addWorker.setMedicalDone(false);
                            }

                        });

                cb_safety_done
                        .setOnCheckedChangeListener((buttonView, isChecked) -> {
                            cb_safety_done.setChecked(isChecked);

                            if (isChecked) {
                                addWorker.setSafetyDone(true);
                            } else {
                                addWorker.setSafetyDone(false);
                            }
                        });


                // The lambda captures this row's worker, so each rebind replaces the click target
                // along with the data.
                itemView.setOnClickListener(v -> onItemClickListener.onItemClick(addWorker));

        }

    }
}
