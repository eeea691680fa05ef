/*
 * Shows worker records in a RecyclerView in one of two modes, picked by the calledFor string:
 * existing workers with an assign checkbox, or new workers whose fields can be edited. Each row
 * writes the user's edits straight back into the PreviousWorkerDetails object it was bound to, so
 * the caller reads results from the same objects it passed in. updateList swaps in a whole new
 * list, and getAssignedWorkersList scans whichever list is current at the time. A row holder
 * removes its old listeners before it loads a new worker, so a recycled row never writes one
 * worker's values into another.
 */
package com.obrivex.eptw.ui.new_workpermit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.eptw.R;
import com.obrivex.eptw.model.new_workpermit.PreviousWorkerDetails;

import java.util.ArrayList;
import java.util.List;

public class WorkerDetailsAdapter extends RecyclerView.Adapter<WorkerDetailsAdapter.WorkerViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored by reference, not copied, so row edits change the objects in the caller's list;
     * updateList replaces this reference.
     */
    private  List<PreviousWorkerDetails> previousWorkerDetailsList;
    /**
     * Read on every bind. "PreviousEmployee", in any letter case, selects the assign-checkbox
     * binding; any other value selects the editable new-worker binding.
     */
    private String calledFor;
    /**
     * Written into a worker when its assign box is checked, and cleared to null when the box is
     * unchecked.
     */
    private Integer workPermitSeqId;
    private List<PreviousWorkerDetails> previousWorkerDetailsListFiltered;
    public WorkerDetailsAdapter(){}


    public WorkerDetailsAdapter(Context context,List<PreviousWorkerDetails> previousWorkerDetailsList,String calledFor,Integer seqId) {
        this.context = context;
        // Built once from the context and reused for every row this adapter inflates.
        inflater = LayoutInflater.from(context);
        this.previousWorkerDetailsList = previousWorkerDetailsList;
        this.calledFor=calledFor;
        this.workPermitSeqId=seqId;
    }


    @Override
    public WorkerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_item_worker_details, parent, false);
        return new WorkerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkerViewHolder holder, int position) {
        PreviousWorkerDetails singleWorkerDetails = previousWorkerDetailsList.get(position);

        // calledFor is fixed for each adapter instance, so every row in one adapter takes the same
        // branch.
        if (calledFor.equalsIgnoreCase("PreviousEmployee")&& previousWorkerDetailsList.size()>0) {

            holder.bindDataForPreviousEmployee(singleWorkerDetails);
        } else {
            holder.bindDataForNewEmployee(singleWorkerDetails);
        }

    }

    @Override
    public int getItemCount() {
        return previousWorkerDetailsList.size();
    }

    /**
     * Replaces the shown list without copying it and redraws every row. Later calls to
     * getAssignedWorkersList scan only the list set here, so after a search or while the list is
     * hidden they see only those rows.
     */
    public void updateList(List<PreviousWorkerDetails> list){
        previousWorkerDetailsList = list;
        notifyDataSetChanged();
    }
    /**
     * Takes every worker whose flag is true. Workers never touched (null) or checked and then
     * unchecked (false) are left out.
     */
    public List<PreviousWorkerDetails> getAssignedWorkersList(){
        // A new list is built on each call, so callers can add to it without changing the
        // adapter's rows.
        List<PreviousWorkerDetails> assignedWorkersList=new ArrayList<>();
        for (int i=0;i<previousWorkerDetailsList.size();i++){
            if (Boolean.TRUE.equals(previousWorkerDetailsList.get(i).getAssigned())){
                assignedWorkersList.add(previousWorkerDetailsList.get(i));
            }
        }
        return assignedWorkersList;
    }

    public List<PreviousWorkerDetails> getNewWorkersList(){
        List<PreviousWorkerDetails> newlyAddedWorkersList=new ArrayList<>();

        for (int i=0;i<previousWorkerDetailsList.size();i++){

        }
        return previousWorkerDetailsList;
    }

    /**
     * One row's views. A holder is reused for different workers, so each bind must reset both the
     * listeners and the values.
     */
    public class WorkerViewHolder extends RecyclerView.ViewHolder {
        EditText et_worker_name,et_cnic,et_designation;
        CheckBox cb_medical_done,cb_safety_done,isAssignedEmployee;
        /**
         * Kept as fields so the next bind can remove exactly the watchers this holder added last
         * time.
         */
        private TextWatcher nameWatcher,designationWatcher,cnicWatcher;

        public WorkerViewHolder(View itemView) {
            super(itemView);
            et_worker_name=itemView.findViewById(R.id.et_worker_name);
            cb_medical_done=itemView.findViewById(R.id.cb_medical_done);
            cb_safety_done=itemView.findViewById(R.id.cb_safety_done);
            et_cnic=itemView.findViewById(R.id.et_cnic);
            et_designation=itemView.findViewById(R.id.et_designation);
            isAssignedEmployee=itemView.findViewById(R.id.checkBox);

        }

        private void bindDataForPreviousEmployee(final PreviousWorkerDetails workerDetials){


            // Shown for previous-employee rows; new-employee rows set it to GONE.
            if (isAssignedEmployee.getVisibility()!=View.VISIBLE){
                isAssignedEmployee.setVisibility(View.VISIBLE);
            }

          et_worker_name.setText(workerDetials.getWorkerName());
          et_cnic.setText(workerDetials.getCnicNumber());
         et_designation.setText(workerDetials.getDesignation());
         cb_safety_done.setChecked(workerDetials.getSafetyDone());
         cb_medical_done.setChecked(workerDetials.isMedicalDone());

         // The listener is detached before setChecked. Otherwise setting this worker's state would
         // fire the listener left by the worker last bound to this holder and overwrite that
         // worker's flag.
         isAssignedEmployee.setOnCheckedChangeListener(null);

            // A null flag (never touched) and false both show as unchecked.
            if (workerDetials.getAssigned() == null){
                isAssignedEmployee.setChecked(false);
            }
            else if (workerDetials.getAssigned()){
                isAssignedEmployee.setChecked(true);
            }else{
                isAssignedEmployee.setChecked(false);
            }

            isAssignedEmployee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking ties the worker to this permit by setting assigned to true and the
                    // adapter's workPermitSeqId. Unchecking sets assigned to false and the id to
                    // null, so getAssignedWorkersList skips the worker.
                    if (isChecked){
                        workerDetials.setAssigned(isChecked);
                        workerDetials.setWorkPermitSeqId(workPermitSeqId);

                    }else {
                        workerDetials.setAssigned(isChecked);
                        workerDetials.setWorkPermitSeqId(null);
                    }
                }
            });

        }

        /**
         * Binds a new worker with every field enabled; each edit is written back into that worker
         * as the user types or ticks.
         */
        private void bindDataForNewEmployee(PreviousWorkerDetails worker){
            // hide AssignedEmployeecheckbox

            isAssignedEmployee.setVisibility(View.GONE);

            et_cnic.setEnabled(true);
            et_designation.setEnabled(true);
            cb_safety_done.setEnabled(true);
            et_worker_name.setEnabled(true);
            cb_medical_done.setEnabled(true);

            // The previous bind's watchers and listeners are removed before setText and
            // setChecked. Otherwise loading this worker's values would fire them and write those
            // values into the worker last shown in this row.
            et_worker_name.removeTextChangedListener(nameWatcher);
            et_designation.removeTextChangedListener(designationWatcher);
            et_cnic.removeTextChangedListener(cnicWatcher);
            cb_medical_done.setOnCheckedChangeListener(null);
            cb_safety_done.setOnCheckedChangeListener(null);
            et_worker_name.setText(worker.getWorkerName());
            et_designation.setText(worker.getDesignation());
            et_cnic.setText(worker.getCnicNumber());
            // Boolean.TRUE.equals makes a null flag show as unchecked.
            cb_medical_done.setChecked(Boolean.TRUE.equals(worker.isMedicalDone()));
            cb_safety_done.setChecked(Boolean.TRUE.equals(worker.getSafetyDone()));

            nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text is not written, so clearing the field leaves the last non-empty
                    // name in the model. For example, typing "Ab" and then deleting both letters
                    // leaves "A" stored.
                    if (!s.toString().isEmpty()){
                        worker.setWorkerName(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            et_worker_name.addTextChangedListener(nameWatcher);

            designationWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Same rule as the name: an emptied designation keeps its last non-empty
                    // value.
                    if (!s.toString().isEmpty()){
                        worker.setDesignation(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            et_designation.addTextChangedListener(designationWatcher);

            cnicWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Same non-empty rule: an erased number keeps the last value that was typed.
                    if (!s.toString().isEmpty()){
                        worker.setCnicNumber(s.toString());
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            et_cnic.addTextChangedListener(cnicWatcher);



            // set new worker medical done cb
            cb_medical_done.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the box state straight into the worker; the fragment's validation
                    // requires this flag to be true.
                    worker.setMedicalDone(isChecked);
                }
            });

            //new worker safety cb
            cb_safety_done.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the box state into the worker; validation requires it to be true,
                    // like the medical flag.
                    worker.setSafetyDone(isChecked);
                }
            });







    }



    }
}
