/*
 * Loads the PPE catalogue for the logged-in user's factory and shows it in a two-column grid. On
 * Proceed it sends the selected items, tagged with the loto and safety flags chosen on screen, to
 * the allocation service. Which flags apply and which screen follows depend on whether the factory
 * name contains "food", read from the logged-in user data at each check. The WorkPermit returned
 * in the response, not the one received from the previous screen, is passed on to the next
 * fragment. Proceed is disabled while an allocation request runs and re-enabled on errors.
 */
package com.obrivex.eptw.ui.new_workpermit.ppe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.ppe.AllocatePPEs;
import com.obrivex.eptw.api.ppe.GetPPEsService;
import com.obrivex.eptw.databinding.FragmentPpesBinding;
import com.obrivex.eptw.model.new_workpermit.Ppe;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.loto.LotoFragment;
import com.obrivex.eptw.ui.new_workpermit.signature.RequiredSignaturesFragment;
import com.obrivex.eptw.ui.new_workpermit.walls_additional_info.AdditionalInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PPEsFragment extends Fragment {
    private AppCompatActivity activity;
    private FragmentPpesBinding fragmentPpesBinding;
    private PPEsFragmentAdapter ppEsFragmentAdapter;
    private GetPPEsService getPPEsService;
    private WorkPermit workPermitFromPreviousFragment;
    private AllocatePPEs allocatePPEsService;

    public PPEsFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPpesBinding = FragmentPpesBinding.inflate(inflater, container, false);
        View view = fragmentPpesBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        Bundle bundle = this.getArguments();
        // Requires arguments holding a serializable WorkPermit under "WorkPermit"; it is read
        // again in initViews for the title and in populateRecyclerView for its seq id.
        workPermitFromPreviousFragment = (WorkPermit) bundle.getSerializable("WorkPermit");
        initViews();
        // Must come after initViews, because getPpes calls through getPPEsService, which initViews
        // assigns; in the reverse order that field would still be null.
        getPpes();
        return view;
    }

    private void initViews() {
        setHasOptionsMenu(true);

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.title_ppes) + "/" + workPermitFromPreviousFragment.getWorkTypeName());
        }
        getPPEsService = FixitServiceProvider.get().getPpes();
        allocatePPEsService = FixitServiceProvider.get().allocatePPEs();

        // Lowercasing the factory name makes "Food" and "FOOD" match as well. Food factories hide
        // constraintLayoutNotForFoods, and the safety guard and plug radio groups are read only in
        // the non-food branch below.
        if (UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("food")) {
            fragmentPpesBinding.constraintLayoutNotForFoods.setVisibility(View.GONE);
        } else {
            fragmentPpesBinding.constraintLayoutNotForFoods.setVisibility(View.VISIBLE);
        }

        fragmentPpesBinding.btnProceed.setOnClickListener(view -> {
            // The adapter exists only after getPpes returns a non-empty list, so before that, or
            // after an empty or failed load, Proceed does nothing.
            if (ppEsFragmentAdapter == null) {
                return;
            }

            if (UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("food")) {
                fragmentPpesBinding.constraintLayoutNotForFoods.setVisibility(View.GONE);

                // For food factories the loto checkbox picks the route. Checked marks every
                // selected PPE lotoRequired and goes through allocatePPEsWithLotoRequired to
                // LotoFragment. Unchecked sends the list unchanged through allocatePPEs, whose
                // food branch opens RequiredSignaturesFragment.
                if (fragmentPpesBinding.cbLotoRequired.isChecked()) {
                    List<Ppe> ppeList = ppEsFragmentAdapter.getSelectedPpeList();
                    for (int i = 0; i < ppeList.size(); i++) {
                        ppeList.get(i).setLotoRequired(true);
                    }
                    if (UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("food")) {
                        allocatePPEsWithLotoRequired(ppeList);
                    }
                } else {
                    if (ppEsFragmentAdapter != null) {
                        allocatePPEs(ppEsFragmentAdapter.getSelectedPpeList());
                    }
                }
            } else {
                fragmentPpesBinding.constraintLayoutNotForFoods.setVisibility(View.VISIBLE);
                List<Ppe> ppeList = ppEsFragmentAdapter.getSelectedPpeList();
                // In the non-food branch a checked loto box only sets the flag; the request still
                // goes through allocatePPEs and on to AdditionalInfo, not LotoFragment.
                if (fragmentPpesBinding.cbLotoRequired.isChecked()) {
                    for (int i = 0; i < ppeList.size(); i++) {
                        ppeList.get(i).setLotoRequired(true);
                    }
                }
                // getCheckedRadioButtonId returns -1 when no button in the group is chosen; the
                // loop is then skipped and each item keeps whatever safetyGuardRemoved value it
                // already had.
                if (fragmentPpesBinding.rbSafetyGuard.getCheckedRadioButtonId() != -1) {
                    for (int i = 0; i < ppeList.size(); i++) {
                        if (fragmentPpesBinding.rbSafetyGuardYes.isChecked()) {
                            ppeList.get(i).setSafetyGuardRemoved(true);
                        } else if (fragmentPpesBinding.rbSafetyGuardNo.isChecked()) {
                            ppeList.get(i).setSafetyGuardRemoved(false);
                        }
                    }
                }

                // Same rule for the plug question: rbYes sets plugRemovedTagAttached true on every
                // selected item, rbNo sets it false, and no choice leaves it untouched.
                if (fragmentPpesBinding.rbLotoNotRequired.getCheckedRadioButtonId() != -1) {
                    for (int i = 0; i < ppeList.size(); i++) {
                        if (fragmentPpesBinding.rbYes.isChecked()) {
                            ppeList.get(i).setPlugRemovedTagAttached(true);
                        } else if (fragmentPpesBinding.rbNo.isChecked()) {
                            ppeList.get(i).setPlugRemovedTagAttached(false);
                        }
                    }
                }
                allocatePPEs(ppeList);
            }

        });
    }

    public void populateRecyclerView(List<Ppe> data) {
        // The permit's seq id goes to the adapter with the data; getSelectedPpeList on this
        // adapter is the only source of what Proceed sends.
        ppEsFragmentAdapter = new PPEsFragmentAdapter(activity, data, workPermitFromPreviousFragment.getSeqId());
        fragmentPpesBinding.recyclerViewPpe.setAdapter(ppEsFragmentAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        fragmentPpesBinding.recyclerViewPpe.setLayoutManager(layoutManager);
    }

    public void getPpes() {
        // The factory seq id is stored as a string; Integer.parseInt throws NumberFormatException
        // on a non-numeric value before any request is made.
        getPPEsService.getPpe(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()))
                .enqueue(new Callback<List<Ppe>>() {
                    @Override
                    public void onResponse(Call<List<Ppe>> call, Response<List<Ppe>> response) {
                        if (response.isSuccessful() && response != null) {
                            try {
                                List<Ppe> data = response.body();
                                // A null or empty body shows a toast and leaves
                                // ppEsFragmentAdapter null, which keeps Proceed inert.
                                if (data != null && !data.isEmpty()) {
                                    populateRecyclerView(data);
                                } else {
                                    Toast.makeText(activity, "No Data at the moment", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                // Exceptions while building the grid are printed and swallowed, so
                                // the user sees no message in that case.
                                ex.printStackTrace();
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
                    public void onFailure(Call<List<Ppe>> call, Throwable t) {
                        // Network or parsing failures arrive here; the grid stays empty and the
                        // adapter stays null.
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });

    }

    public void allocatePPEs(List<Ppe> ppeList) {
        // Disabled before sending so repeated taps can't allocate the same list twice while the
        // call is pending.
        fragmentPpesBinding.btnProceed.setEnabled(false);
        // A round trip through a JSON string turns the Ppe list into the JsonArray that the
        // service's allocatePPEs takes as its body.
        String strJson = new Gson().toJson(ppeList);
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(strJson).getAsJsonArray();
        allocatePPEsService.allocatePPEs(array)
                .enqueue(new Callback<WorkPermit>() {
                    @Override
                    public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                        // Only an exact 200 counts as success; other 2xx codes fall to the last
                        // branch and just show the response message.
                        if (response.isSuccessful() && response.code() == 200 && response != null) {
                            fragmentPpesBinding.btnProceed.setEnabled(true);
                            WorkPermit data = response.body();

                            // The next screen is chosen by factory type again when the response
                            // arrives: food goes to RequiredSignaturesFragment, others to
                            // AdditionalInfo. Each gets the returned permit under the same
                            // "WorkPermit" key this fragment reads its own arguments from.
                            if (UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("food")) {
                                Bundle bundle = new Bundle();
                                RequiredSignaturesFragment requiredSignaturesFragment = new RequiredSignaturesFragment();
                                bundle.putSerializable("WorkPermit", data);
                                requiredSignaturesFragment.setArguments(bundle);
                                UtilClass.PushFragment(requiredSignaturesFragment, activity, R.id.shared_frame_container, true);
                            } else {
                                Bundle bundle = new Bundle();
                                AdditionalInfo additionalInfo = new AdditionalInfo();
                                bundle.putSerializable("WorkPermit", data);
                                additionalInfo.setArguments(bundle);
                                UtilClass.PushFragment(additionalInfo, activity, R.id.shared_frame_container, true);
                            }

                        } else if (response.code() == 401) {
                            fragmentPpesBinding.btnProceed.setEnabled(true);
                            Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                        } else if (response.code() == 500) {
                            fragmentPpesBinding.btnProceed.setEnabled(true);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        } else {
                            fragmentPpesBinding.btnProceed.setEnabled(true);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<WorkPermit> call, Throwable t) {
                        fragmentPpesBinding.btnProceed.setEnabled(true);
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });

    }

    /**
     * Sends the same request as allocatePPEs with the same error handling; only success differs,
     * always opening LotoFragment with the returned permit whatever the factory type.
     */
    public void allocatePPEsWithLotoRequired(List<Ppe> ppeList) {
        fragmentPpesBinding.btnProceed.setEnabled(false);
        String strJson = new Gson().toJson(ppeList);
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(strJson).getAsJsonArray();
        allocatePPEsService.allocatePPEs(array)
                .enqueue(new Callback<WorkPermit>() {
                    @Override
                    public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                        if (response.isSuccessful() && response.code() == 200 && response != null) {
                            WorkPermit data = response.body();
                            Bundle bundle = new Bundle();
                            LotoFragment lotoFragment = new LotoFragment();
                            bundle.putSerializable("WorkPermit", data);
                            lotoFragment.setArguments(bundle);
                            UtilClass.PushFragment(lotoFragment, activity, R.id.shared_frame_container, true);
                        } else if (response.code() == 401) {
                            fragmentPpesBinding.btnProceed.setEnabled(true);
                            Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                        } else if (response.code() == 500) {
                            fragmentPpesBinding.btnProceed.setEnabled(true);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        } else {
                            fragmentPpesBinding.btnProceed.setEnabled(true);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<WorkPermit> call, Throwable t) {
                        fragmentPpesBinding.btnProceed.setEnabled(true);
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });

    }

}
