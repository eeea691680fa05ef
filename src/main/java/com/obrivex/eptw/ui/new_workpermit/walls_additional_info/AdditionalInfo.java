/*
 * Collects the hazards and energy-control methods ticked on this screen and posts them with the
 * current work permit's sequence id, then moves on to the next step of the permit flow. The
 * incoming permit arrives in the fragment arguments. Pressing Proceed rebuilds the two string
 * lists from the checkboxes, turns them into a JSON object and sends it asynchronously. On a 200
 * response the returned permit is passed to the LOTO screen when the incoming permit requires
 * LOTO, and otherwise to the required-signatures screen; every other outcome re-enables Proceed
 * and shows a toast.
 */
package com.obrivex.eptw.ui.new_workpermit.walls_additional_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.databinding.FragmentAdditionalInfoWallsBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.loto.LotoFragment;
import com.obrivex.eptw.ui.new_workpermit.signature.RequiredSignaturesFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdditionalInfo extends Fragment {

    private FragmentAdditionalInfoWallsBinding binding;
    /**
     * Both lists are refilled by dataValid on each submit and read by addAdditionalInfo, so the
     * click handler must call them in that order.
     */
    private List<String> hazardList = new ArrayList<>();
    private List<String> energyMethodList = new ArrayList<>();;
    private WorkPermit workPermitFromPreviousFragment;
    private AppCompatActivity activity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAdditionalInfoWallsBinding.inflate(inflater,container,false);
        // The cast assumes the host is an AppCompatActivity; the reference is kept for the action
        // bar, the toasts and the fragment navigation done later inside the callbacks.
        activity = (AppCompatActivity) getActivity();

        // Requires arguments holding a serialized WorkPermit under the key WorkPermit; if no
        // Bundle was set, getArguments() returns null and this line throws.
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");
        initViews();

        return binding.getRoot();
    }

    private void initViews() {

        setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null){
            activity.getSupportActionBar().setTitle("Additional Info");
        }

        binding.btnProceed.setOnClickListener(v -> {

            if( dataValid() ){

                // Disabled before the request so repeated taps cannot send duplicate posts; every
                // failure path re-enables it, while the success path leaves it disabled as the
                // flow moves on.
                binding.btnProceed.setEnabled(false);
                try {
                    addAdditionalInfo();
                } catch (JSONException e) {
                    binding.btnProceed.setEnabled(true);
                    e.printStackTrace();
                }
            }

        });
    }

    private void addAdditionalInfo() throws JSONException {

        // Gson turns each list into a JSON array in list order, so ticking only Electrical and
        // Steam sends HAZARDS_LIST ["Electrical","Steam"]; an empty list gives an empty array.
        JsonArray hazards = new Gson().toJsonTree(hazardList).getAsJsonArray();
        JsonArray energyMethods = new Gson().toJsonTree(energyMethodList).getAsJsonArray();
        String json = new Gson().toJson(hazardList);

        JsonObject parentObject = new JsonObject();
        Gson gson = new Gson();

        new TypeToken<List<String>>() {}.getType();

        parentObject.add("HAZARDS_LIST",hazards);
        parentObject.add("ENERGY_METHODS_LIST", energyMethods);
        parentObject.addProperty("WORKPERMIT_SEQ_ID", workPermitFromPreviousFragment.getSeqId());

        System.out.println(parentObject);

        // Retrofit runs the call off the main thread and, on Android, delivers onResponse or
        // onFailure on the main thread, so the callbacks below can touch views and show toasts
        // directly.
        FixitServiceProvider.get().addAdditionalInfo().addAdditionalInfo(parentObject).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {

                // Only status 200 leads onward; another 2xx code such as 201 falls through to the
                // final else and is reported as a toast.
                if( response.code() == 200 && response.isSuccessful() ){

                    WorkPermit workPermit = response.body();

                    // The branch reads the LOTO flag from the permit this screen received, while
                    // the permit that is forwarded is the one from the response body.
                    if( workPermitFromPreviousFragment.getLotoRequired() ){
                        //go to loto screen
                        Bundle bundle = new Bundle();
                        LotoFragment lotoFragment = new LotoFragment();

                        bundle.putSerializable("WorkPermit", workPermit);

                        lotoFragment.setArguments(bundle);
                        UtilClass.PushFragment(lotoFragment,activity, R.id.shared_frame_container, true);

                    }else{

                        //go to signatures fragment
                        Bundle bundle = new Bundle();
                        RequiredSignaturesFragment requiredSignaturesFragment = new RequiredSignaturesFragment();

                        bundle.putSerializable("WorkPermit", workPermit);

                        requiredSignaturesFragment.setArguments(bundle);
                        UtilClass.PushFragment(requiredSignaturesFragment,activity, R.id.shared_frame_container, true);
                    }

                }else if (response.code() == 401) {
                    // A 401 keeps the user on this screen with a session message; nothing in this
                    // code signs the user out or redirects.
                    binding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                }else if( response.code() == 500){
                    binding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }else {
                    binding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                // Network and conversion errors land here, and the button is re-enabled so the
                // user can retry.
                binding.btnProceed.setEnabled(true);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Clears and refills both lists in the fixed checkbox order, so ticking Steam and then Gravity
     * still gives ["Gravity","Steam"]. It returns true in every case, so submitting with nothing
     * ticked sends two empty arrays.
     */
    private Boolean dataValid() {

        // rebuild from the current checkbox state so repeated submits don't duplicate entries
        hazardList.clear();
        energyMethodList.clear();

        if( binding.cbAmmonia.isChecked() ){
            hazardList.add("Ammonia");
        }

        if( binding.cbElectrical.isChecked() ){
            hazardList.add("Electrical");
        }

        if( binding.cbGravity.isChecked() ){
            hazardList.add("Gravity");
        }

        if( binding.cbHydraulic.isChecked() ){
            hazardList.add("Hydraulic");
        }

        if( binding.cbPneumatic.isChecked() ){
            hazardList.add("Pneumatic");
        }

        if( binding.cbMechanical.isChecked() ){
            hazardList.add("Mechanical");
        }

        if( binding.cbChemical.isChecked() ){
            hazardList.add("Chemical");
        }

        if( binding.cbThermalEnergy.isChecked() ){
            hazardList.add("Thermal Energy");
        }

        if( binding.cbSteam.isChecked() ){
            hazardList.add("Steam");
        }

        if( binding.cbRestrainMovingParts.isChecked() ){
            energyMethodList.add("Restrain Moving Parts");
        }

        if( binding.cbDischargePressure.isChecked() ){
            energyMethodList.add("Discharge Pressure");
        }

        if( binding.cbDischargePressureLines.isChecked() ){
            energyMethodList.add("Discharge Pressure Lines");
        }

        // The energy-disconnect checkbox is sent with the label Disconnect Electrical.
        if( binding.cbDisconnectEnergy.isChecked() ){
            energyMethodList.add("Disconnect Electrical");
        }

        return true;
    }
}
