/*
 * Lists the closed work permits of the logged-in user's factory for a date range shared with other
 * screens. Dates come from an activity-scoped SharedViewModel. A change to either date triggers a
 * Retrofit request with the factory id and both current dates. On success, the "Table1" list from
 * StatusWiseWorkPermits is rebuilt into the RecyclerView. A progress bar is shown while a request
 * runs and hidden on every outcome.
 */
package com.obrivex.eptw.ui.closed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.work_permits.GetWorkPermitsAndroid;
import com.obrivex.eptw.databinding.FragmentApprovedBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.model.work_permit.StatusWiseWorkPermits;
import com.obrivex.eptw.ui.utils.SpaceItemDecoration;
import com.obrivex.eptw.ui.work_permits.SharedViewModel;
import com.obrivex.eptw.ui.work_permits.WorkPermitsAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClosedWPFragment extends Fragment implements WorkPermitsAdapter.OnItemClickListener {
    GetWorkPermitsAndroid getWorkPermitsAndroidService;
    private FragmentApprovedBinding fragmentApprovedBinding;
    private AppCompatActivity activity;
    private SharedViewModel viewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        activity = (AppCompatActivity) getActivity();
        fragmentApprovedBinding = FragmentApprovedBinding.inflate(inflater, container, false);
        View view = fragmentApprovedBinding.getRoot();
        initViews();

        return view;
    }

    private void initViews() {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("ePTW");
        }
        // Scoped to the activity, so the from and to dates are the same instance other fragments
        // of that activity observe and set.
        viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        viewModel.getFromDate().observe(getViewLifecycleOwner(), new Observer<CharSequence>() {
            @Override
            public void onChanged(CharSequence fromSequence) {

                // Both current dates are read from the view model, not only the changed one, so
                // both must be non-null here or toString in getWorkPermits throws. The factory id
                // must be numeric text, or parseInt throws NumberFormatException. Changing both
                // dates sends two requests.
                getWorkPermits(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()), viewModel.getFromDate().getValue(), viewModel.getToDate().getValue());
            }
        });

        viewModel.getToDate().observe(getViewLifecycleOwner(), new Observer<CharSequence>() {
            @Override
            public void onChanged(CharSequence toSequence) {
                getWorkPermits(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()), viewModel.getFromDate().getValue(), viewModel.getToDate().getValue());
            }
        });
        // Assigned after the observers are registered, yet it is in place before they fire:
        // LiveData delivers only once the view lifecycle is started, which is after onCreateView
        // returns.
        getWorkPermitsAndroidService = FixitServiceProvider.get().getWorkPermitsAndroid();

    }

    /**
     * Each call builds a new adapter and a new layout manager, replacing whatever list was shown
     * before.
     */
    protected void populateRecyclerViewWorkPermits(List<WorkPermit> workPermitList, RecyclerView recyclerView) {
        WorkPermitsAdapter workPermitsAdapter = new WorkPermitsAdapter(this.activity, workPermitList, this);
        recyclerView.setAdapter(workPermitsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        int spacing = 15;
        // Add the spacing only once; repeated loads would otherwise stack the offsets.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(spacing));
        }
        recyclerView.setLayoutManager(layoutManager);
        workPermitsAdapter.notifyDataSetChanged();
    }

    public void getWorkPermits(Integer factorySeqId, CharSequence fromDate, CharSequence toDate) {
        fragmentApprovedBinding.progressBar.setVisibility(View.VISIBLE);
        getWorkPermitsAndroidService.getWorkPermitsAndroid(factorySeqId, fromDate.toString(), toDate.toString()).enqueue(new Callback<StatusWiseWorkPermits>() {
            @Override
            public void onResponse(Call<StatusWiseWorkPermits> call, Response<StatusWiseWorkPermits> response) {
                // isSuccessful already covers 200–299, so this also requires exactly 200. A 204
                // response, for example, goes to the else branch and shows the HTTP message as a
                // toast.
                if (response.isSuccessful() && response.code() == 200) {
                    fragmentApprovedBinding.progressBar.setVisibility(View.GONE);
                    // Only the closed list, JSON "Table1", is shown; the approved and pending
                    // lists in the same body are ignored.
                    List<WorkPermit> workPermitList = response.body().getClosedWorkPermits();
                    populateRecyclerViewWorkPermits(workPermitList, fragmentApprovedBinding.recyclerViewWorkpermits);
                } else {
                    fragmentApprovedBinding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<StatusWiseWorkPermits> call, Throwable t) {
                // Network or conversion failures show only a generic "Error" toast; the throwable
                // is not shown.
                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                fragmentApprovedBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(WorkPermit item) {
        // do nothing
    }
}
