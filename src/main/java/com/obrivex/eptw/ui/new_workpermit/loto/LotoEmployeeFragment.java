/*
 * Collects LOTO employee rows for a work permit and submits them before the signature step. The
 * fragment reads the WorkPermit from its arguments and loads the factory's employee list in the
 * background. Whenever the user types a count, it rebuilds the affected or the authorized worker
 * list and shows it in that list's RecyclerView. On Proceed, dataHasBeenReady checks each row's
 * required fields, gathers the rows into workerDetailsList and sets status. The rows are then
 * posted as a JSON array, and on HTTP 200 the returned WorkPermit is passed to
 * RequiredSignaturesFragment.
 */
package com.obrivex.eptw.ui.new_workpermit.loto;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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
import com.obrivex.eptw.api.loto.AddLotoEmployees;
import com.obrivex.eptw.databinding.FragmentLotoAddWorkerInfoBinding;
import com.obrivex.eptw.model.loto.LotoEmployees;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.model.transfer.Employees;
import com.obrivex.eptw.ui.new_workpermit.signature.RequiredSignaturesFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotoEmployeeFragment extends Fragment {

    private View view;
    private AppCompatActivity activity;
    private FragmentLotoAddWorkerInfoBinding fragmentLotoAddWorkerInfoBinding;
    private WorkPermit workPermitFromPreviousFragment;
    private LotoEmployeesAdapter affectedEmpAdapter, authorizedEmpAdapter;
    /**
     * Set to 1 at the start of each validation and to -1 only when both worker lists are empty, so
     * the Proceed handler can tell "no rows at all" apart from "rows with missing fields".
     */
    private int status=0;
    private List<LotoEmployees> affectedWorkerList = new ArrayList<>();
    private List<LotoEmployees> authorizedWorkerList =new ArrayList<>();
    /**
     * Rows that passed validation: affected rows first, then authorized rows. This is the list
     * sent to the server.
     */
    private List<LotoEmployees> workerDetailsList = new ArrayList<>();
    /**
     * Replaced, not refilled, when the employee response arrives. An adapter built before that
     * response keeps the earlier empty list, so rows need the count to be typed after loading
     * finishes to offer the loaded employees.
     */
    private  List<Employees> internalEmpList=new ArrayList<>();
    /**
     * Assigned in initViews and used by addLotoEmployees, so initViews must run before any submit.
     */
    AddLotoEmployees addLotoEmployeesService;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding's root is a ScrollView, and that root is what the fragment returns as its
        // view.
        fragmentLotoAddWorkerInfoBinding = FragmentLotoAddWorkerInfoBinding.inflate(inflater, container, false);
        ScrollView root = fragmentLotoAddWorkerInfoBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        // The caller must put a Serializable WorkPermit under "WorkPermit". Its LOTO and permit
        // ids are copied into every new row.
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");

        // initViews runs before the employee request is enqueued. The text watchers and the
        // service exist before any response callback can fire.
        initViews();
        getInternalEmployees();

        return root;
    }

    public void initViews() {
        // Lets this fragment take part in the host activity's options menu.
        setHasOptionsMenu(true);
        // setup toolbar
        if (activity.getSupportActionBar() != null) {
            // The toolbar title joins the LOTO title string and the permit's work type name with a
            // slash.
            activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.title_loto) + "/" + workPermitFromPreviousFragment.getWorkTypeName());
        }


            addLotoEmployeesService= FixitServiceProvider.get().addLotoEmployees();

        fragmentLotoAddWorkerInfoBinding.etAffectedEmployee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebuilds the list from scratch. Typing "12" first builds 1 row
                // for "1" and then 12 fresh rows for "12", and anything entered in earlier rows is
                // dropped. Clearing the field to empty skips this block, so the previous rows
                // stay.
                if (!s.toString().isEmpty()) {
                    int num = Integer.parseInt(s.toString());
                    affectedWorkerList.clear();
                    for (int i = 0; i < num; i++) {
                        affectedWorkerList.add(new LotoEmployees());
                        affectedWorkerList.get(i).setLotoSeqId(workPermitFromPreviousFragment.getLotoSeqId());
                        affectedWorkerList.get(i).setWorkPermitSeqId(workPermitFromPreviousFragment.getSeqId());
                        // The factory id is parsed from the logged-in user's data on every row,
                        // the same value used for the employee lookup.
                        affectedWorkerList.get(i).setFactorySeqId(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()));
                    }
                     // A new adapter is created on each rebuild. The "affected" tag tells it which
                     // set of fields this list edits.
                     populateRecyclerViewWorkers(affectedWorkerList,internalEmpList, affectedEmpAdapter, fragmentLotoAddWorkerInfoBinding.recyclerViewAffected, "affected");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fragmentLotoAddWorkerInfoBinding.etAffectedAuthorizer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rebuild as the affected count, but for authorized workers, shown in the
                // second RecyclerView under the "authorized" tag.
                if (!s.toString().isEmpty()) {
                    int num = Integer.parseInt(s.toString());
                    authorizedWorkerList.clear();
                    for (int i = 0; i < num; i++) {
                        authorizedWorkerList.add(new LotoEmployees());
                        authorizedWorkerList.get(i).setLotoSeqId(workPermitFromPreviousFragment.getLotoSeqId());
                        authorizedWorkerList.get(i).setWorkPermitSeqId(workPermitFromPreviousFragment.getSeqId());
                        authorizedWorkerList.get(i).setFactorySeqId(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()));
                    }
                     populateRecyclerViewWorkers(authorizedWorkerList,internalEmpList, authorizedEmpAdapter, fragmentLotoAddWorkerInfoBinding.recyclerViewAuthorizer, "authorized");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fragmentLotoAddWorkerInfoBinding.btnProceed.setOnClickListener(view -> {
              // dataHasBeenReady also fills workerDetailsList, so it must run before the submit
              // that sends that list.
              boolean isFilled=dataHasBeenReady();
            if (isFilled) {
                addLotoEmployees(workerDetailsList);
            } else if (!isFilled && status == -1) {
                Snackbar.make(fragmentLotoAddWorkerInfoBinding.getRoot(), "Allocate Employees for proceeding", Snackbar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(fragmentLotoAddWorkerInfoBinding.getRoot(), "Kindly fill all fields", Snackbar.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Builds a fresh adapter over the given lists and attaches it with a vertical
     * LinearLayoutManager. The adapter argument is not the one attached.
     */
    protected void populateRecyclerViewWorkers(List<LotoEmployees> addWorkerList,List<Employees> internalEmpList, LotoEmployeesAdapter lotoEmployeesAdapter, RecyclerView recyclerView, String calledFrom) {


        LotoEmployeesAdapter  lotoEmployeesAdapter1= new LotoEmployeesAdapter(activity, addWorkerList,internalEmpList, calledFrom);
        recyclerView.setAdapter(lotoEmployeesAdapter1);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            lotoEmployeesAdapter1.notifyDataSetChanged();

    }
    public void addLotoEmployees(List<LotoEmployees> lotoEmployees) {
        // The button is disabled before the request so a second tap cannot send the rows twice.
        // Every non-success path re-enables it.
        fragmentLotoAddWorkerInfoBinding.btnProceed.setEnabled(false);
        Gson gson = new Gson();
        // The rows are serialized with Gson and parsed back into a JsonArray, because the service
        // call takes a JsonArray body.
        String json = gson.toJson(lotoEmployees);
        JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
        addLotoEmployeesService.addLotoEmployees(jsonArray).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                // Only HTTP 200 moves forward. Other 2xx codes fall through to the final else and
                // show the response message.
                if (response.isSuccessful() && response.code() == 200) {
                    // The button stays disabled on success because the flow moves on to the next
                    // fragment.
                    fragmentLotoAddWorkerInfoBinding.btnProceed.setEnabled(false);
                    WorkPermit workPermit = response.body();
                    Bundle bundle = new Bundle();
                    RequiredSignaturesFragment nextFragment = new RequiredSignaturesFragment();
                    bundle.putSerializable("WorkPermit", workPermit);
                    nextFragment.setArguments(bundle);
                    // The permit returned by the server, not the one received in the arguments, is
                    // passed to the signature fragment. The push targets the shared frame
                    // container with its last argument set to true.
                    UtilClass.PushFragment(nextFragment, activity, R.id.shared_frame_container, true);
                } else if (response.code() == 401) {
                    // A 401 keeps the user on this screen with the button usable again, after a
                    // session-expired message.
                    fragmentLotoAddWorkerInfoBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                } else if (response.code() == 500) {
                    fragmentLotoAddWorkerInfoBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    fragmentLotoAddWorkerInfoBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                // Network or conversion failures re-enable the button and show the throwable's
                // message.
                fragmentLotoAddWorkerInfoBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();

            }
        });


    }
    private void  getInternalEmployees(){


        // Fetches the employees for the logged-in user's factory. Its callbacks only update
        // internalEmpList and a toast, so nothing else waits on it.
        Call<List<Employees>>  ecllEmployee= FixitServiceProvider.get().getEmployeeList().getEmployeeList(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()));
        ecllEmployee.enqueue(new Callback<List<Employees>>() {
            @Override
            public void onResponse(Call<List<Employees>> call, Response<List<Employees>> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    // Only a 200 response replaces the list. An empty result leaves an empty list
                    // and shows a toast. Failures change nothing.
                    internalEmpList = response.body();
                    if (internalEmpList.isEmpty()) {
                        Toast.makeText(activity, "No employee Data", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<Employees>> call, Throwable t) {

            }
        });

    }
    // Food factories require a KCB location for authorized workers, others require tag and locking points.
    @SuppressLint("DefaultLocale")
    public boolean dataHasBeenReady() {
        // status is reset on each call, so a -1 from an earlier press does not carry over.
        status = 1;
        // Cleared first so that repeated Proceed presses do not add the same rows again. On an
        // early false return the list holds only the rows checked so far, and it is not submitted.
        workerDetailsList.clear();
        String factoryName=UtilClass.getLoggedinUserData().getFACTORY_NAME();

        // The factory name is lowercased before the match, so "Food" or "FOOD" anywhere in the
        // name selects this branch.
        if (factoryName.toLowerCase().contains("food")) {
            // Affected rows need employee, designation, ER number, lock number and comments all
            // non-null. The first row missing any of them makes the whole check return false.
            if (affectedWorkerList.size() > 0 && authorizedWorkerList.size() > 0) {
                for (int i = 0; i < affectedWorkerList.size(); i++) {
                    if (affectedWorkerList.get(i).getEmployeeSeqId() != null && affectedWorkerList.get(i).getDesignation()!= null
                     && affectedWorkerList.get(i).getErNo()!=null && affectedWorkerList.get(i).getLockNo()!= null
                        && affectedWorkerList.get(i).getComments() !=null ){
                        workerDetailsList.add(affectedWorkerList.get(i));
                    } else {
                        return false;
                    }
                }
                for (int i = 0; i < authorizedWorkerList.size(); i++) {
                    if (authorizedWorkerList.get(i).getEmployeeSeqId() != null && authorizedWorkerList.get(i).getKcbLocation() != null
                            && authorizedWorkerList.get(i).getLockNo() != null    && authorizedWorkerList.get(i).getComments() !=null ) {

                        workerDetailsList.add(authorizedWorkerList.get(i));
                    } else {
                        return false;
                    }
                }
            } else if (affectedWorkerList.size() == 0 && authorizedWorkerList.size() > 0) {
                for (int i = 0; i < authorizedWorkerList.size(); i++) {
                    if (authorizedWorkerList.get(i).getEmployeeSeqId() != null && authorizedWorkerList.get(i).getKcbLocation() != null
                            && authorizedWorkerList.get(i).getLockNo() != null   && authorizedWorkerList.get(i).getComments() !=null) {
                        workerDetailsList.add(authorizedWorkerList.get(i));
                    } else {
                        return false;
                    }
                }
            } else if (affectedWorkerList.size() > 0 && authorizedWorkerList.size() == 0) {
                for (int i = 0; i < affectedWorkerList.size(); i++) {
                    if (affectedWorkerList.get(i).getEmployeeSeqId() != null && affectedWorkerList.get(i).getDesignation() != null
                            && affectedWorkerList.get(i).getErNo() != null && affectedWorkerList.get(i).getLockNo() != null
                            && affectedWorkerList.get(i).getComments() !=null) {
                        workerDetailsList.add(affectedWorkerList.get(i));
                    } else {
                        return false;
                    }
                }
            } else if (affectedWorkerList.size() == 0 && authorizedWorkerList.size() == 0) {
                // Both counts are zero or were never entered. This is the only path that sets
                // status to -1.
                status = -1;
                return false;
            } else {
                return false;
            }

        }
        else {
            // Outside food factories, affected rows are checked the same way, while authorized
            // rows need a tag point and a locking point instead of a KCB location.
            if (affectedWorkerList.size() > 0 && authorizedWorkerList.size() > 0) {
                for (int i = 0; i < affectedWorkerList.size(); i++) {
                    if (affectedWorkerList.get(i).getEmployeeSeqId() != null && affectedWorkerList.get(i).getDesignation() != null
                            && affectedWorkerList.get(i).getErNo() != null && affectedWorkerList.get(i).getLockNo() != null
                            && affectedWorkerList.get(i).getComments() !=null ) {
                        workerDetailsList.add(affectedWorkerList.get(i));
                    } else {
                        return false;
                    }
                }
                for (int i = 0; i < authorizedWorkerList.size(); i++) {
                    // For example, an authorized row with a tag point but a null locking point
                    // returns false, and the Proceed handler shows "Kindly fill all fields".
                    if (authorizedWorkerList.get(i).getEmployeeSeqId() != null && authorizedWorkerList.get(i).getTagPoint() != null
                            && authorizedWorkerList.get(i).getLockingPoint() != null && authorizedWorkerList.get(i).getLockNo() != null
                            && authorizedWorkerList.get(i).getComments() !=null) {
                        workerDetailsList.add(authorizedWorkerList.get(i));
                    } else {
                        return false;
                    }
                }
            } else if (affectedWorkerList.size() == 0 && authorizedWorkerList.size() > 0) {
                for (int i = 0; i < authorizedWorkerList.size(); i++) {
                    if (authorizedWorkerList.get(i).getEmployeeSeqId() != null && authorizedWorkerList.get(i).getTagPoint() != null
                            && authorizedWorkerList.get(i).getLockingPoint() != null && authorizedWorkerList.get(i).getLockNo() != null
                            && authorizedWorkerList.get(i).getComments() !=null ) {
                        workerDetailsList.add(authorizedWorkerList.get(i));
                    } else {
                        return false;
                    }
                }
            } else if (affectedWorkerList.size() > 0 && authorizedWorkerList.size() == 0) {
                for (int i = 0; i < affectedWorkerList.size(); i++) {
                    if (affectedWorkerList.get(i).getEmployeeSeqId() != null && affectedWorkerList.get(i).getDesignation() != null
                            && affectedWorkerList.get(i).getErNo() != null && affectedWorkerList.get(i).getLockNo() != null
                            && affectedWorkerList.get(i).getComments() !=null) {
                        workerDetailsList.add(affectedWorkerList.get(i));
                    } else {
                        return false;
                    }
                }
            } else if (affectedWorkerList.size() == 0 && authorizedWorkerList.size() == 0) {
                status = -1;
                return false;
            } else {
                return false;
            }
        }

        // Reached only when every row in the non-empty lists passed, so workerDetailsList then
        // holds all of them in order.
        return true;
    }


}
