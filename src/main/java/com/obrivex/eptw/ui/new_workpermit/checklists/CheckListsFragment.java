/*
 * Shows the checklist items for a work permit's work type and, when reached from the work-nature
 * step, lets the user answer them, submit the answers, and move on to the PPE step. The
 * "CalledFrom" argument picks the mode. From "WorkNatureFragment" it reads a WorkPermit, fetches
 * checklists for the logged-in user's factory and the permit's work type, and binds them to an
 * editable adapter. From "RequiredSignatureFragment" it shows an already answered list read-only
 * and hides the proceed button. Proceed sends the adapter's answered items with the permit id, and
 * a successful reply pushes PPEsFragment carrying the returned WorkPermit.
 */
package com.obrivex.eptw.ui.new_workpermit.checklists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.checklists.AllocateChecklists;
import com.obrivex.eptw.api.checklists.GetCheckListsService;
import com.obrivex.eptw.databinding.FragmentAdditionalChecklistsBinding;
import com.obrivex.eptw.model.new_workpermit.AdditionalCheckList;
import com.obrivex.eptw.model.new_workpermit.CheckLists;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.model.signatures.Signature;
import com.obrivex.eptw.ui.new_workpermit.ppe.PPEsFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click callback so taps on editable rows come back here.
 */
public class CheckListsFragment extends Fragment implements ChecklistAdapter.OnItemClickListener {

    private GetCheckListsService getCheckListsService;
    private AllocateChecklists allocateChecklistsService;

    private FragmentAdditionalChecklistsBinding fragmentAdditionalChecklistsBinding;

    /**
     * Shared between loading and submission: it is null until a fetch returns a non-empty list or
     * the read-only list is shown, and the proceed handler branches on that.
     */
    private ChecklistAdapter additionalChecklistAdapter;

    private List<AdditionalCheckList> additionalCheckLists = new ArrayList<>();

    private Calendar fromDateTime, toDateTime;

    private AppCompatActivity activity;
    private WorkPermit workPermitFromPreviousFragment;
    private Bundle bundle;

    /**
     * Comes from the permit's work type name or from the first passed checklist, and is appended
     * to the action bar title.
     */
    private String screenTitleString;
    private String workTypeSeqId;
    /**
     * Read-only answers passed from the signature screen; the first element supplies the titles,
     * so the list must hold at least one item.
     */
    private List<Signature.Checklist> checklists;

    public CheckListsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentAdditionalChecklistsBinding = FragmentAdditionalChecklistsBinding.inflate(inflater, container, false);
        View rootView = fragmentAdditionalChecklistsBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        bundle = getArguments();
        // When arguments exist, "CalledFrom" must be present, or equalsIgnoreCase is called on
        // null and throws; matching ignores case, so "worknaturefragment" also selects the
        // editable mode.
        if (bundle != null && bundle.getString("CalledFrom").equalsIgnoreCase("WorkNatureFragment")) {
            workPermitFromPreviousFragment = (WorkPermit) bundle.getSerializable("WorkPermit");
            screenTitleString = workPermitFromPreviousFragment.getWorkTypeName();

            // initViews must run before getCheckLists because it creates the services the fetch
            // uses.
            initViews();
            getCheckLists();
        } else if (bundle != null && bundle.getString("CalledFrom").equalsIgnoreCase("RequiredSignatureFragment")) {
            checklists = (List<Signature.Checklist>) bundle.getSerializable("List");
            screenTitleString = checklists.get(0).getWorkTypeName();
            initViews();
        } else {
            // In this branch no views are set up, so the screen stays empty and proceed has no
            // listener.
            Toast.makeText(activity, "bundle is null", Toast.LENGTH_SHORT).show();
        }


        return rootView;
    }

    private void initViews() {
        setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null) {
            // For a work type named X the title reads "Checklists/X".
            activity.getSupportActionBar().setTitle("Checklists/" + screenTitleString);
        }

        getCheckListsService = FixitServiceProvider.get().getCheckLists();
        allocateChecklistsService = FixitServiceProvider.get().allocateChecklists();

        // Nothing is submitted in the read-only mode, so proceed is hidden.
        if (bundle.getString("CalledFrom").equalsIgnoreCase("RequiredSignatureFragment")) {
            fragmentAdditionalChecklistsBinding.btnProceed.setVisibility(View.GONE);
            // Both locale branches set the same name here; locales other than "ur" and "en" leave
            // the layout's text unchanged.
            if (AppPreferencesHelper.get().getLanguageLocale().toLowerCase().equalsIgnoreCase("ur")) {
                fragmentAdditionalChecklistsBinding.txtCheckListTitle.setText(checklists.get(0).getWorkTypeName());

            } else if (AppPreferencesHelper.get().getLanguageLocale().toLowerCase().equalsIgnoreCase("en")) {
                fragmentAdditionalChecklistsBinding.txtCheckListTitle.setText(checklists.get(0).getWorkTypeName());
            }
            populateRecyclerViewForViewCheckList(checklists, fragmentAdditionalChecklistsBinding.recyclerViewAdditionalChecklists);
        } else if (bundle.getString("CalledFrom").equalsIgnoreCase("WorkNatureFragment")) {
            // With locale "ur" the Urdu work type name is shown, with "en" the plain name; any
            // other locale leaves the text untouched.
            if (AppPreferencesHelper.get().getLanguageLocale().toLowerCase().equalsIgnoreCase("ur")) {
                fragmentAdditionalChecklistsBinding.txtCheckListTitle.setText(workPermitFromPreviousFragment.getWorkTypeNameUrdu());

            } else if (AppPreferencesHelper.get().getLanguageLocale().toLowerCase().equalsIgnoreCase("en")) {
                fragmentAdditionalChecklistsBinding.txtCheckListTitle.setText(workPermitFromPreviousFragment.getWorkTypeName());
            }
        }

        fragmentAdditionalChecklistsBinding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only the items getLists reports as answered.
                if (additionalChecklistAdapter != null && bundle.getString("CalledFrom").equalsIgnoreCase("WorkNatureFragment")) {
                    allocateChecklist(additionalChecklistAdapter.getLists());
                } else if (bundle.getString("CalledFrom").equalsIgnoreCase("WorkNatureFragment") && workPermitFromPreviousFragment.getWorkTypeName().toLowerCase().contains("cold work")) {
                    allocateChecklist(new ArrayList<CheckLists>());
                }
            }
        });
    }

    /**
     * Needs workPermitFromPreviousFragment for the seq id, so it is only reached on the
     * work-nature path; it replaces the adapter that proceed reads.
     */
    protected void populateRecyclerView(List<CheckLists> checkListsList, RecyclerView recyclerView) {

        additionalChecklistAdapter = new ChecklistAdapter(activity, checkListsList, this, workPermitFromPreviousFragment.getSeqId());
        recyclerView.setAdapter(additionalChecklistAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        additionalChecklistAdapter.notifyDataSetChanged();

    }

    /**
     * Passing the CalledFrom string makes the adapter count and bind the signature list instead of
     * the editable one.
     */
    protected void populateRecyclerViewForViewCheckList(List<Signature.Checklist> checklists, RecyclerView recyclerView) {

        additionalChecklistAdapter = new ChecklistAdapter(activity, checklists, bundle.getString("CalledFrom"));
        recyclerView.setAdapter(additionalChecklistAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        additionalChecklistAdapter.notifyDataSetChanged();

    }

    /**
     * Row taps only print the item's status and description; they change nothing.
     */
    @Override
    public void onItemClick(CheckLists item) {
        System.out.println(item.getCheckListStatus());
        System.out.println(item.getDescription());
    }

    // get Checklists
    private void getCheckLists() {
        // The factory id is parsed from the logged-in user's data, and a non-numeric value throws
        // before the request is queued.
        getCheckListsService.getCheckList(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()), workPermitFromPreviousFragment.getWorkTypeSeqId()).enqueue(new Callback<List<CheckLists>>() {
            @Override
            public void onResponse(Call<List<CheckLists>> call, Response<List<CheckLists>> response) {
                if (response.isSuccessful() && response != null) {
                    try {
                        List<CheckLists> checkLists = response.body();
                        // A null or empty body leaves the adapter null, so proceed falls back to
                        // the cold-work rule.
                        if (checkLists != null && !checkLists.isEmpty()) {
                            populateRecyclerView(checkLists, fragmentAdditionalChecklistsBinding.recyclerViewAdditionalChecklists);
                        } else {
                            Toast.makeText(activity, "No Data at the moment", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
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
            public void onFailure(Call<List<CheckLists>> call, Throwable t) {
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * The button is disabled for the whole round trip to block repeat submissions; every response
     * and failure branch below re-enables it.
     */
    public void allocateChecklist(List<CheckLists> list) {
        fragmentAdditionalChecklistsBinding.btnProceed.setEnabled(false);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // Gson turns the list into JSON text, which is parsed back into a JsonArray.
        JsonArray checkListJsonArray = new JsonParser().parse(json).getAsJsonArray();

        JsonObject allocateChecklist = new JsonObject();
        // The array is stored as a JSON string, not a nested array: two items give a property
        // whose value is the text "[{...},{...}]".
        allocateChecklist.addProperty("CHECKLISTS", String.valueOf(checkListJsonArray));
        allocateChecklist.addProperty("WORKPERMIT_SEQ_ID", workPermitFromPreviousFragment.getSeqId());
        allocateChecklistsService.allocateChecklists(allocateChecklist).enqueue(new Callback<WorkPermit>() {

            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                if (response.isSuccessful() && response != null) {
                    fragmentAdditionalChecklistsBinding.btnProceed.setEnabled(true);
                    WorkPermit workPermit = response.body();
                    Toast.makeText(activity, "Successfully Uploaded", Toast.LENGTH_SHORT).show();
                    // This local bundle shadows the field, so the fragment's own arguments stay
                    // unchanged.
                    Bundle bundle = new Bundle();
                    PPEsFragment ppEsFragment = new PPEsFragment();
                    bundle.putSerializable("WorkPermit", workPermit);
                    ppEsFragment.setArguments(bundle);
                    UtilClass.PushFragment(ppEsFragment, activity, R.id.shared_frame_container, true);
                } else if (response.code() == 409) {
                    fragmentAdditionalChecklistsBinding.btnProceed.setEnabled(true);
                    Snackbar.make(fragmentAdditionalChecklistsBinding.getRoot(), "check atleast one of the list", Snackbar.LENGTH_SHORT).show();
                } else if (response.code() == 401) {
                    fragmentAdditionalChecklistsBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                } else if (response.code() == 500) {
                    fragmentAdditionalChecklistsBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    fragmentAdditionalChecklistsBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                // Network or conversion failures show the throwable's message.
                fragmentAdditionalChecklistsBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

}
