/*
 * Shows the lock-number form for a work permit and submits it to the server. The WorkPermit
 * arrives in the fragment arguments under "WorkPermit". initViews fills in the permit number and
 * today's date. It then shows either one system-restored field or five yes/no checklist blocks,
 * depending on whether the logged-in user's factory name contains "food". On Proceed,
 * makeDataReady checks the inputs and copies them into the shared objectLotoInfo; if that passes,
 * addLotoInfo posts it. A successful reply opens LotoEmployeeFragment with the WorkPermit the
 * server returned.
 */
package com.obrivex.eptw.ui.new_workpermit.loto;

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
import com.obrivex.eptw.api.loto.AddLotoInfo;
import com.obrivex.eptw.databinding.FragmentLotoBinding;
import com.obrivex.eptw.model.loto.LotoInfo;
import com.obrivex.eptw.model.new_workpermit.AddWorker;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.AddWorkersAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter click listener only to meet the interface; its handler below does
 * nothing.
 */
public class LotoFragment extends Fragment implements AddWorkersAdapter.OnItemClickListener {
    private FragmentLotoBinding fragmentLotoBinding;
    private WorkPermit workPermitFromPreviousFragment;
    /**
     * One instance per fragment, filled in place by makeDataReady on each Proceed tap. A failed
     * check keeps the values set before it, and the next full pass overwrites them.
     */
    private LotoInfo objectLotoInfo = new LotoInfo();
    private AppCompatActivity activity;
    private AddLotoInfo addLotoInfoService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentLotoBinding = FragmentLotoBinding.inflate(inflater, container, false);
        ScrollView root = fragmentLotoBinding.getRoot();
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        activity = (AppCompatActivity) getActivity();
        // Arguments must exist and hold a WorkPermit under "WorkPermit". Otherwise this line or
        // initViews fails with a NullPointerException when reading permit fields.
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");
        initViews();
        return root;
    }

    private void initViews() {
        setHasOptionsMenu(true);
        // The title is the title_loto text, a slash, then the work type name. For example, a type
        // named "Electrical" gives "<title_loto>/Electrical". It is skipped when the activity has
        // no action bar.
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.title_loto) + "/" + workPermitFromPreviousFragment.getWorkTypeName());
        fragmentLotoBinding.etPtw.setText(workPermitFromPreviousFragment.getCrossReferencePtwNo());
        // Uses the device's default locale and time zone, giving a zero-padded day and month and a
        // four-digit year. The date is only displayed; makeDataReady never reads etDate.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date currentDate = new Date();
        fragmentLotoBinding.etDate.setText(df.format(currentDate));
        // A case-insensitive substring test, so a name such as "Frozen Food Plant" counts as food.
        // makeDataReady repeats the same test, and the two must stay in step or the wrong fields
        // get validated.
        if (UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("food")) {
            fragmentLotoBinding.txtInputLayoutSystemRestoredAt.setVisibility(View.VISIBLE);
        } else {
            // The five checklist blocks use one included layout with a label, a radio group, rbYes
            // and edtFill. Only the label text differs, and it is set per block below.
            fragmentLotoBinding.systemRestored.getRoot().setVisibility(View.VISIBLE);
            fragmentLotoBinding.blueLock.getRoot().setVisibility(View.VISIBLE);
            fragmentLotoBinding.affecetdPersonLockedKcb.getRoot().setVisibility(View.VISIBLE);
            fragmentLotoBinding.yellowLockKeys.getRoot().setVisibility(View.VISIBLE);
            fragmentLotoBinding.isolationCheck.getRoot().setVisibility(View.VISIBLE);
            fragmentLotoBinding.systemRestored.txtAdditionalChecklist.setText(R.string.txt_system_has_been_restored);
            fragmentLotoBinding.yellowLockKeys.txtAdditionalChecklist.setText(R.string.txt_yellow_lock_keys);
            fragmentLotoBinding.affecetdPersonLockedKcb.txtAdditionalChecklist.setText(R.string.txt_affected_personells);
            fragmentLotoBinding.blueLock.txtAdditionalChecklist.setText(R.string.txt_blue_lock_has_been_placed);
            fragmentLotoBinding.isolationCheck.txtAdditionalChecklist.setText(R.string.txt_isolation_has_been_finished);
        }
        // The service is fetched once per view creation and reused for every submit from this
        // screen.
        addLotoInfoService = FixitServiceProvider.get().addLotoInfo();
        fragmentLotoBinding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // makeDataReady both validates and fills objectLotoInfo, so it must run first;
                // addLotoInfo only sends what that object already holds.
                if (makeDataReady()) {
                    addLotoInfo(objectLotoInfo);
                } else {
                    // The same message shows whichever check failed. Only the four lock-number
                    // fields get a highlighted background; a failing checklist block gives no
                    // visual cue beyond this snackbar.
                    Snackbar snackbar = Snackbar.make(fragmentLotoBinding.getRoot(), "None of the field should be empty", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
            }
        });
    }

    /**
     * Sends the given LotoInfo and, on an HTTP 200 reply, moves on to the employee step with the
     * returned WorkPermit.
     */
    public void addLotoInfo(LotoInfo lotoInfo) {
        // Disabling the button prevents a second submit while this request is in flight. Every
        // callback branch below re-enables it.
        fragmentLotoBinding.btnProceed.setEnabled(false);
        Gson gson = new Gson();
        String jsonObjectLotoInfo = gson.toJson(lotoInfo);
        // The service takes a JsonObject, so the object is serialized with Gson and parsed back
        // into a tree. Gson leaves out null fields by default, so unset LotoInfo fields are absent
        // from the request.
        JsonObject lotoInfoJsonObject = (JsonObject) new JsonParser().parse(jsonObjectLotoInfo);
        Call<WorkPermit> lotoInfoResponseCall = addLotoInfoService.addLotoInfo(lotoInfoJsonObject);
        // Asynchronous; Retrofit on Android runs these callbacks on the main thread, which is what
        // lets them touch views and show toasts.
        lotoInfoResponseCall.enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                // isSuccessful accepts any 2xx code, but only exactly 200 advances. A 201 or 204
                // falls to the last branch and just shows the response message.
                if (response.isSuccessful() && response.code() == 200) {
                    fragmentLotoBinding.btnProceed.setEnabled(true);
                    WorkPermit workPermitResponse = response.body();
                    Bundle bundle = new Bundle();
                    LotoEmployeeFragment lotoEmployeeFragment = new LotoEmployeeFragment();
                    bundle.putSerializable("WorkPermit", workPermitResponse);
                    lotoEmployeeFragment.setArguments(bundle);
                    // The new fragment is handed to UtilClass.PushFragment for
                    // shared_frame_container, with the returned permit as its argument.
                    UtilClass.PushFragment(lotoEmployeeFragment, activity, R.id.shared_frame_container, true);
                } else if (response.code() == 401) {
                    fragmentLotoBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                } else if (response.code() == 500) {
                    fragmentLotoBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();

                } else {
                    fragmentLotoBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                // Called when no HTTP response was obtained, for example a network error or a
                // reply that could not be converted to WorkPermit.
                fragmentLotoBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Required by AddWorkersAdapter.OnItemClickListener; clicks are ignored on this screen.
     */
    @Override
    public void onItemClick(AddWorker notes) {

    }

    /**
     * Returns true only when every required input is filled, writing each accepted value into
     * objectLotoInfo as it goes. The four lock-number fields are checked in a fixed order: control
     * box, authorizer, authorizer employee, affected employee. The first empty one gets the
     * list_selector_color background and stops the check. For example, control box "CB1" with an
     * empty authorizer lock stores "CB1", resets that field's background, highlights the
     * authorizer field and returns false.
     */
    public boolean makeDataReady() {
        // Non-food factories also have to answer the additional checklist items
        if (!UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("food")) {
            // These common values are copied before any check, so they are set even when
            // validation later fails.
            objectLotoInfo.setWorkPermitSeqId(workPermitFromPreviousFragment.getSeqId());
            objectLotoInfo.setElectrical(fragmentLotoBinding.cbElectrical.isChecked());
            objectLotoInfo.setPnemuatic(fragmentLotoBinding.cbPneumatic.isChecked());
            // The mechanical flag is taken from the checkbox bound as cbSafetyShoes.
            objectLotoInfo.setMechanical(fragmentLotoBinding.cbSafetyShoes.isChecked());
            objectLotoInfo.setOther(fragmentLotoBinding.cbOther.isChecked());
            // The factory id is converted to its string form before being stored.
            objectLotoInfo.setFactorySeqId(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID().toString());
            if (!fragmentLotoBinding.etControlBoxNo.getText().toString().isEmpty()) {
                fragmentLotoBinding.etControlBoxNo.setBackgroundResource(R.drawable.edittext_shape);
                objectLotoInfo.setControlBoxNo(fragmentLotoBinding.etControlBoxNo.getText().toString());
                if (!fragmentLotoBinding.etAuthorizerLockNo.getText().toString().isEmpty()) {
                    fragmentLotoBinding.etAuthorizerLockNo.setBackgroundResource(R.drawable.edittext_shape);
                    objectLotoInfo.setPtwAuthLockNo(fragmentLotoBinding.etAuthorizerLockNo.getText().toString());
                    if (!fragmentLotoBinding.etAuthorizerEmployeeLockNo.getText().toString().isEmpty()) {
                        fragmentLotoBinding.etAuthorizerEmployeeLockNo.setBackgroundResource(R.drawable.edittext_shape);
                        objectLotoInfo.setAuthEmpLockNo(fragmentLotoBinding.etAuthorizerEmployeeLockNo.getText().toString());
                        if (!fragmentLotoBinding.etAffectedEmployeeLockNo.getText().toString().isEmpty()) {
                            fragmentLotoBinding.etAffectedEmployeeLockNo.setBackgroundResource(R.drawable.edittext_shape);
                            objectLotoInfo.setAffectedEmpLockNo(fragmentLotoBinding.etAffectedEmployeeLockNo.getText().toString());
                            // Each checklist item needs both a selected radio button and non-empty
                            // text. The value stored is "yes, " or "no, " followed by the text, so
                            // Yes with "10:30" becomes "yes, 10:30". Any selection other than
                            // rbYes counts as no.
                            if (fragmentLotoBinding.systemRestored.radioGroup.getCheckedRadioButtonId() != -1 && !fragmentLotoBinding.systemRestored.edtFill.getText().toString().isEmpty()) {
                                if (fragmentLotoBinding.systemRestored.rbYes.isChecked()) {
                                    objectLotoInfo.setSystemRestordAtCl("yes, " + fragmentLotoBinding.systemRestored.edtFill.getText().toString());
                                } else {
                                    objectLotoInfo.setSystemRestordAtCl("no, " + fragmentLotoBinding.systemRestored.edtFill.getText().toString());
                                }
                                // The blocks are checked in this order: system restored, blue
                                // lock, yellow lock keys, affected personnel, isolation. This is
                                // not the order initViews sets them up in.
                                if (fragmentLotoBinding.blueLock.radioGroup.getCheckedRadioButtonId() != -1 && !fragmentLotoBinding.blueLock.edtFill.getText().toString().isEmpty()) {
                                    if (fragmentLotoBinding.blueLock.rbYes.isChecked()) {
                                        objectLotoInfo.setBlueLockKcbCl("yes, " + fragmentLotoBinding.blueLock.edtFill.getText().toString());
                                    } else {
                                        objectLotoInfo.setBlueLockKcbCl("no, " + fragmentLotoBinding.blueLock.edtFill.getText().toString());
                                    }
                                    if (fragmentLotoBinding.yellowLockKeys.radioGroup.getCheckedRadioButtonId() != -1 && !fragmentLotoBinding.yellowLockKeys.edtFill.getText().toString().isEmpty()) {
                                        if (fragmentLotoBinding.yellowLockKeys.rbYes.isChecked()) {
                                            objectLotoInfo.setYellowLockKcbCl("yes, " + fragmentLotoBinding.yellowLockKeys.edtFill.getText().toString());
                                        } else {
                                            objectLotoInfo.setYellowLockKcbCl("no, " + fragmentLotoBinding.yellowLockKeys.edtFill.getText().toString());
                                        }
                                        if (fragmentLotoBinding.affecetdPersonLockedKcb.radioGroup.getCheckedRadioButtonId() != -1 && !fragmentLotoBinding.affecetdPersonLockedKcb.edtFill.getText().toString().isEmpty()) {
                                            if (fragmentLotoBinding.affecetdPersonLockedKcb.rbYes.isChecked()) {
                                                objectLotoInfo.setAffectedWorkersKcbCl("yes, " + fragmentLotoBinding.affecetdPersonLockedKcb.edtFill.getText().toString());
                                            } else {
                                                objectLotoInfo.setAffectedWorkersKcbCl("no, " + fragmentLotoBinding.affecetdPersonLockedKcb.edtFill.getText().toString());
                                            }
                                            if (fragmentLotoBinding.isolationCheck.radioGroup.getCheckedRadioButtonId() != -1 && !fragmentLotoBinding.isolationCheck.edtFill.getText().toString().isEmpty()) {
                                                if (fragmentLotoBinding.isolationCheck.rbYes.isChecked()) {
                                                    objectLotoInfo.setHasIsolationFinishedCl("yes, " + fragmentLotoBinding.isolationCheck.edtFill.getText().toString());
                                                } else {
                                                    objectLotoInfo.setHasIsolationFinishedCl("no, " + fragmentLotoBinding.isolationCheck.edtFill.getText().toString());
                                                }
                                                // Reached only after all four lock numbers and all
                                                // five checklist items have passed.
                                                return true;
                                            }
                                        }
                                    }

                                }
                            }
                            // Reached when any checklist item is unanswered or has empty text.
                            // Values stored for the items before it stay in objectLotoInfo.
                            return false;
                        } else {
                            // Marks the empty affected-employee lock field; the three fields
                            // before it have already been reset to edittext_shape.
                            fragmentLotoBinding.etAffectedEmployeeLockNo.setBackgroundResource(R.drawable.list_selector_color);
                            return false;
                        }
                    } else {
                        // Marks the empty authorizer-employee lock field. The affected-employee
                        // field is not checked, so its background stays as it was.
                        fragmentLotoBinding.etAuthorizerEmployeeLockNo.setBackgroundResource(R.drawable.list_selector_color);
                        return false;
                    }
                } else {
                    // Marks the empty authorizer lock field; later fields are not checked or
                    // restyled.
                    fragmentLotoBinding.etAuthorizerLockNo.setBackgroundResource(R.drawable.list_selector_color);
                    return false;
                }
            } else {
                // Marks the empty control box field; nothing after it is checked.
                fragmentLotoBinding.etControlBoxNo.setBackgroundResource(R.drawable.list_selector_color);
                return false;
            }
        } else {
            // Food factories only need the four lock numbers; the checklist blocks are not read
            // here, and the system-restored-at field shown in their place is sent as typed.
            objectLotoInfo.setWorkPermitSeqId(workPermitFromPreviousFragment.getSeqId());
            objectLotoInfo.setElectrical(fragmentLotoBinding.cbElectrical.isChecked());
            objectLotoInfo.setPnemuatic(fragmentLotoBinding.cbPneumatic.isChecked());
            objectLotoInfo.setMechanical(fragmentLotoBinding.cbSafetyShoes.isChecked());
            objectLotoInfo.setOther(fragmentLotoBinding.cbOther.isChecked());
            objectLotoInfo.setFactorySeqId(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID().toString());
            // Sent exactly as typed, even when empty; this value is never validated in the food
            // branch.
            objectLotoInfo.setSystemRestordAtCl(fragmentLotoBinding.txtInputLayoutSystemRestoredAt.getEditText().getText().toString());
            // Same lock-number chain and highlighting as the non-food branch, but with no
            // checklist step after it.
            if (!fragmentLotoBinding.etControlBoxNo.getText().toString().isEmpty()) {
                fragmentLotoBinding.etControlBoxNo.setBackgroundResource(R.drawable.edittext_shape);
                objectLotoInfo.setControlBoxNo(fragmentLotoBinding.etControlBoxNo.getText().toString());
                if (!fragmentLotoBinding.etAuthorizerLockNo.getText().toString().isEmpty()) {
                    fragmentLotoBinding.etAuthorizerLockNo.setBackgroundResource(R.drawable.edittext_shape);
                    objectLotoInfo.setPtwAuthLockNo(fragmentLotoBinding.etAuthorizerLockNo.getText().toString());
                    if (!fragmentLotoBinding.etAuthorizerEmployeeLockNo.getText().toString().isEmpty()) {
                        fragmentLotoBinding.etAuthorizerEmployeeLockNo.setBackgroundResource(R.drawable.edittext_shape);
                        objectLotoInfo.setAuthEmpLockNo(fragmentLotoBinding.etAuthorizerEmployeeLockNo.getText().toString());
                        if (!fragmentLotoBinding.etAffectedEmployeeLockNo.getText().toString().isEmpty()) {
                            fragmentLotoBinding.etAffectedEmployeeLockNo.setBackgroundResource(R.drawable.edittext_shape);
                            objectLotoInfo.setAffectedEmpLockNo(fragmentLotoBinding.etAffectedEmployeeLockNo.getText().toString());
                            // Reached once all four lock numbers are present.
                            return true;
                        }else{
                            // Marks the empty affected-employee lock field, as in the non-food
                            // branch.
                            fragmentLotoBinding.etAffectedEmployeeLockNo.setBackgroundResource(R.drawable.list_selector_color);
                            return false;
                        }
                    } else {
                        fragmentLotoBinding.etAuthorizerEmployeeLockNo.setBackgroundResource(R.drawable.list_selector_color);
                        return false;
                    }
                } else {
                    fragmentLotoBinding.etAuthorizerLockNo.setBackgroundResource(R.drawable.list_selector_color);
                    return false;
                }
            } else {
                // Marks the empty control box field; none of the other lock fields are checked or
                // restyled.
                fragmentLotoBinding.etControlBoxNo.setBackgroundResource(R.drawable.list_selector_color);
                return false;
            }
        }
    }
}
