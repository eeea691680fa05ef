/*
 * Collects meeting-minute points for the work permit passed in from the previous screen and posts
 * them, with special instructions, to the server before moving on to TandCFragment. Each tap on
 * imageView7 rebuilds the adapter with one more row and carries the earlier points into it, so the
 * adapter field holds every point typed so far. Proceed either saves through saveMeetingMinutes
 * or, if no row was ever added, navigates without saving. Proceed stays disabled while the save
 * request is pending, and every callback branch re-enables it.
 */
package com.obrivex.eptw.ui.new_workpermit.meeting_minutes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.meeting_minutes.MeetingMinutes;
import com.obrivex.eptw.databinding.FragmentMeetingMinutesBinding;
import com.obrivex.eptw.model.new_workpermit.MeetingMinutePoints;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.TandCFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingMinutesFragment extends Fragment {
    private AppCompatActivity activity;
    private FragmentMeetingMinutesBinding fragmentMeetingMinutesBinding;
    private MeetingMinutesAdapter meetingMinutesAdapter;
    private WorkPermit workPermitFromPreviousFragment;
    private MeetingMinutes meetingMinutesService;
    List<MeetingMinutePoints> meetingMinutePointsList;
    /**
     * Row count the next imageView7 tap will build; it starts at 1 in initViews, so the first tap
     * shows one row, the second two, and so on.
     */
    private int current;

    public MeetingMinutesFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentMeetingMinutesBinding = FragmentMeetingMinutesBinding.inflate(inflater, container, false);
        View view = fragmentMeetingMinutesBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        Bundle bundle = this.getArguments();
        // Arguments must carry a serializable WorkPermit under the key "WorkPermit"; if no
        // arguments were set, getArguments returns null and this line throws.
        workPermitFromPreviousFragment = (WorkPermit) bundle.getSerializable("WorkPermit");
        initViews(view);
        return view;
    }

    public void initViews(View view) {
        setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Meeting Minutes");
        }
        meetingMinutesService = FixitServiceProvider.get().meetingMinutes();
        current = 1;
        // Each click replaces the adapter with a new one sized to current. The new adapter takes
        // over the previous one's points, because Proceed reads only the newest adapter's list.
        fragmentMeetingMinutesBinding.imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentMeetingMinutesBinding.recyclerViewMeetingMinutes != null)
                    populateRecyclerView(fragmentMeetingMinutesBinding.recyclerViewMeetingMinutes, current);
                current += 1;
            }
        });

        fragmentMeetingMinutesBinding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is null only until imageView7 is first tapped; in that case no
                // points exist and the screen moves to TandCFragment without a request.
                if (meetingMinutesAdapter != null && meetingMinutesAdapter.getListMeetingMinutesPoints() != null) {
                    saveMeetingMinutes(meetingMinutesAdapter.getListMeetingMinutesPoints());
                } else {
                    UtilClass.PushFragment(new TandCFragment(), activity, R.id.shared_frame_container, false);
                }
            }
        });

    }
    public void populateRecyclerView(RecyclerView recyclerView, int current) {
        MeetingMinutesAdapter previousAdapter = meetingMinutesAdapter;
        meetingMinutesAdapter = new MeetingMinutesAdapter(activity, current);
        if (previousAdapter != null)
            meetingMinutesAdapter.getListMeetingMinutesPoints().addAll(previousAdapter.getListMeetingMinutesPoints());
        recyclerView.setAdapter(meetingMinutesAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        meetingMinutesAdapter.notifyDataSetChanged();
    }

    public void saveMeetingMinutes(List<MeetingMinutePoints> meetingMinutes){
        // Disabled first so a second tap can't send a duplicate request while this one is pending.
        fragmentMeetingMinutesBinding.btnProceed.setEnabled(false);
        // Gson serializes the points to a string and JsonParser turns it back into a JsonArray,
        // the element type JsonObject.add accepts for the nested list.
        String strJson = new Gson().toJson(meetingMinutes);
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(strJson).getAsJsonArray();

        JsonObject object = new JsonObject();
        object.addProperty("CREATED_BY ", UtilClass.getLoggedinUserData().getSEQ_ID());
        object.addProperty("SPECIAL_INSTRUCTIONS", this.fragmentMeetingMinutesBinding.etSpecialInstructions.getText().toString());
        object.addProperty("WORKPERMIT_SEQ_ID", this.workPermitFromPreviousFragment.getSeqId());
        object.add("MEETING_MINUTES_POINTS_LIST", array);

        meetingMinutesService.saveMeetingMinutes(object)
                .enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        // isSuccessful accepts any 2xx code, but only exactly 200 reaches the body
                        // check; another 2xx such as 204 falls to the final branch and shows the
                        // response message.
                        if (response.isSuccessful() && response.code() == 200) {
                            fragmentMeetingMinutesBinding.btnProceed.setEnabled(true);
                            // The body is a Boolean result flag: true moves on to TandCFragment,
                            // false stays here so the user can try again.
                            if (response.body()) {
                                Toast.makeText(activity, "Successfully Updated", Toast.LENGTH_SHORT).show();
                                UtilClass.PushFragment(new TandCFragment(), activity, R.id.shared_frame_container, false);
                            } else {
                                Toast.makeText(activity, "Failed To Update", Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.code() == 401) {
                            fragmentMeetingMinutesBinding.btnProceed.setEnabled(true);
                            Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                        } else if (response.code() == 500) {
                            fragmentMeetingMinutesBinding.btnProceed.setEnabled(true);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 409) {
                            fragmentMeetingMinutesBinding.btnProceed.setEnabled(true);
                            Toast.makeText(activity, "invalid credentials", Toast.LENGTH_SHORT).show();
                        } else {
                            fragmentMeetingMinutesBinding.btnProceed.setEnabled(true);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        // A network or conversion failure lands here instead of in onResponse, and
                        // the throwable's message is shown as it is.
                        fragmentMeetingMinutesBinding.btnProceed.setEnabled(true);
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });

    }
}
