/*
 * Shows closed tags fetched from the tags service for a date range, filters them by text, and
 * opens a detail dialog with a tag's images and audio comment. onCreateView builds the views and
 * sets the default range, from 15 days ago up to today, before the first request. The initial
 * load, each date pick and each swipe refresh all go through getTagsData. Its callback replaces
 * closedTagsList and rebuilds the adapter. The search box filters closedTagsList into the adapter
 * without a new request. Tapping a row fetches that tag's images first and builds the dialog only
 * once they arrive.
 */
package com.obrivex.tagging.ui.history;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.obrivex.core.utils.AppConstants;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.tagging.R;
import com.obrivex.tagging.api.TaggingServiceProvider;
import com.obrivex.tagging.api.tags.TagsService;
import com.obrivex.tagging.model.tag_images.TagImages;
import com.obrivex.tagging.model.tags.get_tags.ClosedTagsResponse;
import com.obrivex.tagging.model.tags.get_tags.TagsTable;
import com.obrivex.tagging.ui.TaggingFragment;
import com.obrivex.tagging.ui.taglist.TagFragment;
import com.obrivex.tagging.ui.taglist.adapters.HomeTagsAdapter;
import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.gson.JsonObject;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaggingHistoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, HomeTagsAdapter.ITagsClickListener, HomeTagsAdapter.DeleteTagClickListener {
    View view;
    AppCompatActivity activity;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mTagsRecyclerView;
    private TagsService mService;

    private HomeTagsAdapter.ITagsClickListener mTagClickListener;
    private HomeTagsAdapter mHomeTagsAdapter;
    /**
     * Unfiltered result of the last request, which search filters read from, so typing never
     * narrows an already-filtered list. It is reset to an empty list when a request starts and can
     * become null if a response carries no list.
     */
    private List<TagsTable> closedTagsList;
    private TextView txtFromDate;
    private TextView txtToDate;
    private ConstraintLayout fromdate_layout;
    private ConstraintLayout todate_layout;
    private Calendar fromCalendar;
    private Calendar toCalendar;
    private String myFormat = "yyyy-MM-dd";
    /**
     * Filled only by the label updaters, so the text on screen is exactly the string sent to the
     * server.
     */
    private String fromDate;
    private String toDate;
    /**
     * Also serves as the open-state flag: it is non-null while a detail dialog is held and cleared
     * when that dialog is closed.
     */
    private Dialog tagHistoryDetailDialog;
    private TextView txt_from_label;
    private TextView txt_to_label;
    ProgressBar progressBar;
    List<TagImages> tagImagesList = new ArrayList<>();
    private static ViewPager mPager;
    private ConstraintLayout relativeLayoutPager;

    public TaggingHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews must run before getTagsData, because the request reads fromDate, toDate,
        // mService and the refresh layout that it sets up.
        view = inflater.inflate(R.layout.fragment_tagging_history, container, false);
        initViews();
        getTagsData();
        return view;
    }

    public void initViews() {
        setHasOptionsMenu(true);
        // Kept for the toasts, dialogs and adapters created later inside network callbacks.
        activity = (AppCompatActivity) getActivity();
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle("Tagging History");

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_green_dark),
                getResources().getColor(android.R.color.holo_red_dark),
                getResources().getColor(android.R.color.holo_blue_dark),
                getResources().getColor(android.R.color.holo_orange_dark));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTagsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewTags);
        txtFromDate = view.findViewById(R.id.txt_date_from);
        txtToDate = view.findViewById(R.id.txt_date_to);
        txt_from_label = view.findViewById(R.id.txt_from_label);
        txt_to_label = view.findViewById(R.id.txt_to_label);
        fromdate_layout = view.findViewById(R.id.fromdate_layout);
        todate_layout = view.findViewById(R.id.todate_layout);
        progressBar = view.findViewById(R.id.progressBar);

        // only these groups may choose the date range
        if (UtilClass.getLoggedinUserData().getGROUP_NAME() != null &&
                (!UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Administrators") &&
                        !UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Shift Managers") &&
                        !UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Controller") &&
                        !UtilClass.getLoggedinUserData().getGROUP_NAME().equalsIgnoreCase("Managers"))) {
            // A null group name makes the condition false, so the pickers stay visible. Users
            // whose pickers are hidden always query the default range set below.
            fromdate_layout.setVisibility(View.GONE);
            todate_layout.setVisibility(View.GONE);
        }

        mService = TaggingServiceProvider.get().getTagsClient();
        // Both defaults must exist before onCreateView issues the first request.
        initFromDate();
        initToDate();
    }

    public void initFromDate() {
        fromCalendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so the start is always 15 calendar
        // days before now.
        fromCalendar.add(Calendar.DATE, -15);
        updateFromLabel();

        // DatePicker months are zero-based like Calendar.MONTH, so the value is stored unchanged.
        // Only the formatted date is used, so the time of day does not matter. Each pick triggers
        // a full reload.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, monthOfYear);
            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateFromLabel();
            getTagsData();
        };

        fromdate_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dpDialog = new DatePickerDialog(activity, date, fromCalendar
                        .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                        fromCalendar.get(Calendar.DAY_OF_MONTH));
                Calendar calendar = Calendar.getInstance();
                // Caps the selection at the current moment, so no future day can be picked. The
                // picker opens on the currently selected from date.
                dpDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                dpDialog.show();
            }
        });
    }

    private void updateFromLabel() {
        // Locale.US keeps the digits ASCII whatever the device locale, so the request format does
        // not vary between devices.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        fromDate = sdf.format(fromCalendar.getTime());
        txtFromDate.setText(fromDate);
    }


    public void initToDate() {
        // End date defaults to now and follows the same pick-then-reload flow as the start date.
        toCalendar = Calendar.getInstance();
        updateToLabel();

        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, monthOfYear);
            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateToLabel();
            getTagsData();
        };

        todate_layout.setOnClickListener(view -> {
            DatePickerDialog dpDialog = new DatePickerDialog(activity, date, toCalendar
                    .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                    toCalendar.get(Calendar.DAY_OF_MONTH));
            Calendar calendar = Calendar.getInstance();
            dpDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            dpDialog.show();
        });
    }

    private void updateToLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        toDate = sdf.format(toCalendar.getTime());
        txtToDate.setText(toDate);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Runs again whenever the menu is invalidated, as onRefresh does.
        inflater.inflate(R.menu.action_bar_menu, menu);

        menu.findItem(R.id.search_view).setVisible(true);
        menu.findItem(R.id.nav_add_new_tag).setVisible(true);
        SearchView searchView = (SearchView) menu.findItem(R.id.search_view).getActionView();
        searchView.setBackgroundColor(Color.BLACK);
        // Both submit and every keystroke run the same filter, and returning true marks the event
        // as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                processQuery(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                processQuery(newText);
                return true;
            }
        });
    }

    /**
     * A row matches when its tag name or employee name contains the query, ignoring case. For
     * example, "pu" matches a tag named "Pump A" because "pump a" contains "pu". An empty query
     * matches every row, which restores the full list when the box is cleared.
     */
    private void processQuery(String newText) {
        try {
            ArrayList<TagsTable> filteredItemsList = new ArrayList<>();
            if (closedTagsList != null && !closedTagsList.isEmpty()) {
                for (TagsTable tagsTable : closedTagsList) {
                    if ((tagsTable.getTAG_NAME() != null && tagsTable.getTAG_NAME().toLowerCase().contains(newText.toLowerCase())) || (tagsTable.getEMPLOYEE_NAME() != null && tagsTable.getEMPLOYEE_NAME().toLowerCase().contains(newText.toLowerCase())))
                        filteredItemsList.add(tagsTable);
                }
                // When closedTagsList is null or empty, the adapter is left unchanged.
                mHomeTagsAdapter.setmItemsNameList(filteredItemsList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_add_new_tag) {
            try {
                // Switches to the tags tab, then pushes a fresh TagFragment whose
                // "openAddTagDialog" argument is true.
                TaggingFragment.setBottomNavSelectedItem(R.id.nav_tags);

                Bundle bundle = new Bundle();
                bundle.putBoolean("openAddTagDialog", true);
                TagFragment mFragment = new TagFragment();
                mFragment.setArguments(bundle);

                UtilClass.PushFragment(mFragment, activity, R.id.shared_frame_container, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // super is still called for every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }

    // fetch closed tags for the selected date range
    private void getTagsData() {
        try {
            mSwipeRefreshLayout.setRefreshing(true);
            // While the request is in flight, a search finds an empty list and leaves the adapter
            // unchanged.
            closedTagsList = new ArrayList<>();

            JsonObject object = new JsonObject();

            try {
                // Dates come from the label strings; the employee and group ids come from the
                // logged-in user's data.
                object.addProperty("FromDate", fromDate);
                object.addProperty("ToDate", toDate);
                object.addProperty("EMP_ID", UtilClass.getLoggedinUserData().getSEQ_ID());
                object.addProperty("GROUP_ID", UtilClass.getLoggedinUserData().getSECURITY_GROUP_SEQ_ID());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callbacks touch views directly, relying on Retrofit's Android default of
            // delivering them on the main thread.
            mService.getClosedTags(object).enqueue(new Callback<ClosedTagsResponse>() {
                @Override
                public void onResponse(Call<ClosedTagsResponse> call, Response<ClosedTagsResponse> response) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Only a successful response whose body and list are non-null reaches
                    // populateTagsList. Otherwise the previous rows stay on screen.
                    if (response.isSuccessful() && response.code() != 500) {
                        ClosedTagsResponse mResponse = response.body();
                        if (mResponse != null) {
                            closedTagsList = mResponse.getClosedTagsList();
                            if (closedTagsList != null)
                                populateTagsList(closedTagsList);
                        }
                    } else {
                        // Any non-2xx response shows the HTTP status message.
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ClosedTagsResponse> call, Throwable t) {
                    t.printStackTrace();
                    // A network failure only stops the spinner, and the old list remains.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populateTagsList(List<TagsTable> mTagsTablesList) {
        // An empty list still gets a new adapter after the toast, so the old rows are cleared.
        if (mTagsTablesList.isEmpty())
            Toast.makeText(activity, "No tag to display", Toast.LENGTH_LONG).show();
        // A new adapter is built on each load, with this fragment as both the row-click and the
        // delete listener. processQuery later feeds filtered lists into this instance.
        mHomeTagsAdapter = new HomeTagsAdapter(activity, mTagsTablesList, this, this);
        mTagsRecyclerView.setAdapter(mHomeTagsAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mTagsRecyclerView.setLayoutManager(mLayoutManager);
        mTagsRecyclerView.setNestedScrollingEnabled(true);
        mHomeTagsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        getTagsData();
        // Invalidating the menu makes onCreateOptionsMenu run again.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDeleteTag(TagsTable tagsTable) {

    }

    @Override
    public void onItemClick(TagsTable mTagsTable) {
        // A row tap starts the image request; the dialog is built only in its success branch.
        getTagImages(mTagsTable);
    }

    public void getTagImages(TagsTable mTagsTable) {
        // The progress bar is hidden again in both callbacks.
        progressBar.setVisibility(View.VISIBLE);
        try {
            TaggingServiceProvider.get().getTagImages().getTagImages(mTagsTable.getSEQ_ID()).enqueue(new Callback<List<TagImages>>() {
                @Override
                public void onResponse(Call<List<TagImages>> call, Response<List<TagImages>> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response!=null) {                        //   handle response
                        try {
                            // The body may be null; showTagDetailsDialog then skips the pager.
                            tagImagesList = response.body();
                            showTagDetailsDialog(mTagsTable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (response.code() == 400)
                        Toast.makeText(activity, "An error occurred, please try again", Toast.LENGTH_LONG).show();
                    else if (response.code() == 500)
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    else if (response.code() == 401) {
                        // On 401 the toast is shown and the user is sent to the login screen. A
                        // 400 gets fixed text, while 500 and all other codes show the server's
                        // message.
                        Toast.makeText(activity, "Please login again", Toast.LENGTH_LONG).show();
                        UtilClass.goToLogin(activity);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<List<TagImages>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
                    Log.e("PlantMaintenanceFrag", t.toString());
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void populateImagesPager() {
        try {
            // Requires the dialog's content view to be set already; it is called only from
            // showTagDetailsDialog after setContentView.
            relativeLayoutPager = (ConstraintLayout) tagHistoryDetailDialog.findViewById(R.id.relativeLayoutPager);
            relativeLayoutPager.setVisibility(View.VISIBLE);

            mPager = (ViewPager) tagHistoryDetailDialog.findViewById(R.id.pager);
            // The pager pages through tagImagesList as delivered by the last image response.
            mPager.setAdapter(new SlidingImageAdapter(activity, tagImagesList));
            final CirclePageIndicator indicator = (CirclePageIndicator) tagHistoryDetailDialog.findViewById(R.id.indicator);

            indicator.setViewPager(mPager);
            final float density = getResources().getDisplayMetrics().density;
            // Converts a 5 dp radius to pixels, so at density 2.0 the dots get a 10 px radius.
            indicator.setRadius(5 * density);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showTagDetailsDialog(TagsTable mTagsTable) {
        try {
            // If a dialog is already held, this call dismisses it and clears the field instead of
            // showing the tapped tag; the next call then builds a new dialog.
            if (tagHistoryDetailDialog == null) {
                tagHistoryDetailDialog = new Dialog(activity);
                tagHistoryDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                tagHistoryDetailDialog.setContentView(R.layout.dialog_history_details);
                // Not cancelable, so back presses and outside taps leave it open; img_close is the
                // way out.
                tagHistoryDetailDialog.setCancelable(false);
                tagHistoryDetailDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                tagHistoryDetailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView txt_area_name = (TextView) tagHistoryDetailDialog.findViewById(R.id.txt_area_name);
                TextView txt_tag_description = (TextView) tagHistoryDetailDialog.findViewById(R.id.txt_tag_description);
                TextView txt_tag_employee = (TextView) tagHistoryDetailDialog.findViewById(R.id.txt_tag_employee);
                JcPlayerView jcplayerView = (JcPlayerView) tagHistoryDetailDialog.findViewById(R.id.jcplayer);

                // The audio URL is the shared audio base path plus the stored file name. The
                // player is made visible only when a file name exists.
                if (mTagsTable.getAUDIO_COMMENT_ADD() != null) {
                    jcplayerView.setVisibility(View.VISIBLE);
                    initMediaPlayer(jcplayerView, AppConstants.TAGGING_AUDIOS_PATH + mTagsTable.getAUDIO_COMMENT_ADD(), mTagsTable.getTAG_NAME());
                }

                // A null field leaves the view's text as the layout provides it.
                if (mTagsTable.getTAG_NAME() != null) {
                    txt_area_name.setText(mTagsTable.getTAG_NAME());
                }
                if (mTagsTable.getTAG_DESCRIPTION() != null) {
                    txt_tag_description.setText(mTagsTable.getTAG_DESCRIPTION());
                }
                if (mTagsTable.getEMPLOYEE_NAME() != null) {
                    txt_tag_employee.setText(mTagsTable.getEMPLOYEE_NAME());
                }


                ImageView img_close = (ImageView) tagHistoryDetailDialog.findViewById(R.id.img_close);

                img_close.setOnClickListener(v -> {
                    tagHistoryDetailDialog.dismiss();
                    // Clearing the field lets the next row tap build a new dialog rather than take
                    // the dismiss branch.
                    tagHistoryDetailDialog = null;
                });

                // The pager area is made visible only when at least one image arrived.
                if (tagImagesList != null && !tagImagesList.isEmpty()) {
                    populateImagesPager();
                }

                tagHistoryDetailDialog.show();
            } else {
                tagHistoryDetailDialog.dismiss();
                tagHistoryDetailDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initMediaPlayer(JcPlayerView jcplayerView, String sound_file_path, String tag_name) {
        try {
            ArrayList<JcAudio> jcAudios = new ArrayList<>();
            // Builds a one-item playlist, using the tag name as the title and sound_file_path as
            // the URL.
            jcAudios.add(JcAudio.createFromURL(tag_name, sound_file_path));
            jcplayerView.initPlaylist(jcAudios, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
