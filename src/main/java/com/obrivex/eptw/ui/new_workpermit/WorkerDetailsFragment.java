/*
 * Lets the user pick existing workers and add new ones for a work permit, sends them to the
 * server, and moves on to the work-nature screen. The permit arrives through the "WorkPermit"
 * argument. onCreateView runs initViews, which creates the services and listeners, before it
 * fetches previous workers, so that order must hold. The fetched list feeds one
 * WorkerDetailsAdapter, which is driven by a search box and a hide checkbox. Typing a worker count
 * builds a second adapter of blank workers backed by newWorkerDetailsList. The proceed button
 * combines whichever lists exist, validates the new workers, posts the result as a JSON array, and
 * passes the returned permit to the next fragment.
 */
package com.obrivex.eptw.ui.new_workpermit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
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
import com.obrivex.eptw.api.worker_details.AllocateWorkersService;
import com.obrivex.eptw.api.worker_details.GetPreviousWorkersService;
import com.obrivex.eptw.databinding.FragmentWorkerDetailsBinding;
import com.obrivex.eptw.model.new_workpermit.AddWorker;
import com.obrivex.eptw.model.new_workpermit.PreviousWorkerDetails;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.work_nature.WorkNatureFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkerDetailsFragment extends Fragment {
    private AppCompatActivity activity;
    /**
     * Null until the previous-workers request returns a non-empty list; the proceed button uses
     * this null to tell which lists exist.
     */
    private WorkerDetailsAdapter previousWorkerDetailsAdapter;
    private FragmentWorkerDetailsBinding fragmentWorkerDetailsBinding;
    private List<AddWorker> addWorkerList = new ArrayList<>();
    /**
     * The full server list, kept so that unhiding restores it and searches filter from it.
     */
    private List<PreviousWorkerDetails> previousWorkerDetailsList;
    /**
     * Holds the blank workers built from the count field. The new-worker adapter holds this same
     * list, so edits in its rows land in the objects validated and sent here.
     */
    private List<PreviousWorkerDetails> newWorkerDetailsList = new ArrayList<>();
    /**
     * Null until a count is typed; it is recreated on every change to the count.
     */
    private WorkerDetailsAdapter newWorkerDetailsAdapter;
    private WorkPermit workPermitFromPreviousFragment;
    private GetPreviousWorkersService getPreviousWorkersService;
    private AllocateWorkersService allocateWorkersService;

    //constructor

    public WorkerDetailsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentWorkerDetailsBinding = FragmentWorkerDetailsBinding.inflate(inflater, container, false);
        View view = fragmentWorkerDetailsBinding.getRoot();
        activity = (AppCompatActivity) getActivity();

        // Uses the same "WorkPermit" key that allocateWorkers uses to pass the returned permit on.
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");
        // initViews must run first because it creates getPreviousWorkersService, which the fetch
        // below calls.
        initViews();
        getPreviousWorkersDetails();
        return view;
    }


    private void initViews() {
        setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.txt_worker_details));
        }

        fragmentWorkerDetailsBinding.cbHidePreviousList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When checked, the list and search box are hidden and the adapter gets an empty
                // list. When unchecked, they are shown again and the full list is restored, which
                // also drops any search filter in effect.
                if (b) {
                    fragmentWorkerDetailsBinding.recyclerViewNoWorkers.setVisibility(View.GONE);
                    fragmentWorkerDetailsBinding.edtSearchByName.setVisibility(View.GONE);
                    previousWorkerDetailsAdapter.updateList(new ArrayList<>());
                } else {
                    fragmentWorkerDetailsBinding.recyclerViewNoWorkers.setVisibility(View.VISIBLE);
                    fragmentWorkerDetailsBinding.edtSearchByName.setVisibility(View.VISIBLE);
                    previousWorkerDetailsAdapter.updateList(previousWorkerDetailsList);
                }
            }
        });

        getPreviousWorkersService = FixitServiceProvider.get().getPreviousWorkers();
        allocateWorkersService = FixitServiceProvider.get().allocateWorkers();



        //set no of workers TextWatcher on etnumberOfWorkers
        fragmentWorkerDetailsBinding.etNoWorkers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text, such as after the count is deleted, leaves the current rows as they
                // are. Any number rebuilds the list from scratch and discards what was typed into
                // earlier rows. For "3", three blank workers are created, each carrying the
                // permit's factory, contractor and permit ids.
                if (!s.toString().isEmpty()) {
                    int numberOfWorkersAdded = Integer.parseInt(s.toString());
                    newWorkerDetailsList.clear();
                    for (int i = 0; i < numberOfWorkersAdded; i++) {
                        newWorkerDetailsList.add(new PreviousWorkerDetails());
                        newWorkerDetailsList.get(i).setFactorySeqId(workPermitFromPreviousFragment.getFactorySeqId());
                        newWorkerDetailsList.get(i).setContractorSeqId(workPermitFromPreviousFragment.getContractorSeqId());
                        newWorkerDetailsList.get(i).setWorkPermitSeqId(workPermitFromPreviousFragment.getSeqId());
                    }

                    // A new adapter is set on every count change, each one bound to the same
                    // newWorkerDetailsList.
                    newWorkerDetailsAdapter = populateRecyclerViewPreviousWorkerDetails(newWorkerDetailsAdapter, newWorkerDetailsList, fragmentWorkerDetailsBinding.recyclerViewAddWorkers, "NewEmployee");

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

       //proceedBtn2
        fragmentWorkerDetailsBinding.btnProceed2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //if two adapters are populated
                if (previousWorkerDetailsAdapter != null && newWorkerDetailsAdapter != null) {
                    // When both lists exist, the checked previous workers and every new worker are
                    // sent together, but only the new workers are validated.
                    // getAssignedWorkersList returns a new list, so the addAll below does not
                    // change the previous adapter's rows.
                    List<PreviousWorkerDetails> assignedWorkersListFromPreviousWorkerDetailsAdapter = previousWorkerDetailsAdapter.getAssignedWorkersList();
                    List<PreviousWorkerDetails> newWorkersListFromNewWorkerDetailsAdapter = newWorkerDetailsList;
                    assignedWorkersListFromPreviousWorkerDetailsAdapter.addAll(newWorkersListFromNewWorkerDetailsAdapter);
                    try {
                        if (validateNewWorkerDetails(newWorkerDetailsList)) {
                            allocateWorkers(assignedWorkersListFromPreviousWorkerDetailsAdapter);
                        } else {
                            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).
                                    hideSoftInputFromWindow(fragmentWorkerDetailsBinding.getRoot().getWindowToken(), 0);
                            Snackbar.make(fragmentWorkerDetailsBinding.getRoot(), "All Fields are required", Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // if Only new Employees are Added
                else if (previousWorkerDetailsAdapter == null && newWorkerDetailsAdapter != null) {
                    List<PreviousWorkerDetails> newWorkersListFromNewWorkerDetailsAdapter = newWorkerDetailsList;
                    try {
                        if (validateNewWorkerDetails(newWorkerDetailsList)) {
                            allocateWorkers(newWorkersListFromNewWorkerDetailsAdapter);
                        } else {
                            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).
                                    hideSoftInputFromWindow(fragmentWorkerDetailsBinding.getRoot().getWindowToken(), 0);
                            Snackbar.make(fragmentWorkerDetailsBinding.getRoot(), "Kindly fill all fields", Snackbar.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // if only Previous Employees are Added
                } else if (previousWorkerDetailsAdapter != null && newWorkerDetailsAdapter == null) {
                    List<PreviousWorkerDetails> assignedWorkersListFromPreviousWorkerDetailsAdapter = previousWorkerDetailsAdapter.getAssignedWorkersList();
                    try {
                        allocateWorkers(assignedWorkersListFromPreviousWorkerDetailsAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when the previous-workers list never loaded and no count has been
                    // typed.
                    Toast.makeText(activity, "Add Employees for Work Permit", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * The incoming adapter argument is replaced, not reused, so callers must keep the returned
     * adapter. A vertical LinearLayoutManager is set on each call.
     */
    private WorkerDetailsAdapter populateRecyclerViewPreviousWorkerDetails(WorkerDetailsAdapter adapter, List<PreviousWorkerDetails> previousWorkersList, RecyclerView recyclerView, String calledFor) {
        adapter = new WorkerDetailsAdapter(activity, previousWorkersList, calledFor, workPermitFromPreviousFragment.getSeqId());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        adapter.notifyDataSetChanged();
        return adapter;

    }

    private void getPreviousWorkersDetails() {
        // The query uses the permit seq id and the logged-in user's factory id, which is stored as
        // a string and parsed to an int here.
        getPreviousWorkersService.getPreviousWorkers(workPermitFromPreviousFragment.getSeqId(), Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID())).enqueue(new Callback<List<PreviousWorkerDetails>>() {
            @Override
            public void onResponse(Call<List<PreviousWorkerDetails>> call, Response<List<PreviousWorkerDetails>> response) {
                if (response.isSuccessful() && response != null) {
                    try {
                        previousWorkerDetailsList = response.body();

                        // The search box and hide checkbox appear only once there are previous
                        // workers to act on. A null or empty body shows a toast instead and leaves
                        // previousWorkerDetailsAdapter null.
                        if (previousWorkerDetailsList != null && !previousWorkerDetailsList.isEmpty()) {
                            fragmentWorkerDetailsBinding.edtSearchByName.setVisibility(View.VISIBLE);
                            fragmentWorkerDetailsBinding.cbHidePreviousList.setVisibility(View.VISIBLE);

                            previousWorkerDetailsAdapter = populateRecyclerViewPreviousWorkerDetails(previousWorkerDetailsAdapter, previousWorkerDetailsList, fragmentWorkerDetailsBinding.recyclerViewNoWorkers, "PreviousEmployee");
                            if (previousWorkerDetailsList.size() > 0) {
                                if (previousWorkerDetailsAdapter != null) {
                                    if (previousWorkerDetailsList.size() > 0) {
                                        // Runs filter with the box's full text after every edit.
                                        fragmentWorkerDetailsBinding.edtSearchByName.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {

                                                filter(s.toString());

                                            }
                                        });
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(activity, "No Previous Employees", Toast.LENGTH_SHORT).show();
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
            public void onFailure(Call<List<PreviousWorkerDetails>> call, Throwable t) {
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();

            }
        });
    }

    private void allocateWorkers(List<PreviousWorkerDetails> workerDetailsList) throws JSONException {
        // The list passes through Gson twice: it is serialized to a string, then parsed into a
        // JsonArray, the type the allocate service takes.
        String previousWorkerDetailsJsonString = new Gson().toJson(workerDetailsList);
        JsonArray previousWorkerDetailsJSONObject = new JsonParser().parse(previousWorkerDetailsJsonString).getAsJsonArray();
        // Disabled while the request is in flight so repeated taps cannot post twice; every
        // response and failure branch below enables it again.
        fragmentWorkerDetailsBinding.btnProceed2.setEnabled(false);
        allocateWorkersService.allocateWorkers(previousWorkerDetailsJSONObject).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                if (response.isSuccessful() && response != null) {
                    Snackbar.make(fragmentWorkerDetailsBinding.getRoot(), "Successfull", Snackbar.LENGTH_SHORT).show();
                    fragmentWorkerDetailsBinding.btnProceed2.setEnabled(true);
                    WorkPermit responsePermit = response.body();
                    Bundle bundle = new Bundle();
                    WorkNatureFragment fragment = new WorkNatureFragment();
                    // The server's returned permit, not the incoming one, is passed on under the
                    // same "WorkPermit" key that onCreateView reads.
                    bundle.putSerializable("WorkPermit", responsePermit);
                    fragment.setArguments(bundle);
                    UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);

                } else if (response.code() == 409) {
                    fragmentWorkerDetailsBinding.btnProceed2.setEnabled(true);
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(fragmentWorkerDetailsBinding.getRoot().getWindowToken(), 0);
                    Snackbar.make(fragmentWorkerDetailsBinding.getRoot(), "Invalid Token no", Snackbar.LENGTH_SHORT).show();

                } else if (response.code() == 500) {
                    fragmentWorkerDetailsBinding.btnProceed2.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    fragmentWorkerDetailsBinding.btnProceed2.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentWorkerDetailsBinding.btnProceed2.setEnabled(true);
                System.out.println("failure");

            }
        });


    }

    /**
     * Returns true only when every worker has a non-null cnic number and name and both the safety
     * and medical flags set; the loop stops at the first worker that fails. An empty list returns
     * false, so a count of 0 blocks proceeding once the new-worker adapter exists.
     */
    public boolean validateNewWorkerDetails(List<PreviousWorkerDetails> newWorkerDetailsList) {
        boolean valid = false;
        for (int i = 0; i < newWorkerDetailsList.size(); i++) {
            if (newWorkerDetailsList.get(i).getCnicNumber() != null && newWorkerDetailsList.get(i).getWorkerName() != null &&
                    newWorkerDetailsList.get(i).getSafetyDone() && newWorkerDetailsList.get(i).isMedicalDone()) {
                valid = true;
            } else {
                valid = false;
                break;
            }
        }
        return valid;
    }

    /**
     * Does a case-insensitive substring match on worker name over the full list; for example,
     * "two" matches "Worker Two", and an empty string matches every worker and restores the whole
     * list. The filtered list is handed over through updateList, so later assignment checks see
     * only the matching rows.
     */
    void filter(String text) {
        List<PreviousWorkerDetails> temp = new ArrayList();

        for (PreviousWorkerDetails d : previousWorkerDetailsList) {
            if (d.getWorkerName().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        previousWorkerDetailsAdapter.updateList(temp);
    }


}
