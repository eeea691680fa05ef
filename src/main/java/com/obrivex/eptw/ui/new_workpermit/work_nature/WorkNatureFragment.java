/*
 * Shows the work types for the logged-in user's factory in a two-column grid and lets the user
 * assign one to the current permit as a Repair or a Change. onCreateView reads the incoming
 * permit, then initViews creates both API services, and only after that does getWorkTypesList
 * start the fetch, because it uses the service that initViews sets. Tapping a type opens a dialog
 * whose radio buttons pick a nature code. Submit sends the permit id, the type id and that code,
 * and a successful reply is forwarded to the checklists screen along with a marker naming this
 * fragment as the caller.
 */
package com.obrivex.eptw.ui.new_workpermit.work_nature;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.work_type.AssignWorktype;
import com.obrivex.eptw.api.work_type.GetWorkTypeService;
import com.obrivex.eptw.databinding.DialogChangeRepairBinding;
import com.obrivex.eptw.databinding.FragmentWorkNatureBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.model.new_workpermit.WorkType;
import com.obrivex.eptw.ui.new_workpermit.checklists.CheckListsFragment;
import com.obrivex.eptw.ui.utils.SpaceItemDecoration;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkNatureFragment extends Fragment implements WorkNatureAdapter.OnItemClickListener{

    private FragmentWorkNatureBinding fragmentWorkNatureBinding;
    private WorkNatureAdapter workNatureAdapter;
    private WorkPermit workPermitFromPreviousFragment;
    private AppCompatActivity activity;
    private AssignWorktype assignWorkTypeService;

    private String selectedOptionDialog;
    /**
     * Shared by showDialog and assignWorkType: assignWorkType disables and re-enables the Submit
     * button of whichever dialog was built last, and dismisses that dialog on success.
     */
    private Dialog dialog;
    private DialogChangeRepairBinding dialogChangeRepairBinding;

    private GetWorkTypeService getWorkTypeService;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentWorkNatureBinding = FragmentWorkNatureBinding.inflate(inflater, container, false);
        activity = (AppCompatActivity) getActivity();

        // Same precondition as the other permit screens: the arguments must hold a serialized
        // WorkPermit under WorkPermit, or this line throws.
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");

        initViews();
        getWorkTypesList();

        return fragmentWorkNatureBinding.getRoot();
    }

    private void initViews() {

        setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null){
            activity.getSupportActionBar().setTitle("Nature Of Work");
        }

        getWorkTypeService = FixitServiceProvider.get().getWorkTypesList();
        assignWorkTypeService = FixitServiceProvider.get().assignWorkType();
    }

    private void populateRecyclerView(List<WorkType> workTypes) {
        // The fragment passes itself as the click listener, so a tapped tile ends in onItemclick
        // and from there in showDialog.
        workNatureAdapter = new WorkNatureAdapter(activity, workTypes, this::onItemclick);
        fragmentWorkNatureBinding.recyclerViewWorkTypes.setAdapter(workNatureAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        fragmentWorkNatureBinding.recyclerViewWorkTypes.setLayoutManager(gridLayoutManager);
        fragmentWorkNatureBinding.recyclerViewWorkTypes.addItemDecoration(new SpaceItemDecoration(10));
    }

    @Override
    public void onItemclick(WorkType object) {
        showDialog(object);
    }

    private void getWorkTypesList(){

        // The factory id is stored as a string in the logged-in user data and parsed to an int
        // here; a non-numeric value throws NumberFormatException before any request is made.
        Call<List<WorkType>> getWorkTypes = getWorkTypeService.getWorkTypesList(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()));
        getWorkTypes.enqueue(new Callback<List<WorkType>>() {
            @Override
            public void onResponse(Call<List<WorkType>> call, Response<List<WorkType>> response) {

                if (response.isSuccessful() && response != null) {

                    try {
                        List<WorkType> workTypes = response.body();

                        // A null or empty body leaves the grid without an adapter and only shows a
                        // toast.
                        if( workTypes != null && !workTypes.isEmpty() ){

                            populateRecyclerView(workTypes);

                        }else {
                            Toast.makeText(activity,"No Data at the moment",Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        // Any exception while building the grid is printed and otherwise
                        // swallowed, which leaves the screen with no items.
                        e.printStackTrace();
                    }
                } else if (response.code() == 401) {
                    // Non-success codes only show a toast: 401 gets a fixed session message, and
                    // all other codes show the HTTP reason phrase.
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                }else if( response.code() == 500){
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<WorkType>> call, Throwable t) {
                // On failure the grid stays empty; nothing in this fragment retries the fetch.
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    public void showDialog(WorkType object) {
        // A new dialog and binding are built whenever none is on screen, so the Submit handler
        // captures the WorkType that was just tapped; if a dialog is already showing, it is shown
        // again unchanged and stays tied to the earlier type.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialogChangeRepairBinding = DialogChangeRepairBinding.inflate(LayoutInflater.from(activity));
            dialog.setContentView(dialogChangeRepairBinding.getRoot());

            // Dialog width is 90% of the screen width, truncated to an int, so a 1080 px wide
            // screen gives 972 px; the height wraps the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);

            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogChangeRepairBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Choosing Repair reveals the repair sub-options; unchecking it changes nothing here,
            // because hiding them is left to the Change listener.
            dialogChangeRepairBinding.radioButtonRepair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Check if the RadioButton is checked
                    if (isChecked) {

                        // If it is checked, show the RadioGroup
                        dialogChangeRepairBinding.repairOptions.setVisibility(View.VISIBLE);
                        dialogChangeRepairBinding.radioGroupRepair.setVisibility(View.VISIBLE);

                    }
                }
            });


            // Selecting Change hides the sub-options only when they are currently visible, so
            // choosing Change first leaves their visibility as the layout set it.
            dialogChangeRepairBinding.radioButtonChange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Check if the RadioButton is checked
                    if (isChecked) {

                        // If the RadioGroup is currently visible, hide it
                        if (dialogChangeRepairBinding.repairOptions.getVisibility() == View.VISIBLE) {
                            dialogChangeRepairBinding.repairOptions.setVisibility(View.GONE);
                            dialogChangeRepairBinding.radioGroupRepair.setVisibility(View.GONE);
                        }
                    }
                }
            });

            dialogChangeRepairBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Repair needs one of three sub-options, mapped to the codes hhp, lho and adm,
                    // while Change maps to chg with no sub-option; for example, Repair plus the
                    // Lho button sends WORKPERMIT_NATURE lho.
                    if (dialogChangeRepairBinding.radioButtonRepair.isChecked()){

                        if (dialogChangeRepairBinding.radioButtonHhp.isChecked()) {

                            assignWorkType(object.getSeqId().toString(), "hhp");

                        } else if (dialogChangeRepairBinding.radioButtonLho.isChecked()) {

                            assignWorkType(object.getSeqId().toString(), "lho");

                        } else if ( dialogChangeRepairBinding.radioButtonAdminChange.isChecked() ){

                            assignWorkType(object.getSeqId().toString(), "adm");
                        }else {

                            // Snackbars are attached to the fragment root beneath the dialog, not
                            // to the dialog itself.
                            Snackbar.make(fragmentWorkNatureBinding.getRoot(),"select from Repair list to proceed",Snackbar.LENGTH_SHORT).show();
                        }

                    }else if ( dialogChangeRepairBinding.radioButtonChange.isChecked() ){

                        assignWorkType(object.getSeqId().toString(), "chg");

                    } else {

                        Snackbar.make(fragmentWorkNatureBinding.getRoot(),"Select repair/Change to complete the permit",Snackbar.LENGTH_SHORT).show();

                    }
                }
            });

        }

        dialog.show();
    }

    /**
     * Posts the assignment for the permit this fragment received; the work type id is sent as a
     * string, because the Submit handler converts the seq id with toString.
     */
    public void assignWorkType(String selectedWorkTypeSeqID, String workPermitNature){

        // Disabled while the request is in flight so Submit cannot fire twice; every branch of the
        // callback re-enables it.
        dialogChangeRepairBinding.btnSubmit.setEnabled(false);

        JsonObject parentObject = new JsonObject();

        parentObject.addProperty("WORKPERMIT_SEQ_ID",   workPermitFromPreviousFragment.getSeqId() );
        parentObject.addProperty("WORKTYPE_SEQ_ID",     selectedWorkTypeSeqID);

        parentObject.addProperty("WORKPERMIT_NATURE", workPermitNature);

        assignWorkTypeService.assignWorkType(parentObject).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {

                if (response.isSuccessful() && response != null) {

                    WorkPermit workPermit = response.body();
                    dialogChangeRepairBinding.btnSubmit.setEnabled(true);

                    Bundle bundle = new Bundle();
                    CheckListsFragment fragment = new CheckListsFragment();

                    bundle.putSerializable("WorkPermit", workPermit);
                    // The returned permit is passed on together with the caller marker
                    // WorkNatureFragment under the key CalledFrom.
                    bundle.putString("CalledFrom", "WorkNatureFragment");

                    fragment.setArguments(bundle);

                    Toast.makeText(activity,"Successfull",Toast.LENGTH_SHORT).show();

                    // The dialog is dismissed before the checklists fragment is pushed into the
                    // shared container.
                    dialog.dismiss();

                    UtilClass.PushFragment(fragment,activity, R.id.shared_frame_container, true);

                } else if (response.code() == 500) {
                    // 500, 404 and any other non-success code are handled the same way: Submit is
                    // re-enabled and the reason phrase is shown, leaving the dialog open for
                    // another try.
                    dialogChangeRepairBinding.btnSubmit.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 404) {
                    dialogChangeRepairBinding.btnSubmit.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    dialogChangeRepairBinding.btnSubmit.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                // On a network failure the dialog stays open with Submit re-enabled, so the same
                // choice can be sent again.
                dialogChangeRepairBinding.btnSubmit.setEnabled(true);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

}
