/*
 * Shows the pending work permits for the logged-in user's factory within a date range, and lets
 * the user act on one of them. The from and to dates live in an activity-scoped shared view model,
 * and a change to either one triggers a network fetch. The pending list from that fetch becomes a
 * new RecyclerView adapter. Tapping a permit opens a dialog that routes into the next editing
 * screen, picked from the permit's status text. The PDF action fetches the whole permit as JSON
 * and opens a print preview with it.
 */
package com.obrivex.eptw.ui.in_review;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.work_permits.GetWorkPermitsAndroid;
import com.obrivex.eptw.databinding.DialogInReviewFragmentBinding;
import com.obrivex.eptw.databinding.FragmentApprovedBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.model.work_permit.StatusWiseWorkPermits;
import com.obrivex.eptw.ui.hse_observations.NewObservationFragment;
import com.obrivex.eptw.ui.new_workpermit.PrintPreviewFragment;
import com.obrivex.eptw.ui.new_workpermit.WorkerDetailsFragment;
import com.obrivex.eptw.ui.new_workpermit.checklists.CheckListsFragment;
import com.obrivex.eptw.ui.new_workpermit.loto.LotoEmployeeFragment;
import com.obrivex.eptw.ui.new_workpermit.loto.LotoFragment;
import com.obrivex.eptw.ui.new_workpermit.meeting_minutes.MeetingMinutesFragment;
import com.obrivex.eptw.ui.new_workpermit.ppe.PPEsFragment;
import com.obrivex.eptw.ui.new_workpermit.signature.RequiredSignaturesFragment;
import com.obrivex.eptw.ui.new_workpermit.walls_additional_info.AdditionalInfo;
import com.obrivex.eptw.ui.new_workpermit.work_nature.WorkNatureFragment;
import com.obrivex.eptw.ui.utils.SpaceItemDecoration;
import com.obrivex.eptw.ui.work_permits.SharedViewModel;
import com.obrivex.eptw.ui.work_permits.WorkPermitsAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter listeners, so the adapter built in populateRecyclerViewWorkPermits calls
 * back into onItemClick and onShowPdfClick here.
 */
public class InReviewFragment extends Fragment implements WorkPermitsAdapter.OnItemClickListener, WorkPermitsAdapter.OnPdfClickListener {
    /**
     * Set in onCreateView and used as the context for the adapter, dialogs, toasts and every
     * fragment push.
     */
    private AppCompatActivity activity;
    /**
     * Holds the progress bar and the RecyclerView; the network callbacks write to both.
     */
    private FragmentApprovedBinding fragmentApprovedBinding;
    /**
     * Replaced each time showDialog builds a new dialog, so it always belongs to the most recent
     * one.
     */
    private DialogInReviewFragmentBinding inReviewFragmentBinding;
    private SharedViewModel viewModel;
    GetWorkPermitsAndroid getWorkPermitsAndroidService;
    /**
     * Kept so that showDialog can tell whether a dialog is already on screen and skip building a
     * second one.
     */
    private Dialog dialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast assumes the host activity is an AppCompatActivity; any other host throws
        // ClassCastException here.
        activity = (AppCompatActivity) getActivity();
        fragmentApprovedBinding = FragmentApprovedBinding.inflate(inflater, container, false);
        ConstraintLayout root = fragmentApprovedBinding.getRoot();
        // Observers are registered before the view is returned; LiveData delivers nothing to them
        // until the view lifecycle reaches STARTED.
        initViews();
        return root;
    }

    private void initViews() {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("ePTW");
        }
        // Scoping to the activity means every fragment in that activity reads and writes the same
        // from and to dates.
        viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        // Each observer ignores the value it receives and rereads both dates, so a change to
        // either bound refetches with the current pair; getWorkPermits calls toString on both, so
        // both must be non-null when this fires.
        viewModel.getFromDate().observe(getViewLifecycleOwner(), new Observer<CharSequence>() {
            @Override
            public void onChanged(CharSequence charSequence) {
                // The factory id is stored as text and parsed on every fetch; a non-numeric value
                // throws NumberFormatException.
                getWorkPermits(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()), viewModel.getFromDate().getValue(), viewModel.getToDate().getValue());
            }
        });

        // If both dates already hold values when the view starts, each observer fires once, so two
        // identical fetches are sent.
        viewModel.getToDate().observe(getViewLifecycleOwner(), new Observer<CharSequence>() {
            @Override
            public void onChanged(CharSequence charSequence) {
                getWorkPermits(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()), viewModel.getFromDate().getValue(), viewModel.getToDate().getValue());
            }
        });
        // Assigned after the observers are registered, but before any of them can run, because
        // LiveData dispatch waits for the started state.
        getWorkPermitsAndroidService = FixitServiceProvider.get().getWorkPermitsAndroid();
    }


    /**
     * Builds a new adapter on every refresh instead of updating the old one, in "inreview" mode,
     * with this fragment as both the item and the PDF listener.
     */
    protected void populateRecyclerViewWorkPermits(List<WorkPermit> workPermitList, RecyclerView recyclerViewW) {
        WorkPermitsAdapter workPermitAdapter = new WorkPermitsAdapter(activity, workPermitList, this, "inreview",this);
        recyclerViewW.setAdapter(workPermitAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // Every refetch comes through here, so without the count check the spacing decoration
        // would be added again each time and the gaps would grow.
        if (recyclerViewW.getItemDecorationCount() == 0)
            recyclerViewW.addItemDecoration(new SpaceItemDecoration(15));
        recyclerViewW.setLayoutManager(linearLayoutManager);
        workPermitAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(WorkPermit workPermit) {
        // A tap only opens the action dialog; the navigation itself happens from the dialog's
        // cards.
        showDialog(workPermit);
    }

    /**
     * The progress bar is shown before the request, and every callback branch below hides it
     * again.
     */
    public void getWorkPermits(Integer factory_seq_id, CharSequence fromDate, CharSequence toDate) {
        fragmentApprovedBinding.progressBar.setVisibility(View.VISIBLE);
        getWorkPermitsAndroidService.getWorkPermitsAndroid(factory_seq_id, fromDate.toString(), toDate.toString()).enqueue(new Callback<StatusWiseWorkPermits>() {
            @Override
            public void onResponse(Call<StatusWiseWorkPermits> call, Response<StatusWiseWorkPermits> response) {
                // isSuccessful accepts any 2xx code, but the extra check narrows this to 200 only,
                // so a 204, for example, falls into the else branch and shows the status message.
                if (response.isSuccessful() && response.code()==200) {
                    fragmentApprovedBinding.progressBar.setVisibility(View.GONE);
                    StatusWiseWorkPermits statusWiseWorkPermits = response.body();
                    // Only the pending list is taken from the status-wise response; the other
                    // lists are ignored on this screen.
                    List<WorkPermit> inReviewList = statusWiseWorkPermits.getPendingWorkPermits();
                    populateRecyclerViewWorkPermits(inReviewList, fragmentApprovedBinding.recyclerViewWorkpermits);
                } else {
                    // Any error status hides the progress bar and shows the server's status message.
                    if (response.code() == 500) {
                        fragmentApprovedBinding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    } else {
                        fragmentApprovedBinding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusWiseWorkPermits> call, Throwable t) {
                // Reached on transport errors or when the body cannot be converted; only a generic
                // message is shown.
                fragmentApprovedBinding.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * If a dialog is already showing, the tap is ignored; otherwise a fresh dialog and binding are
     * built, and the handlers below capture this workPermit.
     */
    private void showDialog(WorkPermit workPermit) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            inReviewFragmentBinding = DialogInReviewFragmentBinding.inflate(LayoutInflater.from(activity));
            dialog.setContentView(inReviewFragmentBinding.getRoot());
            // The width is 90 percent of the screen; for example, a 1080 px wide display gives
            // (int)(1080 * 0.9) = 972 px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // A transparent window background lets the layout's own card shape show instead of the
            // default dialog frame.
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(back);
            // A status containing "signature", in any case, hides the resume card; any other
            // status hides the signature card. Exactly one of the two is shown, while the
            // instructions and minutes cards always stay.
            if (!workPermit.getStatus().toLowerCase().contains("signature")) {
                inReviewFragmentBinding.materialCardViewSignature.setVisibility(View.GONE);
            } else if (workPermit.getStatus().toLowerCase().contains("signature")) {
                inReviewFragmentBinding.materialCardViewResume.setVisibility(View.GONE);
            }
            inReviewFragmentBinding.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            inReviewFragmentBinding.constraintLayoutSignature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like every navigation handler here, this one passes the permit as a
                    // Serializable under "WorkPermit", dismisses the dialog and then pushes the
                    // target into shared_frame_container.
                    RequiredSignaturesFragment requiredSignaturesFragment = new RequiredSignaturesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WorkPermit", workPermit);
                    requiredSignaturesFragment.setArguments(bundle);
                    dialog.dismiss();
                    UtilClass.PushFragment(requiredSignaturesFragment, activity, R.id.shared_frame_container, true);
                }
            });
            inReviewFragmentBinding.constraintLayoutResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Branches are tested in order and the first match wins, with substring tests
                    // for most statuses; a status containing both "initial" and "workers" goes to
                    // WorkerDetailsFragment. A status that matches no branch does nothing and
                    // leaves the dialog open.
                    if (workPermit.getStatus().toLowerCase().contains("initial")) {
                        WorkerDetailsFragment workerDetailsFragment = new WorkerDetailsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("WorkPermit", workPermit);
                        workerDetailsFragment.setArguments(bundle);
                        dialog.dismiss();
                        UtilClass.PushFragment(workerDetailsFragment, activity, R.id.shared_frame_container, true);
                    } else if (workPermit.getStatus().toLowerCase().contains("workers")) {
                        WorkNatureFragment workNatureFragment = new WorkNatureFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("WorkPermit", workPermit);
                        workNatureFragment.setArguments(bundle);
                        dialog.dismiss();
                        UtilClass.PushFragment(workNatureFragment, activity, R.id.shared_frame_container, true);
                    } else if (workPermit.getStatus().toLowerCase().contains("worktype")) {
                        CheckListsFragment checkListsFragment = new CheckListsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("WorkPermit", workPermit);
                        // The extra "CalledFrom" tag is the only argument that differs from the
                        // other routes in this chain.
                        bundle.putString("CalledFrom", "WorkNatureFragment");
                        checkListsFragment.setArguments(bundle);
                        dialog.dismiss();

                        UtilClass.PushFragment(checkListsFragment, activity, R.id.shared_frame_container, true);
                    } else if (workPermit.getStatus().toLowerCase().contains("checklists")) {
                        PPEsFragment ppEsFragment = new PPEsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("WorkPermit", workPermit);
                        ppEsFragment.setArguments(bundle);
                        dialog.dismiss();
                        UtilClass.PushFragment(ppEsFragment, activity, R.id.shared_frame_container, true);
                    } else if (workPermit.getStatus().toLowerCase().contains("ppes") && UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("foods")) {
                        if (workPermit.getLotoRequired()) {
                            LotoFragment lotoFragment = new LotoFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("WorkPermit", workPermit);
                            lotoFragment.setArguments(bundle);
                            dialog.dismiss();
                            UtilClass.PushFragment(lotoFragment, activity, R.id.shared_frame_container, true);
                        } else {
                            RequiredSignaturesFragment requiredSignaturesFragment = new RequiredSignaturesFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("WorkPermit", workPermit);
                            requiredSignaturesFragment.setArguments(bundle);
                            dialog.dismiss();
                            UtilClass.PushFragment(requiredSignaturesFragment, activity, R.id.shared_frame_container, true);
                        }
                    } else if (workPermit.getStatus().toLowerCase().contains("ppes") && !UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("foods")) {
                        AdditionalInfo additionalInfo = new AdditionalInfo();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("WorkPermit", workPermit);
                        additionalInfo.setArguments(bundle);
                        dialog.dismiss();
                        UtilClass.PushFragment(additionalInfo, activity, R.id.shared_frame_container, true);
                    } else if (workPermit.getStatus().toLowerCase().equalsIgnoreCase("loto")) {
                        LotoEmployeeFragment lotoEmployeeFragment = new LotoEmployeeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("WorkPermit", workPermit);
                        lotoEmployeeFragment.setArguments(bundle);
                        dialog.dismiss();
                        UtilClass.PushFragment(lotoEmployeeFragment, activity, R.id.shared_frame_container, true);
                    } else if (workPermit.getStatus().toLowerCase().equalsIgnoreCase("loto_employees")) {
                        RequiredSignaturesFragment requiredSignaturesFragment = new RequiredSignaturesFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("WorkPermit", workPermit);
                        requiredSignaturesFragment.setArguments(bundle);
                        dialog.dismiss();
                        UtilClass.PushFragment(requiredSignaturesFragment, activity, R.id.shared_frame_container, true);
                    } else if (!UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("foods") && workPermit.getStatus().toLowerCase().contains("additionalinfo") && workPermit.getLotoRequired()) {
                        LotoFragment lotoFragment = new LotoFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("WorkPermit", workPermit);
                        lotoFragment.setArguments(bundle);
                        dialog.dismiss();
                        UtilClass.PushFragment(lotoFragment, activity, R.id.shared_frame_container, true);
                    } else if (!UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("foods") && workPermit.getStatus().toLowerCase().contains("additionalinfo") && !workPermit.getLotoRequired()) {
                        RequiredSignaturesFragment requiredSignaturesFragment = new RequiredSignaturesFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("WorkPermit", workPermit);
                        requiredSignaturesFragment.setArguments(bundle);
                        dialog.dismiss();
                        UtilClass.PushFragment(requiredSignaturesFragment, activity, R.id.shared_frame_container, true);
                    }
                }
            });
            // Instructions open NewObservationFragment with inputType "Instruction" and CalledFrom
            // "InReview", so that screen can tell this entry point apart from others.
            inReviewFragmentBinding.constraintLayoutInstructions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewObservationFragment newObservationFragment = new NewObservationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WorkPermit", workPermit);
                    bundle.putString("CalledFrom", "InReview");
                    bundle.putString("inputType", "Instruction");//hse  observation
                    newObservationFragment.setArguments(bundle);
                    dialog.dismiss();
                    UtilClass.PushFragment(newObservationFragment, activity, R.id.shared_frame_container, true);
                }
            });

            inReviewFragmentBinding.constraintLayoutMinutes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MeetingMinutesFragment meetingMinutesFragment = new MeetingMinutesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WorkPermit", workPermit);
                    meetingMinutesFragment.setArguments(bundle);
                    dialog.dismiss();
                    UtilClass.PushFragment(meetingMinutesFragment, activity, R.id.shared_frame_container, true);
                }
            });
            // The dialog is shown only after all handlers are attached, so every card responds
            // from the first tap.
            dialog.show();
        }
    }

    @Override
    public void onShowPdfClick(WorkPermit workPermit) {
        // Only the permit's sequence id is used; the full permit data is fetched again from the
        // server.
        getCompleteWorkPermit(workPermit.getSeqId());
    }

    /**
     * Unlike getWorkPermits, this request does not show the progress bar.
     */
    public void getCompleteWorkPermit(Integer workPermitSeqID) {
        FixitServiceProvider.get().getCompleteWorkPermitData().getCompleteWorkPermitDataAsJson(workPermitSeqID).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    String jsonString = null;
                    try {
                        // A ResponseBody can be read only once, so it is read straight into a
                        // string. If reading throws, the trace is printed and the preview still
                        // opens with a null string.
                        jsonString = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    PrintPreviewFragment printPreviewFragment = new PrintPreviewFragment();
                    Bundle bundle = new Bundle();
                    // The preview receives raw JSON text under "WorkPermit", unlike the
                    // Serializable WorkPermit objects that the dialog routes pass under the same
                    // key.
                    bundle.putString("WorkPermit", jsonString);
                    printPreviewFragment.setArguments(bundle);
                    UtilClass.PushFragment(printPreviewFragment, activity, R.id.shared_frame_container, true);
                } else if (response.code() == 401) {
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                } else if (response.code() == 500) {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Shows the throwable's message and prints its stack trace; no navigation happens
                // on failure.
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
}
