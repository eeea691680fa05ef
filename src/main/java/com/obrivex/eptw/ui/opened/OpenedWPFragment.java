/*
 * Loads work permits for the logged-in user's factory and shows them in a list that reloads
 * whenever either date in the activity-wide SharedViewModel changes. Each reload sends the factory
 * id and both dates to the work-permits service, then builds a fresh WorkPermitsAdapter from the
 * approved-permits list in the reply. A row tap opens CustomDialogFragment with the permit. A PDF
 * tap fetches the complete permit as raw JSON text and pushes PrintPreviewFragment into the shared
 * frame container with it.
 */
package com.obrivex.eptw.ui.opened;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.work_permits.GetWorkPermitsAndroid;
import com.obrivex.eptw.databinding.FragmentApprovedBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.model.work_permit.StatusWiseWorkPermits;
import com.obrivex.eptw.ui.CustomDialogFragment;
import com.obrivex.eptw.ui.new_workpermit.PrintPreviewFragment;
import com.obrivex.eptw.ui.utils.SpaceItemDecoration;
import com.obrivex.eptw.ui.work_permits.SharedViewModel;
import com.obrivex.eptw.ui.work_permits.WorkPermitsAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenedWPFragment extends Fragment implements WorkPermitsAdapter.OnItemClickListener, WorkPermitsAdapter.OnPdfClickListener {

    private FragmentApprovedBinding fragmentApprovedBinding;
    private SharedViewModel viewModel;
    /**
     * Assigned at the end of initViews. The date observers only deliver once the view lifecycle
     * has started, which is after onCreateView returns, so the service is set before any request
     * is made.
     */
    GetWorkPermitsAndroid getWorkPermitsAndroidService;
    /**
     * Cached in onCreateView and used later by the network callbacks for toasts, the adapter and
     * fragment pushes. The cast requires the host to be an AppCompatActivity.
     */
    private AppCompatActivity activity;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity) getActivity();
        fragmentApprovedBinding = FragmentApprovedBinding.inflate(inflater, container, false);
        ConstraintLayout root = fragmentApprovedBinding.getRoot();
        initViews();
        return root;
    }

    private void initViews() {
        //set activity toolbar
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle("ePTW");

        // Scoped to the activity rather than this fragment, so date changes made by any fragment
        // in the same activity reach these observers.
        viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        // Both observers read both dates from the view model, not just the value that changed. The
        // request therefore always uses the current range; if either date is null, the toString
        // call in getWorkPermits throws.
        viewModel.getFromDate().observe(getViewLifecycleOwner(), new Observer<CharSequence>() {
            @Override
            public void onChanged(CharSequence charSequence) {
                // The factory id is stored as a string on the logged-in user and parsed on every
                // reload. A non-numeric id throws NumberFormatException here.
                getWorkPermits(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()),
                        viewModel.getFromDate().getValue(), viewModel.getToDate().getValue());
            }
        });
        viewModel.getToDate().observe(getViewLifecycleOwner(), new Observer<CharSequence>() {
            @Override
            public void onChanged(CharSequence charSequence) {
                getWorkPermits(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()),
                        viewModel.getFromDate().getValue(), viewModel.getToDate().getValue());
            }
        });
        getWorkPermitsAndroidService = FixitServiceProvider.get().getWorkPermitsAndroid();

    }

    protected void populateRecyclerViewWorkPermits(List<WorkPermit> workPermitList, RecyclerView recyclerView) {
        // A new adapter is built on every reload, so the list always shows only the latest reply.
        WorkPermitsAdapter workPermitsAdapter = new WorkPermitsAdapter(activity, workPermitList, this, "Opened", this);
        recyclerView.setAdapter(workPermitsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        int spacingInPixels = 15;
        // This method runs on each reload against the same RecyclerView. Adding the decoration
        // only when none is attached keeps the spacing from stacking, for example to 30 after a
        // second load.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        recyclerView.setLayoutManager(linearLayoutManager);
        workPermitsAdapter.notifyDataSetChanged();
    }

    public void onItemClick(WorkPermit workPermit) {
        DialogFragment newFragment = new CustomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WorkPermit", workPermit);
        newFragment.setArguments(bundle);
        // Any fragment already shown under the "dialog" tag is removed in the same transaction.
        // Only one permit dialog is open at a time.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // The transaction goes on the back stack, so Back pops the dialog. show(ft, tag) then
        // commits the transaction itself.
        ft.addToBackStack(null);
        newFragment.show(ft, "dialog");
    }

    @Override
    public void onShowPdfClick(WorkPermit workPermit) {
        // Only the sequence id is sent; the full permit is fetched again rather than taken from
        // the list row.
        getCompleteWorkPermit(workPermit.getSeqId());
    }

    /**
     * Shows the progress bar until a reply or a transport failure hides it again. Both dates must
     * be non-null because toString is called on them.
     */
    public void getWorkPermits(Integer factorySeqId, CharSequence fromdate, CharSequence todate) {
        fragmentApprovedBinding.progressBar.setVisibility(View.VISIBLE);
        getWorkPermitsAndroidService.getWorkPermitsAndroid(factorySeqId, fromdate.toString(), todate.toString()).enqueue(new Callback<StatusWiseWorkPermits>() {
            @Override
            public void onResponse(Call<StatusWiseWorkPermits> call, Response<StatusWiseWorkPermits> response) {
                // Both checks must hold. A 204 counts as successful but is not 200, so it takes
                // the toast branch with the response message.
                if (response.isSuccessful() && response.code() == 200) {
                    fragmentApprovedBinding.progressBar.setVisibility(View.GONE);
                    // Only the approved list from the status-wise reply is shown. A null body here
                    // would throw before the list is populated.
                    List<WorkPermit> workPermitList = response.body().getApprovedWorkPermits();
                    populateRecyclerViewWorkPermits(workPermitList, fragmentApprovedBinding.recyclerViewWorkpermits);
                } else {
                    fragmentApprovedBinding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatusWiseWorkPermits> call, Throwable t) {
                fragmentApprovedBinding.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getCompleteWorkPermit(Integer workPermitSeqID) {
        // The service returns the body as untyped ResponseBody, so the permit JSON reaches the
        // preview as text and is not parsed here.
        FixitServiceProvider.get().getCompleteWorkPermitData().getCompleteWorkPermitDataAsJson(workPermitSeqID).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    String body = null;
                    try {
                        // string() reads and closes the body, so it can be read only once. If it
                        // throws, body stays null and is still passed on.
                        body = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    //Setting Bundle
                    Fragment printPreviewFragment = new PrintPreviewFragment();
                    Bundle bundle = new Bundle();
                    // The "WorkPermit" key carries a String here, while onItemClick puts a
                    // Serializable WorkPermit under the same key for a different fragment.
                    bundle.putString("WorkPermit", body);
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
                // Transport failures show the throwable's message, unlike getWorkPermits, which
                // shows a fixed text.
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }
}
