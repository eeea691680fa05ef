/*
 * Shows the closing checklist for one work permit and submits the answers. The permit arrives as a
 * Serializable "WorkPermit" argument; its seq id goes to ClosingCheckListAdapter. Checklists for
 * the logged-in user's factory are fetched on view creation and bound once they arrive. The button
 * posts the adapter's selected items as a JSON array. A successful reply pushes
 * WorkPermitClosureFragment with the permit the server returns.
 */
package com.obrivex.eptw.ui.opened.closure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.databinding.FragmentClosingChecklistBinding;
import com.obrivex.eptw.model.new_workpermit.CheckLists;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClosingCheckListFragment extends Fragment {

    private FragmentClosingChecklistBinding fragmentClosingChecklistBinding;
    private AppCompatActivity activity;
    private ClosingCheckListAdapter closingCheckListAdapter;
    private WorkPermit workPermitFromPreviousFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentClosingChecklistBinding = FragmentClosingChecklistBinding.inflate(inflater, container, false);
        View root = fragmentClosingChecklistBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        // getArguments must be set with a "WorkPermit" entry by the caller. Without it this line
        // throws before the view is returned.
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");
        // The request is sent before initView, but its callback runs on the main thread after
        // onCreateView returns, so the binding already exists when the list is populated.
        getClosingChecklists();
        initView();
        return root;
    }


    public void initView() {
        setHasOptionsMenu(true);

        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle("Closing Checklist");

        fragmentClosingChecklistBinding.btnClosingCheckList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter exists only after checklists have loaded, so taps before that do
                // nothing.
                if (closingCheckListAdapter != null) {
                    allocateChecklist(closingCheckListAdapter.getLists());
                }
            }
        });
    }

    //region RecyclerViews
    protected void populateRecyclerView(List<CheckLists> checkLists, RecyclerView recyclerView) {
        // A new adapter starts with an empty selection, so any reload discards answers made so
        // far.
        closingCheckListAdapter = new ClosingCheckListAdapter(activity, checkLists, workPermitFromPreviousFragment.getSeqId());
        recyclerView.setAdapter(closingCheckListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        closingCheckListAdapter.notifyDataSetChanged();
    }
    //endregion

    //region Get & Load CheckLists
    private void getClosingChecklists() {
        FixitServiceProvider.get().getClosingChecklists().getClosingChecklists(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()), false).enqueue(new Callback<List<CheckLists>>() {
            @Override
            public void onResponse(Call<List<CheckLists>> call, Response<List<CheckLists>> response) {
                // A successful reply with a null or empty list shows "No Data at the moment"
                // instead of an empty list.
                if (response.isSuccessful() && response != null) {
                    try {
                        List<CheckLists> checkLists;
                        checkLists = response.body();

                        if ((checkLists != null) && (!checkLists.isEmpty())) {
                            populateRecyclerView(checkLists, fragmentClosingChecklistBinding.recyclerViewCheckList);

                        } else {
                            Toast.makeText(activity, "No Data at the moment", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                } else if (response.code() == 401) {
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                } else if (response.code() == 500) {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<List<CheckLists>> call, Throwable t) {

            }
        });
    }
    //endregion

    //region Api related work
    private void allocateChecklist(List<CheckLists> list) {
        // The list is converted to a JSON string and parsed back into a JsonArray because the
        // service takes a JsonArray. An empty selection becomes "[]" and is still posted.
        Gson gson = new Gson();
        String s = gson.toJson(list);
        JsonArray jsonArray = new JsonParser().parse(s).getAsJsonArray();
        // Off until the reply, so a second tap posts nothing twice.
        fragmentClosingChecklistBinding.btnClosingCheckList.setEnabled(false);
        FixitServiceProvider.get().allocateClosingChecklist().allocateClosingChecklists(jsonArray).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                // The button is re-enabled on any unsuccessful reply and on transport failure.
                // After success it stays disabled because the screen moves on.
                if (!response.isSuccessful())
                    fragmentClosingChecklistBinding.btnClosingCheckList.setEnabled(true);
                if (response.isSuccessful() && response != null) {
                    WorkPermit workPermitList;
                    // The permit in the reply, not the one passed in, is what the closure screen
                    // receives.
                    workPermitList = response.body();
                    Toast.makeText(activity, "Successfully Uploaded", Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();
                    Fragment workPermitClosureFragment = new WorkPermitClosureFragment();
                    bundle.putSerializable("WorkPermit", workPermitList);
                    workPermitClosureFragment.setArguments(bundle);
                    UtilClass.PushFragment(workPermitClosureFragment, activity, R.id.shared_frame_container, true);

                } else if (response.code() == 409) {
                    Toast.makeText(activity, "fill all checklists", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentClosingChecklistBinding.btnClosingCheckList.setEnabled(true);
            }
        });
    }
    //endregion
}
