/*
 * Shows live utility readings from a SignalR hub, plus a Retrofit call that reports how fresh the
 * server data is. onCreateView starts InitHubConnection, whose onPostExecute calls clickSteamCard;
 * if the hub is connected, that starts two 5-second loops on the shared Handler. One loop asks for
 * totals ("SendTotalTags") and fills the top cards from utilityTypesList. The other asks for the
 * tags of selectedUtilityTypeName ("SendTagsByGroupName") and redraws the RecyclerView from
 * utilityTagsList. Both lists are written only on the main thread by hub handlers, and onDestroy
 * stops the loops and the connection.
 */
package com.obrivex.utilities.ui.livedata;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.AppConstants;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.utilities.R;
import com.obrivex.utilities.api.UtilitiesServiceProvider;
import com.obrivex.utilities.model.livedata.LastUpdatedTime;
import com.obrivex.utilities.model.livedata.TagTypesValuesResponse;
import com.obrivex.utilities.model.livedata.TagValuesResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDataFragment extends Fragment {

    // Utility adapter
    UtilityTagsHeadingsAdapter utilityTagsHeadingsAdapter;
    /**
     * Replaced as a whole by each "TransferTagsTotal" message, and read by HubConnectionTask to
     * fill the totals cards.
     */
    List<TagTypesValuesResponse> utilityTypesList = new ArrayList<>();
    /**
     * Replaced as a whole by each "TransferData" message, and handed to the tag list adapter.
     */
    List<TagValuesResponse> utilityTagsList = new ArrayList<>();
    /**
     * Group name that is sent to the hub on each values tick and given to the adapter to choose
     * unit suffixes; card clicks set it.
     */
    String selectedUtilityTypeName = "";

    ProgressDialog pd;

    // Widgets
    RecyclerView recyclerViewTagValues;
    /**
     * The five value views hold running totals written by populateTopCards; txt_utilitytype_name
     * shows the group last requested.
     */
    TextView txt_wapda_value, txt_generator_value,
            txt_water_value, txt_air_value, txt_steam_value,
            txt_utilitytype_name, txtLastUpdatedTime;
    /**
     * Together the six cards act as a single-selection tab bar: a click highlights one card and
     * whitens the other five.
     */
    MaterialCardView wapdaCard, generatorCard, waterCard,
            airCard, steamCard, ddfcCard;

    /**
     * Made visible by a card click and hidden again when the next TagValuesTask finishes.
     */
    SpinKitView spin_kit;
    /**
     * Serves both as the refresh trigger for the last-updated time and as a freshness light,
     * through its background drawable.
     */
    ImageButton btnUpdateLastTime;

    // Socket Variables
    HubConnection hubConnection;
    /**
     * Shared by both polling loops; the first start method to run creates the Handler here.
     */
    Handler h;
    /**
     * Set in initViews; used as the Context for resources and toasts, and as the target of
     * runOnUiThread.
     */
    AppCompatActivity activity;

    /**
     * The view field must be assigned before initViews, which reads it. Hub setup runs
     * asynchronously, so polling starts only after InitHubConnection.onPostExecute, not here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_livedata_utilities, container, false);
        initViews();
        getLastUpdatedTime();

        (new InitHubConnection()).execute(hubConnection);
        return view;
    }

    /**
     * Runs on the main thread after the connection attempt. Both loops fire their first tick 5000
     * ms later. performClick runs the steam listener at once, so the steam card is selected, the
     * spinner is shown and all cards stay disabled until the first TagValuesTask completes.
     */
    private void clickSteamCard() {
        if (hubConnection != null && hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
            startTagTypesCallBacks();
            setTopCardsOnClicks();
            startTagValuesCallBacks();
            steamCard.performClick();
        } else
            Toast.makeText(activity, "An error occurred, please try again", Toast.LENGTH_SHORT).show();

    }

    /**
     * Must run after view is inflated. setHasOptionsMenu(true) is what makes onCreateOptionsMenu
     * get called for this fragment.
     */
    public void initViews() {
        setHasOptionsMenu(true);
        activity = (AppCompatActivity) getActivity();
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Real Time Data");
        }

        recyclerViewTagValues = view.findViewById(R.id.recyclerViewTagValues);
        txtLastUpdatedTime = view.findViewById(R.id.txt_last_updated_time);
        btnUpdateLastTime = view.findViewById(R.id.btn_update_last_time);
        btnUpdateLastTime.setOnClickListener(view -> getLastUpdatedTime());
        spin_kit = view.findViewById(R.id.spin_kit);
        txt_wapda_value = view.findViewById(R.id.txt_wapda_value);
        txt_generator_value = view.findViewById(R.id.txt_generator_value);
        txt_water_value = view.findViewById(R.id.txt_water_value);
        txt_air_value = view.findViewById(R.id.txt_air_value);
        txt_steam_value = view.findViewById(R.id.txt_steam_value);
        txt_utilitytype_name = view.findViewById(R.id.txt_utilitytype_name);

        wapdaCard = view.findViewById(R.id.wapdaCard);
        generatorCard = view.findViewById(R.id.generatorCard);
        waterCard = view.findViewById(R.id.waterCard);
        airCard = view.findViewById(R.id.airCard);
        steamCard = view.findViewById(R.id.steamCard);
        ddfcCard = view.findViewById(R.id.ddfcCard);
    }

    /**
     * Does nothing unless the hub is already connected. Otherwise it posts a runnable that first
     * fires after 5000 ms and then reposts itself every 5000 ms on h. Each tick registers the
     * "TransferTagsTotal" handler and queues HubConnectionTask.
     */
    private void startTagTypesCallBacks() {
        try {
            if (hubConnection != null) {
                if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                    if (h == null) h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // For Receiving Tags Data
                            hubConnection.on("TransferTagsTotal", message -> {
                                // Hub messages are delivered off the main thread, so the list is
                                // stored on the UI thread, the same thread where HubConnectionTask
                                // reads it.
                                activity.runOnUiThread((new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("liveDataValue1", message.toString());
                                        // populateTopCards reads whatever list was stored here
                                        // last, not a reply to the invoke sent in the same tick.
                                        LiveDataFragment.this.utilityTypesList = Arrays.asList(message);
                                    }
                                }));
                            }, TagTypesValuesResponse[].class);

                            // HubConnectionTask does no background work, so this only moves its
                            // onPostExecute onto the main thread.
                            new HubConnectionTask().execute(hubConnection);
                            h.postDelayed(this, 5000);
                        }
                    }, 5000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing at all while disconnected. When connected, the name and header text are updated
     * even if invoke throws, because the exception is caught and only printed.
     */
    private void invokeTagValuesFunction(String tagTypeName) {
        if (hubConnection != null) {
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                try {
                    hubConnection.invoke("SendTagsByGroupName", tagTypeName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.selectedUtilityTypeName = tagTypeName;
                this.txt_utilitytype_name.setText(tagTypeName);

            }
        }
    }

    /**
     * Turned off by each card click and back on by TagValuesTask, so a second selection can't be
     * made while the previous one is still loading.
     */
    private void enableTopCards(boolean status) {
        wapdaCard.setClickable(status);
        wapdaCard.setEnabled(status);

        generatorCard.setClickable(status);
        generatorCard.setEnabled(status);

        waterCard.setClickable(status);
        waterCard.setEnabled(status);

        airCard.setClickable(status);
        airCard.setEnabled(status);

        steamCard.setClickable(status);
        steamCard.setEnabled(status);

        ddfcCard.setClickable(status);
        ddfcCard.setEnabled(status);
    }

    /**
     * Each listener only records the chosen type and shows loading. The request itself goes out on
     * the next TagValuesTask tick, up to 5000 ms later, and that tick also hides the spinner and
     * re-enables the cards.
     */
    private void setTopCardsOnClicks() {
        try {
            wapdaCard.setOnClickListener(view -> {
                wapdaCard.setBackgroundColor(activity.getResources().getColor(R.color.color_highlight));
                generatorCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                waterCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                airCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                steamCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                ddfcCard.setBackgroundColor(activity.getResources().getColor(R.color.white));


                this.selectedUtilityTypeName = AppConstants.UTILITY_TYPE_ELECTRICITY;
                spin_kit.setVisibility(View.VISIBLE);
                this.enableTopCards(false);
            });

            generatorCard.setOnClickListener(view -> {
                wapdaCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                generatorCard.setBackgroundColor(activity.getResources().getColor(R.color.color_highlight));
                waterCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                airCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                steamCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                ddfcCard.setBackgroundColor(activity.getResources().getColor(R.color.white));

                this.selectedUtilityTypeName = AppConstants.UTILITY_TYPE_ELECTRICITY;
                spin_kit.setVisibility(View.VISIBLE);
                this.enableTopCards(false);
            });
            waterCard.setOnClickListener(view -> {
                wapdaCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                generatorCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                waterCard.setBackgroundColor(activity.getResources().getColor(R.color.color_highlight));
                airCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                steamCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                ddfcCard.setBackgroundColor(activity.getResources().getColor(R.color.white));

                this.selectedUtilityTypeName = AppConstants.UTILITY_TYPE_WATER;
                spin_kit.setVisibility(View.VISIBLE);
                this.enableTopCards(false);
            });
            airCard.setOnClickListener(view -> {
                wapdaCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                generatorCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                waterCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                airCard.setBackgroundColor(activity.getResources().getColor(R.color.color_highlight));
                steamCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                ddfcCard.setBackgroundColor(activity.getResources().getColor(R.color.white));

                this.selectedUtilityTypeName = AppConstants.UTILITY_TYPE_AIR;
                spin_kit.setVisibility(View.VISIBLE);
                this.enableTopCards(false);
            });
            steamCard.setOnClickListener(view -> {
                wapdaCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                generatorCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                waterCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                airCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                steamCard.setBackgroundColor(activity.getResources().getColor(R.color.color_highlight));
                ddfcCard.setBackgroundColor(activity.getResources().getColor(R.color.white));

                this.selectedUtilityTypeName = AppConstants.UTILITY_TYPE_STEAM;
                spin_kit.setVisibility(View.VISIBLE);
                this.enableTopCards(false);
            });
            ddfcCard.setOnClickListener(view -> {
                wapdaCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                generatorCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                waterCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                airCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                steamCard.setBackgroundColor(activity.getResources().getColor(R.color.white));
                ddfcCard.setBackgroundColor(activity.getResources().getColor(R.color.color_highlight));

                this.selectedUtilityTypeName = AppConstants.UTILITY_TYPE_STEAM;
                spin_kit.setVisibility(View.VISIBLE);
                this.enableTopCards(false);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call creates the adapter and a vertical LinearLayoutManager; later calls swap the
     * list and the parent name into that same adapter. For example, after a switch from steam to
     * water, the second branch passes the new list and the water name, and notifyDataSetChanged
     * rebinds every row.
     */
    private void populateTagValuesRecycler(String utilityTypeName) {
        if (utilityTagsHeadingsAdapter == null) {

            // Binding utility type with its equivalent type from API
            utilityTagsHeadingsAdapter = new UtilityTagsHeadingsAdapter(activity, utilityTagsList, utilityTypeName);
            recyclerViewTagValues.setAdapter(utilityTagsHeadingsAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            recyclerViewTagValues.setLayoutManager(layoutManager);
            // Nested scrolling is turned off so the list scrolls together with its parent layout.
            recyclerViewTagValues.setNestedScrollingEnabled(false);

        } else {
            utilityTagsHeadingsAdapter.setTagValuesResponseList(utilityTagsList);
            utilityTagsHeadingsAdapter.setParentUtilityName(utilityTypeName);
        }
        utilityTagsHeadingsAdapter.notifyDataSetChanged();
    }

    /**
     * A null token removes every pending callback and message on h, which ends both polling loops
     * before the connection is stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (h != null)
            h.removeCallbacksAndMessages(null);
        if (hubConnection != null)
            hubConnection.stop();
    }


    /**
     * Runs start().blockingAwait() on a background thread, because it blocks until the hub
     * connects or fails. A failure is printed and swallowed, which leaves the connection not
     * connected; onPostExecute then runs on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    class InitHubConnection extends AsyncTask<HubConnection, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(HubConnection... hubConnections) {

            try {
                // Assigns the fragment's field directly, so the connection is visible to every
                // other method once this task has run.
                hubConnection = HubConnectionBuilder.create(AppConstants.UTILITIES_PATH + "/GetTags").build();
                // With no network the connection is built but never started, so clickSteamCard
                // finds it not connected and shows the error toast.
                if (UtilClass.isNetworkAvailable(activity))
                    hubConnection.start().blockingAwait();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            clickSteamCard();
        }
    }

    /**
     * On the main thread each tick, it requests tags for the current group and then redraws the
     * list from the data received so far. It then hides the spinner and re-enables the cards.
     */
    @SuppressLint("StaticFieldLeak")
    class TagValuesTask extends AsyncTask<HubConnection, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            invokeTagValuesFunction(selectedUtilityTypeName);
            if (utilityTagsList != null) {
                populateTagValuesRecycler(selectedUtilityTypeName);
                spin_kit.setVisibility(View.GONE);
                enableTopCards(true);
            }
        }

        @Override
        protected Void doInBackground(HubConnection... hubConnections) {
            return null;
        }
    }

    /**
     * On the main thread each totals tick, it requests totals and refreshes the top cards from the
     * last stored list, but only while connected.
     */
    @SuppressLint("StaticFieldLeak")
    class HubConnectionTask extends AsyncTask<HubConnection, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (hubConnection != null) {
                if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                    try {
                        hubConnection.invoke("SendTotalTags");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Calculate Total values of Water, Air, Steam & Electricity
                    populateTopCards(utilityTypesList);
                }
            }
        }

        @Override
        protected Void doInBackground(HubConnection... hubConnections) {
            return null;
        }
    }

    /**
     * Mirrors startTagTypesCallBacks but for per-group tag values: each 5000 ms tick registers the
     * "TransferData" handler and queues TagValuesTask on the same shared Handler.
     */
    private void startTagValuesCallBacks() {
        try {
            if (hubConnection != null) {
                if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                    if (h == null) h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hubConnection.on("TransferData", message -> {
                                activity.runOnUiThread((new Runnable() {
                                    @Override
                                    public void run() {
                                        // The message array replaces the list as a whole. Each
                                        // tag's name and value are then logged before the list is
                                        // redrawn.
                                        utilityTagsList = Arrays.asList(message);
                                        for (int i = 0; i < utilityTagsList.size(); i++) {
                                            for (int j = 0; j < utilityTagsList.get(i).getTags().size(); j++) {
                                                Log.d("liveDataValue", utilityTagsList.get(i).getTags().get(j).getTagName() + "  " + utilityTagsList.get(i).getTags().get(j).getValue());
                                            }
                                        }
                                        if (LiveDataFragment.this.utilityTagsList != null) {
                                            populateTagValuesRecycler(selectedUtilityTypeName);
                                        }
                                    }
                                }));
                            }, TagValuesResponse[].class);
                            new TagValuesTask().execute(hubConnection);
                            h.postDelayed(this, 5000);
                        }
                    }, 5000);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches entries by case-insensitive substring. The first matching branch wins in this order:
     * water, air, steam, wapda or transformer, generator. Entries that match none are ignored. For
     * example, water entries of 10 and 15 set the water text to "10\n(M³/Hr)" and then to
     * "25\n(M³/Hr)". A card with no matching entry keeps its previous text.
     */
    private void populateTopCards(List<TagTypesValuesResponse> utilityTypesList) {

        // The sums restart at zero on every call, so totals are recomputed from the current list
        // rather than added up across polls.
        int wapdaValue = 0, generatorValue = 0, waterValue = 0, airValue = 0, steamValue = 0;

        for (int i = 0; i < utilityTypesList.size(); i++) {
            if (utilityTypesList.get(i).getTagName().toLowerCase().contains(AppConstants.UTILITY_TYPE_WATER.toLowerCase())) {
                waterValue += utilityTypesList.get(i).getValue();
                txt_water_value.setText(waterValue + "\n(M³/Hr)");
            } else if (utilityTypesList.get(i).getTagName().toLowerCase().contains(AppConstants.UTILITY_TYPE_AIR.toLowerCase())) {
                airValue += utilityTypesList.get(i).getValue();
                txt_air_value.setText(airValue + "\n(M³/Hr)");
            } else if (utilityTypesList.get(i).getTagName().toLowerCase().contains(AppConstants.UTILITY_TYPE_STEAM.toLowerCase())) {
                steamValue += utilityTypesList.get(i).getValue();
                txt_steam_value.setText(steamValue + "\n(Ton/Hr)");
            } else if (utilityTypesList.get(i).getTagName().toLowerCase().contains(AppConstants.UTILITY_SUBTYPE_WAPDA.toLowerCase()) ||
                    utilityTypesList.get(i).getTagName().toLowerCase().contains(AppConstants.UTILITY_SUBTYPE_TRANSFORMER.toLowerCase())) {
                wapdaValue += utilityTypesList.get(i).getValue();
                txt_wapda_value.setText(wapdaValue + "\n(KW)");
            } else if (utilityTypesList.get(i).getTagName().toLowerCase().contains(AppConstants.UTILITY_SUBTYPE_GENERATOR.toLowerCase())) {
                generatorValue += utilityTypesList.get(i).getValue();
                txt_generator_value.setText(generatorValue + "\n(KW)");
            }
        }
    }

     View view;

    /**
     * Reuses the shared action bar menu and hides its add-tag item on this screen.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_bar_menu, menu);
        menu.findItem(R.id.nav_add_new_tag).setVisible(false);
    }

    // Getting last updated time from server
    private void getLastUpdatedTime() {
        // Asynchronous: the response callback sets the time text and the freshness light, and a
        // failure only prints the stack trace, leaving both unchanged.
        try {
            UtilitiesServiceProvider.getInstance()
                    .getUtilities()
                    .getLastUpdatedTime()
                    .enqueue(new Callback<LastUpdatedTime>() {
                        @Override
                        public void onResponse(Call<LastUpdatedTime> call, Response<LastUpdatedTime> response) {
                            if (response.isSuccessful() && response.code() != 500) {
                                LastUpdatedTime lastUpdatedTime = response.body();
                                // Example: a server time of 14:05:30 on the fifth of March shows
                                // as "05/03/… 14:05:30" in day/month/year 24-hour form.
                                DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss");
                                txtLastUpdatedTime.setText(formatter.print(new DateTime(lastUpdatedTime.getLastUpdatedTime())));
                                // The absolute difference makes a clock 90 s behind or 90 s ahead
                                // count the same: 90000 > 60000 gives the red light, while 30 s of
                                // lag gives green.
                                if (Math.abs(new DateTime(lastUpdatedTime.getLastUpdatedTime()).getMillis() - new DateTime().getMillis()) > 60000) {
                                    btnUpdateLastTime.setBackground(activity.getResources().getDrawable(R.drawable.ic_red_light));
                                } else {
                                    btnUpdateLastTime.setBackground(activity.getResources().getDrawable(R.drawable.ic_green_light));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<LastUpdatedTime> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
