/*
 * Shows the energizing step of a work permit and opens the signing screen for whichever signer is
 * pending: the chosen department, the area operator or the area in-charge. onCreateView reads the
 * permit from the "WorkPermit" argument, clears the three department flags and then calls
 * initView. initView locks slots through disable according to the permit's remaining energizing
 * signature count. The department buttons share the flags and selectedDepartment, and the
 * department slot opens signing only after one of them was clicked. Every signing screen receives
 * the same permit, a SignatureType and "EnergizingFragment" as CalledFrom.
 */
package com.obrivex.eptw.ui.opened.energizing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.energizing.PerformSignatureEnergizing;
import com.obrivex.eptw.databinding.FragmentEnergizingBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.signature.SigningFragment;
import com.google.android.material.snackbar.Snackbar;

public class EnergizingFragment extends Fragment {

    private AppCompatActivity activity;
    private FragmentEnergizingBinding fragmentEnergizeBinding;
    private View view;
    private WorkPermit workPermitFromPreviousFragment;
    /**
     * Copy of the permit's remaining energizing count, set in initView. disable works on its own
     * local variable, so it does not change this field.
     */
    private int remainingSignatures;
    /**
     * Flags for the Electrical, Process and Services buttons; the click handlers keep at most one
     * of them true.
     */
    private boolean electricalDepartment;
    private boolean processDepartment;
    private boolean serviceDepartment;
    /**
     * Name of the clicked department, also shown in textViewDepartment; it becomes the
     * SignatureType for the department slot.
     */
    private String selectedDepartment;
    private PerformSignatureEnergizing performSignatureEnergizingService;
    private ArrayAdapter<String> energizingTypeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentEnergizeBinding = FragmentEnergizingBinding.inflate(inflater, container, false);
        view = fragmentEnergizeBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        Bundle extras = this.getArguments();
        // Throws if the fragment was created without arguments; the permit is forwarded unchanged
        // to every signing screen.
        workPermitFromPreviousFragment = (WorkPermit) extras.getSerializable("WorkPermit");
        // Reset here so every new view starts with no department chosen, which is the state the
        // department slot checks before showing its prompt.
        serviceDepartment = false;
        electricalDepartment = false;
        processDepartment = false;
        initView();
        return view;
    }

    public void initView() {
        setHasOptionsMenu(false);

        remainingSignatures = workPermitFromPreviousFragment.getRemainingSignaturesEnergizing();
        // Must run after the binding is inflated, because disable only toggles views on it.
        disable(remainingSignatures);

        // One else-if clear suffices because at most one flag is true. For example, after Process,
        // clicking Electrical resets Process, shows "Electrical" in textViewDepartment and stores
        // it as the department.
        fragmentEnergizeBinding.btnElectrical.setOnClickListener(v -> {
            if (processDepartment == true) {
                processDepartment = false;
                fragmentEnergizeBinding.btnProcess.setBackgroundResource(R.drawable.button_not_pressed);
            } else if (serviceDepartment == true) {
                serviceDepartment = false;
                fragmentEnergizeBinding.btnService.setBackgroundResource(R.drawable.button_not_pressed);
            }
            electricalDepartment = true;
            setSelectedDepartment("Electrical");
            fragmentEnergizeBinding.btnElectrical.setBackgroundResource(R.drawable.button_pressed);
            fragmentEnergizeBinding.textViewDepartment.setText("Electrical");
        });

        fragmentEnergizeBinding.btnProcess.setOnClickListener(v -> {
            if (electricalDepartment == true) {
                electricalDepartment = false;
                fragmentEnergizeBinding.btnElectrical.setBackgroundResource(R.drawable.button_not_pressed);
            } else if (serviceDepartment == true) {
                serviceDepartment = false;
                fragmentEnergizeBinding.btnService.setBackgroundResource(R.drawable.button_not_pressed);
            }
            processDepartment = true;
            setSelectedDepartment("Process");
            fragmentEnergizeBinding.btnProcess.setBackgroundResource(R.drawable.button_pressed);
            fragmentEnergizeBinding.textViewDepartment.setText("Process");
        });

        fragmentEnergizeBinding.btnService.setOnClickListener(v -> {
            if (electricalDepartment == true) {
                electricalDepartment = false;
                fragmentEnergizeBinding.btnElectrical.setBackgroundResource(R.drawable.button_not_pressed);
            } else if (processDepartment == true) {
                processDepartment = false;
                fragmentEnergizeBinding.btnProcess.setBackgroundResource(R.drawable.button_not_pressed);
            }
            serviceDepartment = true;
            setSelectedDepartment("Services");
            fragmentEnergizeBinding.btnService.setBackgroundResource(R.drawable.button_pressed);
            fragmentEnergizeBinding.textViewDepartment.setText("Services");
        });

        // Checks the flags rather than selectedDepartment. If none is set, a Snackbar asks for a
        // choice; otherwise the stored department name becomes the SignatureType.
        fragmentEnergizeBinding.departmentLayout.setOnClickListener(v -> {
            if (serviceDepartment == false && electricalDepartment == false && processDepartment == false) {
                Snackbar.make(fragmentEnergizeBinding.getRoot(), "Choose Department to proceed", Snackbar.LENGTH_SHORT).show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                bundle.putSerializable("SignatureType", getSelectedDepartment());
                bundle.putString("CalledFrom", "EnergizingFragment");
                SigningFragment signing = new SigningFragment();
                signing.setArguments(bundle);
                UtilClass.PushFragment(signing, activity, R.id.shared_frame_container, true);
            }
        });

        // Opens signing with the fixed type "Area Operator"; touch clicks reach this handler only
        // while disable has left the layout enabled.
        fragmentEnergizeBinding.areaOperatorLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
            bundle.putSerializable("SignatureType", "Area Operator");
            bundle.putString("CalledFrom", "EnergizingFragment");
            SigningFragment signing = new SigningFragment();
            signing.setArguments(bundle);
            UtilClass.PushFragment(signing, activity, R.id.shared_frame_container, true);
        });

        fragmentEnergizeBinding.areaInchargeLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
            // The signing screen receives this type string exactly as written, without a space.
            bundle.putSerializable("SignatureType", "AreaIncharge");
            bundle.putString("CalledFrom", "EnergizingFragment");
            SigningFragment signing = new SigningFragment();
            signing.setArguments(bundle);
            UtilClass.PushFragment(signing, activity, R.id.shared_frame_container, true);
        });
    }

    // Locks the signature slots that are no longer pending and returns the count decremented by one while signatures remain.
    public Integer disable(Integer remSign) {
        // Example: 3 locks both area slots and leaves the department choice, returning 2. 2 leaves
        // only the area operator, returning 1. 1 leaves only the area in-charge side and enables
        // its card through enable(1), returning 0. 0, a negative value or anything above 3 locks
        // everything, shows a toast and returns the value unchanged.
        int remainingSignatures = remSign;
        if (remainingSignatures == 3) {
            fragmentEnergizeBinding.areaInchargeLayout.setEnabled(false);
            fragmentEnergizeBinding.areaOperatorLayout.setEnabled(false);
            remainingSignatures--;
        } else if (remainingSignatures == 2) {
            fragmentEnergizeBinding.btnElectrical.setEnabled(false);
            fragmentEnergizeBinding.btnProcess.setEnabled(false);
            fragmentEnergizeBinding.btnService.setEnabled(false);
            fragmentEnergizeBinding.departmentLayout.setEnabled(false);
            fragmentEnergizeBinding.areaInchargeLayout.setEnabled(false);
            remainingSignatures--;
        } else if (remainingSignatures == 1) {
            fragmentEnergizeBinding.btnElectrical.setEnabled(false);
            fragmentEnergizeBinding.btnProcess.setEnabled(false);
            fragmentEnergizeBinding.btnService.setEnabled(false);
            fragmentEnergizeBinding.departmentLayout.setEnabled(false);
            fragmentEnergizeBinding.areaOperatorLayout.setEnabled(false);
            enable(remainingSignatures);
            remainingSignatures--;
        } else {
            fragmentEnergizeBinding.btnElectrical.setEnabled(false);
            fragmentEnergizeBinding.btnProcess.setEnabled(false);
            fragmentEnergizeBinding.btnService.setEnabled(false);
            fragmentEnergizeBinding.areaInchargeLayout.setEnabled(false);
            fragmentEnergizeBinding.areaOperatorLayout.setEnabled(false);
            fragmentEnergizeBinding.departmentLayout.setEnabled(false);
            Toast.makeText(activity, "no more signatures required", Toast.LENGTH_SHORT).show();
        }
        return remainingSignatures;
    }

    /**
     * Only 2 and 1 have an effect: 2 enables the area operator layout, and 1 enables the area
     * in-charge card view, which is a different view from areaInchargeLayout. Unboxing throws on
     * null.
     */
    public void enable(Integer remSign) {
        int remainingSignatures = remSign;
        if (remainingSignatures == 2) {
            fragmentEnergizeBinding.areaOperatorLayout.setEnabled(true);
        } else if (remainingSignatures == 1) {
            fragmentEnergizeBinding.materialCardViewAreaIncharge.setEnabled(true);
        }
    }

    private void setSelectedDepartment(String department) {
        selectedDepartment = department;
    }
    private String getSelectedDepartment() {
        return selectedDepartment;
    }
}
