/*
 * Shows the alarm list and lets the user attach a reason to an alarm. On creation, and on every
 * swipe-to-refresh, getAllAlarms fetches alarms through the service provider and rebuilds the
 * RecyclerView with a fresh AlarmsAdapter. Tapping a row opens a dialog with a text box; saving a
 * non-blank reason posts it with updateAlarmReason, and a true reply closes the dialog and reloads
 * the list. The dialog, progress dialog and list live in fields shared by these callbacks, and
 * initViews must run before any fetch because the fetch uses the swipe layout and RecyclerView it
 * finds.
 */
package com.obrivex.utilities.ui.alarms;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.utilities.R;
import com.obrivex.utilities.api.UtilitiesServiceProvider;
import com.obrivex.utilities.model.alarms.AlarmsResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlarmsFragment extends Fragment implements AlarmsAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    View view;
    AppCompatActivity activity;
    /**
     * Null whenever no reason dialog is open; inflateAlarmReasonDialog and the save callback both
     * test it to decide whether to create or dismiss.
     */
    Dialog dialog_alarm_reason;
    protected ProgressDialog pd;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerViewAlarms;
    private List<AlarmsResponse> alarmsResponseList = new ArrayList<>();


    public AlarmsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_alarms, container, false);
        // Order matters: initViews finds swipeLayout and the RecyclerView, which getAllAlarms
        // touches right away.
        initViews();
        getAllAlarms();
        return view;
    }

    @Override
    public void onRefresh() {
        getAllAlarms();
    }

    private void getAllAlarms() {
        try {
            // The spinner is switched on here and off in both callbacks, so it stops whether the
            // request succeeds, returns an error code or fails.
            swipeLayout.setRefreshing(true);
            UtilitiesServiceProvider.getInstance().getUtilities().getAlarms().enqueue(new Callback<List<AlarmsResponse>>() {
                @Override
                public void onResponse(Call<List<AlarmsResponse>> call, Response<List<AlarmsResponse>> response) {
                    swipeLayout.setRefreshing(false);
                    // Error replies leave the current list and adapter as they were; only a
                    // successful reply replaces alarmsResponseList.
                    if (response.isSuccessful() && response.code() != 500) {
                        alarmsResponseList = response.body();
                        populateRecyclerViewAlarms(alarmsResponseList, recyclerViewAlarms);
                    }
                }

                @Override
                public void onFailure(Call<List<AlarmsResponse>> call, Throwable t) {
                    t.printStackTrace();
                    swipeLayout.setRefreshing(false);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populateRecyclerViewAlarms(List<AlarmsResponse> alarmsResponseList, RecyclerView recyclerView) {
        // An empty list still gets an adapter below, so rows from an earlier load are cleared
        // while the toast explains the blank screen.
        if(alarmsResponseList.isEmpty()){
            Toast.makeText(activity, "No alarms to display", Toast.LENGTH_LONG).show();
        }
        // A new adapter and layout manager are made on each load rather than reusing the previous
        // adapter.
        AlarmsAdapter adapter = new AlarmsAdapter(activity, alarmsResponseList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter.notifyDataSetChanged();
    }

    public void initViews() {
        activity = (AppCompatActivity) getActivity();
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_orange_dark));
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Alarms");
        }
        recyclerViewAlarms = view.findViewById(R.id.recyclerViewAlarms);
    }

    public void inflateAlarmReasonDialog(AlarmsResponse alarm) {
        try {
            // Acts as a toggle: with no dialog a new one is built and shown, otherwise the
            // existing one is dismissed and the field cleared.
            if (dialog_alarm_reason == null) {
                dialog_alarm_reason = new Dialog(activity);
                dialog_alarm_reason.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With both cancel paths off, back press and outside taps do nothing; only the
                // close icon or a successful save closes the dialog.
                dialog_alarm_reason.setCancelable(false);
                dialog_alarm_reason.setCanceledOnTouchOutside(false);
                dialog_alarm_reason.setContentView(R.layout.dialog_alarm_reason);
                // Dialog width is 90 percent of the screen width, e.g. a screen 1080 pixels wide
                // gives 972, and its height wraps the content.
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                int height = (getResources().getDisplayMetrics().heightPixels);
                dialog_alarm_reason.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog_alarm_reason.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                EditText et_alarm_reason = dialog_alarm_reason.findViewById(R.id.et_alarm_reason);
                Button btn_save = (Button) dialog_alarm_reason.findViewById(R.id.btn_save);
                ImageView img_close = dialog_alarm_reason.findViewById(R.id.img_close);

                // Clearing the field matters: the next row tap then builds a new dialog bound to
                // that row's alarm instead of dismissing.
                img_close.setOnClickListener(view -> {
                    dialog_alarm_reason.dismiss();
                    dialog_alarm_reason = null;
                });

                // The alarm used here is the one captured when the dialog was built. A reason of
                // only spaces trims to empty and is ignored, and the dialog stays open.
                btn_save.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(et_alarm_reason.getText().toString().trim())) {
                        updateAlarmReason(alarm, et_alarm_reason.getText().toString().trim());
                    }
                });
                dialog_alarm_reason.show();
            } else {
                dialog_alarm_reason.dismiss();
                dialog_alarm_reason = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends IS_REASON_GIVEN=true and the trimmed reason. SEQ_ID is added only when it is non-null.
     * Every callback branch hides the progress dialog.
     */
    public void updateAlarmReason(AlarmsResponse alarm, String reason) {

        try {
            pd = UtilClass.showProgressDialog(activity, "Updating Details");
            JsonObject jsonObject = new JsonObject();
            try {
                if (alarm.getSEQ_ID() != null) {
                    jsonObject.addProperty("SEQ_ID", alarm.getSEQ_ID());
                }
                // For reason "pump off" and a null SEQ_ID the body is
                // {"IS_REASON_GIVEN":true,"REASON":"pump off"}.
                jsonObject.addProperty("IS_REASON_GIVEN", true);
                jsonObject.addProperty("REASON", reason);

            } catch (Exception e) {
                e.printStackTrace();
            }
            UtilitiesServiceProvider.getInstance().getUtilities().updateAlarmReason(jsonObject).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (response.isSuccessful() && response != null) {
                        UtilClass.hideProgressDialog(pd);
                        try {
                            Boolean isSuccess = response.body();
                            // A null or false body is treated as failure: the dialog stays open
                            // with its text so the user can try again.
                            if (isSuccess != null && isSuccess) {
                                Toast.makeText(activity, "Updated Successfully", Toast.LENGTH_SHORT).show();
                                // The list is reloaded only while the dialog is still open; if it
                                // was closed before the reply arrived, the alarms are not
                                // refetched.
                                if (dialog_alarm_reason != null) {
                                    dialog_alarm_reason.dismiss();
                                    dialog_alarm_reason = null;
                                    getAllAlarms();
                                }
                            } else {
                                Toast.makeText(activity, "A problem occurred", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (response.code() == 401) {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(activity, "Token expired, login again", Toast.LENGTH_LONG).show();
                        UtilClass.goToLogin(activity);
                    } else if (response.code() == 500) {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    } else {
                        UtilClass.hideProgressDialog(pd);
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    UtilClass.hideProgressDialog(pd);
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("PlantMaintenanceFrag", t.toString());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onItemClick(AlarmsResponse item) {
        // Row taps from AlarmsAdapter land here and open the reason dialog for that alarm.
        inflateAlarmReasonDialog(item);
    }
}
