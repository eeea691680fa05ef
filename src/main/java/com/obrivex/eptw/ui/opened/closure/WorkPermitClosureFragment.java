/*
 * Shows the closure step of a work permit passed in the "WorkPermit" argument, and sends the user
 * either to the closing checklist or to an Operator or Manager signing screen. onCreateView
 * inflates the binding and reads the permit. It then starts an asynchronous closing-checklist
 * request and wires the view; every listener reads the shared binding and the permit, so both must
 * be set before initView runs. The three scrap-type buttons share three boolean flags and
 * selectedDepartment, which validateData checks before a scrap signature can be opened. The
 * permit's remaining scrap signature count decides, through disable, which signature slots stay
 * usable.
 */
package com.obrivex.eptw.ui.opened.closure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.databinding.FragmentWorkPermitClosureBinding;
import com.obrivex.eptw.model.new_workpermit.CheckLists;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.signature.SigningFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkPermitClosureFragment extends Fragment {

    private AppCompatActivity activity;
    private FragmentWorkPermitClosureBinding fragmentWorkPermitClosureBinding;
    private WorkPermit workPermitFromPreviousFragment;
    private View view;
    /**
     * Label of the chosen scrap button ("Oil", "Scrap" or "Dangerous Scrap"). It stays null until
     * one of them is clicked and is forwarded to the signing screen as ScrapType.
     */
    private String selectedDepartment;
    /**
     * Flags for the Oil, Scrap and Dangerous Scrap buttons respectively; the click handlers keep
     * at most one of them true.
     */
    private boolean electricalDepartment;
    private boolean processDepartment;
    private boolean serviceDepartment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentWorkPermitClosureBinding = FragmentWorkPermitClosureBinding.inflate(inflater, container, false);
        ScrollView root = fragmentWorkPermitClosureBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        Bundle extras = this.getArguments();
        // Throws if the fragment was created without arguments. The permit read here is the object
        // every later step reads and forwards.
        workPermitFromPreviousFragment = (WorkPermit) extras.getSerializable("WorkPermit");
        // The request runs asynchronously, so view setup is not held up; its callback only shows
        // toasts through activity, which is already assigned at this point.
        getClosingChecklists();
        initView();
        return root;
    }

    public void initView() {
        setHasOptionsMenu(false);
        if (activity.getSupportActionBar() != null){
            activity.getSupportActionBar().setTitle("Closure");
        }

        // Needs the binding to exist already; the count is unboxed inside disable, so a null value
        // would throw here.
        disable(workPermitFromPreviousFragment.getRemainingSignaturesScrap());

        workPermitFromPreviousFragment.getRemainingSignaturesScrap().intValue();

        // Opens the closing checklist with the same permit under the same "WorkPermit" key this
        // fragment reads.
        fragmentWorkPermitClosureBinding.btnClosingCheckList.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
            ClosingCheckListFragment closingCheckListFragment = new ClosingCheckListFragment();
            closingCheckListFragment.setArguments(bundle);
            UtilClass.PushFragment(closingCheckListFragment, activity, R.id.shared_frame_container, true);

        });

        // Besides toggling the scrap section, the checkbox state switches the signature handlers
        // below onto the validated path that also sends ScrapType.
        fragmentWorkPermitClosureBinding.cbScrapReuired.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                fragmentWorkPermitClosureBinding.constraintLayoutScrapRequired.setVisibility(View.VISIBLE);
            } else {
                fragmentWorkPermitClosureBinding.constraintLayoutScrapRequired.setVisibility(View.GONE);

            }
        });

        // One else-if clear is enough because at most one flag is ever true. For example, with
        // Scrap pressed, clicking Oil resets Scrap's background, sets the Oil flag and stores
        // "Oil". Clicking Oil again keeps it selected.
        fragmentWorkPermitClosureBinding.btnOil.setOnClickListener(v -> {
            if (processDepartment == true) {
                processDepartment = false;
                fragmentWorkPermitClosureBinding.btnScrap.setBackgroundResource(R.drawable.button_not_pressed);
            } else if (serviceDepartment == true) {
                serviceDepartment = false;
                fragmentWorkPermitClosureBinding.btnDangerousScrap.setBackgroundResource(R.drawable.button_not_pressed);
            }
            electricalDepartment = true;
            setSelectedDepartment("Oil");
            fragmentWorkPermitClosureBinding.btnOil.setBackgroundResource(R.drawable.button_pressed);
        });

        fragmentWorkPermitClosureBinding.btnScrap.setOnClickListener(v -> {
            if (electricalDepartment == true) {
                electricalDepartment = false;
                fragmentWorkPermitClosureBinding.btnOil.setBackgroundResource(R.drawable.button_not_pressed);
            } else if (serviceDepartment == true) {
                serviceDepartment = false;
                fragmentWorkPermitClosureBinding.btnDangerousScrap.setBackgroundResource(R.drawable.button_not_pressed);
            }
            processDepartment = true;
            setSelectedDepartment("Scrap");
            fragmentWorkPermitClosureBinding.btnScrap.setBackgroundResource(R.drawable.button_pressed);
        });

        fragmentWorkPermitClosureBinding.btnDangerousScrap.setOnClickListener(v -> {
            if (electricalDepartment == true) {
                electricalDepartment = false;
                fragmentWorkPermitClosureBinding.btnOil.setBackgroundResource(R.drawable.button_not_pressed);
            } else if (processDepartment == true) {
                processDepartment = false;
                fragmentWorkPermitClosureBinding.btnScrap.setBackgroundResource(R.drawable.button_not_pressed);
            }
            serviceDepartment = true;
            setSelectedDepartment("Dangerous Scrap");
            fragmentWorkPermitClosureBinding.btnDangerousScrap.setBackgroundResource(R.drawable.button_pressed);
        });

        // With scrap required, the click is ignored unless validateData passes. Without scrap, the
        // signing screen opens with no ScrapType in the bundle.
        fragmentWorkPermitClosureBinding.operatorLayout.setOnClickListener(v -> {

            if(fragmentWorkPermitClosureBinding.cbScrapReuired.isChecked()){
                if (validateData()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                    bundle.putSerializable("SignatureType", "Operator");
                    bundle.putString("CalledFrom", "ClosureFragment");
                    bundle.putString("ScrapType", selectedDepartment);
                    SigningFragment signing = new SigningFragment();
                    signing.setArguments(bundle);
                    UtilClass.PushFragment(signing, activity, R.id.shared_frame_container, true);
                }
            }else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                bundle.putSerializable("SignatureType", "Operator");
                bundle.putString("CalledFrom", "ClosureFragment");
                SigningFragment signing = new SigningFragment();
                signing.setArguments(bundle);
                UtilClass.PushFragment(signing, activity, R.id.shared_frame_container, true);
            }
        });

        // Same flow as the operator slot; only the SignatureType "Manager" differs.
        fragmentWorkPermitClosureBinding.managerLayout.setOnClickListener(v -> {

            if(fragmentWorkPermitClosureBinding.cbScrapReuired.isChecked()){
                if (validateData()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                    bundle.putSerializable("SignatureType", "Manager");
                    bundle.putString("CalledFrom", "ClosureFragment");
                    bundle.putString("ScrapType", selectedDepartment);
                    SigningFragment signing = new SigningFragment();
                    signing.setArguments(bundle);
                    UtilClass.PushFragment(signing, activity, R.id.shared_frame_container, true);
                }
            }else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                bundle.putSerializable("SignatureType", "Manager");
                bundle.putString("CalledFrom", "ClosureFragment");
                SigningFragment signing = new SigningFragment();
                signing.setArguments(bundle);
                UtilClass.PushFragment(signing, activity, R.id.shared_frame_container, true);
            }
        });
    }

    private void getClosingChecklists() {
        // Integer.parseInt throws NumberFormatException if the stored factory id is not numeric,
        // and that happens before any request is sent.
        final int FACTORY_SEQ_ID = Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
        FixitServiceProvider.get().getClosingChecklists().getClosingChecklists(FACTORY_SEQ_ID, false).enqueue(new Callback<List<CheckLists>>() {
            @Override
            public void onResponse(Call<List<CheckLists>> call, Response<List<CheckLists>> response) {
                // A successful response is only checked for a null or empty list, which triggers a
                // toast. A 401 gets a fixed session message, while 500 and every other error code
                // show the HTTP reason phrase from response.message().
                if(response.isSuccessful() && response != null ) {
                    try {
                        List<CheckLists> lists = response.body();
                        if (lists == null || lists.isEmpty()) {
                            Toast.makeText(activity, "No Data at the moment", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response.code() == 401) {
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                } else if (response.code() == 500) {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<CheckLists>> call, Throwable t) {

            }
        });
    }

    /**
     * True only when the transfer text view is non-empty and a scrap button has been clicked. For
     * example, text "A" with no button pressed gives false, and a pressed button with empty text
     * also gives false.
     */
    public boolean validateData() {
        return !fragmentWorkPermitClosureBinding.textViewTransfer.getText().toString().isEmpty()
                && selectedDepartment != null;
    }

    // Locks the signature slots that are no longer pending for the given remaining count.
    public void disable(Integer remSign) {
        // Unboxing throws on null. Example: 2 leaves only the operator slot and the scrap checkbox
        // usable; 1 leaves only the manager slot; 0 or any other value locks both slots and the
        // checkbox.
        int remainingSignatures = remSign;
        if (remainingSignatures == 2) {
            fragmentWorkPermitClosureBinding.managerLayout.setEnabled(false);
        } else if (remainingSignatures == 1) {
            fragmentWorkPermitClosureBinding.operatorLayout.setEnabled(false);
            fragmentWorkPermitClosureBinding.cbScrapReuired.setEnabled(false);
        } else {
            fragmentWorkPermitClosureBinding.managerLayout.setEnabled(false);
            fragmentWorkPermitClosureBinding.operatorLayout.setEnabled(false);
            fragmentWorkPermitClosureBinding.cbScrapReuired.setEnabled(false);
        }
    }

    private void setSelectedDepartment(String department) {
        selectedDepartment = department;
    }
    private String getSelectedDepartment() {
        return selectedDepartment;
    }
}
