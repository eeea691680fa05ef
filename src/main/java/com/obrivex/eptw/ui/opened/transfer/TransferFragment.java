/*
 * Runs the handover of a work permit between an outgoing and an incoming issuer or authorizer.
 * onCreateView reads the permit, sets up the screen in initView, then fetches the employees of the
 * logged-in user's factory. The response is split by each employee's authorizer flag into issuer
 * and authorizer lists that feed the auto-complete field. Role buttons choose which list is
 * searched and reset the picked employee. selectedType and seqId carry the choice to the two
 * signing areas. Each area opens a SigningFragment with the permit and role; the outgoing side
 * also sends the picked employee's seqId.
 */
package com.obrivex.eptw.ui.opened.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.transfer.GetEmployeeList;
import com.obrivex.eptw.databinding.FragmentTransferBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.model.transfer.Employees;
import com.obrivex.eptw.ui.new_workpermit.signature.SigningFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferFragment extends Fragment {

    private FragmentTransferBinding fragmentTransferBinding;
    private View view;

    private AppCompatActivity activity;
    private GetEmployeeList getEmployeeListService;

    /**
     * Null until the employee list arrives, which is why updateAdapter checks it before use.
     */
    private EmployeeACAdapter employeeACAdapter;
    private List<Employees> employeesList = new ArrayList<>();
    private List<Employees> issuerList = new ArrayList<>();
    private List<Employees> authorizerList = new ArrayList<>();

    private WorkPermit workPermitFromPreviousFragment;
    /**
     * Role being handed over. It starts as Issuer and is changed by the role buttons or by the
     * handover status.
     */
    private String selectedType = "Issuer";
    /**
     * SeqId of the employee picked from the suggestions. A value of 0 means nobody has been picked
     * since the last role change.
     */
    private Integer seqId = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentTransferBinding = FragmentTransferBinding.inflate(inflater, container, false);
        view = fragmentTransferBinding.getRoot();

        activity = (AppCompatActivity) getActivity();
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");

        // initView runs before the fetch starts, so the role buttons and their listeners exist
        // before any data returns. The adapter itself is built later, in the response callback.
        initView();
        getEmployeeListService = FixitServiceProvider.get().getEmployeeList();
        getEmployees();

        return view;
    }

    public void initView() {

        setHasOptionsMenu(false);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Transfer");
        }

        // The search field stays disabled until a role button is pressed.
        fragmentTransferBinding.txtAutoComplete.setEnabled(false);

        // A fresh handover with two signatures left disables the incoming area. The outgoing side
        // therefore signs first and must pick the incoming employee.
        if(workPermitFromPreviousFragment.getHandOverStatus() == null &&
                workPermitFromPreviousFragment.getRemainingSignaturesHandOver() == 2){
            fragmentTransferBinding.areaNewLayout.setEnabled(false);
        }else if(workPermitFromPreviousFragment.getRemainingSignaturesHandOver() == 1){
            fragmentTransferBinding.departmentOldLayout.setEnabled(false);
            fragmentTransferBinding.textInputLayoutSpinner.setEnabled(false);
            if(workPermitFromPreviousFragment.getHandOverStatus().toLowerCase().contains("authorizer")){
                fragmentTransferBinding.btnAuthorizer.setSelected(true);
                setType("Authorizer");
            }else if(workPermitFromPreviousFragment.getHandOverStatus().toLowerCase().contains("issuer")){
                fragmentTransferBinding.btnIssuer.setSelected(true);
                fragmentTransferBinding.btnIssuer.setBackgroundResource(R.drawable.button_pressed);
                fragmentTransferBinding.btnIssuer.setEnabled(false);
                fragmentTransferBinding.btnAuthorizer.setEnabled(false);
                fragmentTransferBinding.txtAutoComplete.setEnabled(false);
                setType("Issuer");
            }
        }else{
            // Any other state disables both signing areas and the search field, but leaves the
            // role buttons enabled.
            fragmentTransferBinding.areaNewLayout.setEnabled(false);
            fragmentTransferBinding.departmentOldLayout.setEnabled(false);
            fragmentTransferBinding.txtAutoComplete.setEnabled(false);
            fragmentTransferBinding.btnIssuer.setEnabled(true);
            fragmentTransferBinding.btnAuthorizer.setEnabled(true);
        }

        // Both role branches store the picked suggestion's seqId. The position indexes the
        // adapter's current suggestions, not the full list.
        fragmentTransferBinding.txtAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(selectedType.toLowerCase().contains("authorizer")){
                    seqId = employeeACAdapter.getItem(position).getSeqId();
                }else if(selectedType.toLowerCase().contains("issuer")){
                    seqId = employeeACAdapter.getItem(position).getSeqId();
                }
            }
        });

        fragmentTransferBinding.departmentOldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outgoing signature needs a picked employee, so seqId must be above 0. That
                // seqId is passed to SigningFragment as a string.
                if(validateScreen() && seqId > 0){
                    Bundle args = new Bundle();
                    args.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                    args.putSerializable("SignatureType", getType());
                    args.putString("CalledFrom", "TransferFragment");
                    args.putString("TransferEmployeeSeqId", seqId.toString());

                    SigningFragment signingFragment = new SigningFragment();
                    signingFragment.setArguments(args);
                    UtilClass.PushFragment(signingFragment, activity, R.id.shared_frame_container, true);
                }
            }
        });

        fragmentTransferBinding.areaNewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validateScreen()){
                    Bundle args = new Bundle();
                    args.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                    args.putSerializable("SignatureType", getType());
                    args.putString("CalledFrom", "TransferFragment");
                    // Only the outgoing signature carries an employee seqId.
                    args.putString("TransferEmployeeSeqId", null);

                    SigningFragment signingFragment = new SigningFragment();
                    signingFragment.setArguments(args);
                    UtilClass.PushFragment(signingFragment, activity, R.id.shared_frame_container, true);
                }
            }
        });

        // Switching role swaps the search pool and clears both the typed text and the picked
        // seqId, so an employee from the other role cannot carry over. It also relabels the
        // outgoing and incoming captions and enables the search field.
        fragmentTransferBinding.btnIssuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdapter("Issuer");
                fragmentTransferBinding.btnAuthorizer.setBackgroundResource(R.drawable.button_not_pressed);
                fragmentTransferBinding.txtAutoComplete.setText("");
                seqId = 0;
                fragmentTransferBinding.btnIssuer.setBackgroundResource(R.drawable.button_pressed);
                selectedType = "Issuer";
                fragmentTransferBinding.textViewOld.setText("Outgoing Issuer");
                fragmentTransferBinding.textViewNew.setText("Incoming Issuer");
                setType("Issuer");
                fragmentTransferBinding.txtAutoComplete.setEnabled(true);
            }
        });

        fragmentTransferBinding.btnAuthorizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdapter("Authorizer");
                fragmentTransferBinding.btnIssuer.setBackgroundResource(R.drawable.button_not_pressed);
                fragmentTransferBinding.txtAutoComplete.setText("");
                seqId = 0;
                fragmentTransferBinding.btnAuthorizer.setBackgroundResource(R.drawable.button_pressed);
                selectedType = "Authorizer";
                fragmentTransferBinding.textViewOld.setText("Outgoing Authorizer");
                fragmentTransferBinding.textViewNew.setText("Incoming Authorizer");
                setType("Authorizer");
                fragmentTransferBinding.txtAutoComplete.setEnabled(true);
            }
        });

        // A fresh transfer starts on the issuer role, now that the role buttons have listeners.
        if (workPermitFromPreviousFragment.getHandOverStatus() == null && workPermitFromPreviousFragment.getRemainingSignaturesHandOver() == 2) {
            // If the employees have not arrived yet, updateAdapter does nothing here.
            // letsDivideTheList later applies selectedType, which by then is Issuer.
            fragmentTransferBinding.btnIssuer.performClick();
        }
    }

    private void getEmployees(){
        // FACTORY_SEQ_ID must parse as an int, or parseInt throws before the call is made. The
        // call runs asynchronously, and only a successful 200 response is acted on.
        Call<List<Employees>> employeesCall = getEmployeeListService.getEmployeeList(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()));
        employeesCall.enqueue(new Callback<List<Employees>>() {
            @Override
            public void onResponse(Call<List<Employees>> call, Response<List<Employees>> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    employeesList = response.body();
                    // A non-empty body is split and installed in the field. An empty one only
                    // shows a toast.
                    if(!employeesList.isEmpty()) {
                        letsDivideTheList(employeesList);
                    }else{
                        Toast.makeText(activity, "No employee Data", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Employees>> call, Throwable t) {

            }
        });
    }

    /**
     * The pool becomes the authorizer list for "Authorizer" in any letter case and the issuer list
     * for any other value. Suggestions refresh on the next filter pass.
     */
    private void updateAdapter(String selectedType){
        if(employeeACAdapter != null) {
            employeeACAdapter.setEmployeesList(new ArrayList<Employees>());
            if (selectedType.equalsIgnoreCase("Authorizer")) {
                employeeACAdapter.setEmployeesList(authorizerList);
            } else {
                employeeACAdapter.setEmployeesList(issuerList);
            }
        }
    }

    /**
     * Each employee whose authorizer flag is true goes to authorizerList and every other one to
     * issuerList. Both lists are appended to, not replaced.
     */
    private void letsDivideTheList(List<Employees> list){
        for(int i = 0; i<employeesList.size();i++){
            if(employeesList.get(i).getAuthorizer()){
                authorizerList.add(employeesList.get(i));
            }else{
                issuerList.add(employeesList.get(i));
            }
        }
        // The adapter is built on the full list, then narrowed to the current role's list. The
        // role-specific lists replace its search pool when a role button is pressed.
        employeeACAdapter = new EmployeeACAdapter(activity, R.layout.simple_text_view, employeesList);
        updateAdapter(selectedType);
        fragmentTransferBinding.txtAutoComplete.setAdapter(employeeACAdapter);
        // Suggestions appear after one typed character.
        fragmentTransferBinding.txtAutoComplete.setThreshold(1);
        employeeACAdapter.notifyDataSetChanged();
    }

    private void setType(String type){
        selectedType = type;
    }
    private String getType(){
        return selectedType;
    }

    private boolean validateScreen(){
        return selectedType != null ? true : false;
    }
}
