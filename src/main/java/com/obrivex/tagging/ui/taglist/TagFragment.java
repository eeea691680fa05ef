/*
 * Lists tags from the tagging service and runs their whole life cycle from one screen. getTags
 * fetches all three status lists in one call and keeps the reply in tagsResponse. showTags then
 * filters the chosen tab's list by the search text and sorts it, so switching tabs or typing never
 * calls the network; only a department change or a refresh does. Both the add/edit dialog and the
 * details dialog need addTagData, which loadAddTagData fetches once and then reuses. Photos and
 * audio picked in the add dialog are held in fields until saveTag copies them and uploads them
 * under the id the save returns.
 */
package com.obrivex.tagging.ui.taglist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.jean.jcplayer.model.JcAudio;
import com.example.jean.jcplayer.view.JcPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obrivex.core.model.login.LoginDecodedResponse;
import com.obrivex.core.utils.AppConstants;
import com.obrivex.core.utils.UtilClass;
import com.obrivex.tagging.R;
import com.obrivex.tagging.api.TaggingServiceProvider;
import com.obrivex.tagging.api.tags.TagsService;
import com.obrivex.tagging.model.tag_audios.TagAudios;
import com.obrivex.tagging.model.tag_images.TagImages;
import com.obrivex.tagging.model.tag_images.UploadImageResponse;
import com.obrivex.tagging.model.tags.add_tag_data.Area;
import com.obrivex.tagging.model.tags.add_tag_data.Department;
import com.obrivex.tagging.model.tags.add_tag_data.Employee;
import com.obrivex.tagging.model.tags.add_tag_data.GetAddTagDataResponse;
import com.obrivex.tagging.model.tags.add_tag_data.TagClassification;
import com.obrivex.tagging.model.tags.add_tag_data.TagType;
import com.obrivex.tagging.model.tags.get_tags.TagsResponse;
import com.obrivex.tagging.model.tags.get_tags.TagsTable;
import com.obrivex.tagging.ui.history.SlidingImageAdapter;
import com.obrivex.tagging.ui.taglist.adapters.HomeTagsAdapter;
import com.obrivex.tagging.ui.taglist.adapters.HorizontalDepartmentAdapter;
import com.obrivex.tagging.ui.taglist.adapters.TagClassificationAdapter;
import com.obrivex.tagging.ui.taglist.adapters.spinner.AreaSpinnerAdapter;
import com.obrivex.tagging.ui.taglist.adapters.spinner.DepartmentSpinnerAdapter;
import com.obrivex.tagging.ui.taglist.adapters.spinner.TagTypeSpinnerAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tag list: open, completed and rejected tags of the user's factory, filtered by department
 * (the row above) and by the area handed in, searchable, newest first. Adds and edits tags with
 * their photos and audio comment, deletes one's own Approved or Rejected tags, and shows a tag's
 * details with the status change its status allows.
 * Arguments: "openAddTagDialog" (boolean), "department_id" (int), "area_id" (int), "area_name".
 */
public class TagFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, HomeTagsAdapter.ITagsClickListener,
        HomeTagsAdapter.DeleteTagClickListener, HorizontalDepartmentAdapter.OnItemClickListener, TagClassificationAdapter.OnItemClickListener {
    /**
     * Request code for the system sound recorder. It must differ from
     * AppConstants.REQUEST_CODE_CAMERA, because both results arrive in onActivityResult.
     */
    private static final int REQUEST_CODE_AUDIO = 270;

    private View view;
    private AppCompatActivity activity;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mTagsRecyclerView;
    private RecyclerView mDepartmentsRecyclerView;
    private TabLayout tabLayout;
    private ProgressBar progressBar;
    private TagsService mService;
    /**
     * The last successful tag reply. It is null until the first fetch succeeds, and showTags does
     * nothing while it is null.
     */
    private TagsResponse tagsResponse;
    /**
     * Kept across filter changes and only swapped when the RecyclerView holds a different adapter,
     * so typing in the search view refreshes the rows in place.
     */
    private HomeTagsAdapter mHomeTagsAdapter;
    /**
     * Null means no department filter, and getTags then sends DEPARTMENT_ID as JSON null. Set from
     * the arguments and from the department row.
     */
    private Integer departmentId;
    /**
     * Set only from the arguments, so the area filter holds for the fragment's lifetime.
     */
    private Integer areaId;
    /**
     * Never null, because showTags lowercases it without a check.
     */
    private String searchQuery = "";
    /**
     * Cached form choices. They also supply the employee list for the assign step of the details
     * dialog.
     */
    private GetAddTagDataResponse addTagData;
    /**
     * Kept so the save and upload steps and onActivityResult can reach the open add dialog after
     * asynchronous callbacks.
     */
    private Dialog addTagDialog;
    /**
     * Kept so saveTag can close it after a status change.
     */
    private Dialog tagDetailsDialog;
    /**
     * Set by a tap in the classification row and cleared each time the add dialog opens, so a
     * choice from an earlier dialog can't be saved with a new one.
     */
    private TagClassification selectedClassification;
    /**
     * Bytes of each photo taken while the add dialog is open. The list is final: it is cleared for
     * each dialog, never replaced.
     */
    private final List<byte[]> photos = new ArrayList<>();
    /**
     * Bytes of the recorded audio comment, or null when nothing was recorded.
     */
    private byte[] audioContent;

    public TagFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tag_list, container, false);
        // initViews must run before getTags, because it sets activity, mService and the swipe
        // layout that the fetch uses.
        initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads the value only when the key is present. getInt on a missing key gives 0, which
            // would be sent to the server as a real department id.
            if (arguments.containsKey("department_id"))
                departmentId = arguments.getInt("department_id");
            if (arguments.containsKey("area_id")) {
                areaId = arguments.getInt("area_id");
                TextView txtAreaFilter = view.findViewById(R.id.txt_area_filter);
                txtAreaFilter.setVisibility(View.VISIBLE);
                txtAreaFilter.setText("Area: " + arguments.getString("area_name"));
            }
        }
        // The fetch and the add dialog are both asynchronous. The dialog may first wait for
        // addTagData, and the tag list fills in whenever its own reply arrives.
        getTags();
        if (arguments != null && arguments.getBoolean("openAddTagDialog"))
            openAddTagDialog(null);
        return view;
    }

    private void initViews() {
        // Without this call, the fragment's onCreateOptionsMenu would never be called and the
        // search and add items would not appear.
        setHasOptionsMenu(true);
        // The host must be an AppCompatActivity; any other host makes this cast throw.
        activity = (AppCompatActivity) getActivity();
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle("Tags");
        mService = TaggingServiceProvider.get().getTagsClient();
        progressBar = view.findViewById(R.id.progressBar);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTagsRecyclerView = view.findViewById(R.id.recyclerViewTags);
        mTagsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mDepartmentsRecyclerView = view.findViewById(R.id.recyclerViewDepartments);
        mDepartmentsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        tabLayout = view.findViewById(R.id.tab_layout_tags);
        // The order of the tabs fixes the positions showTags maps: 0 open, 1 completed, 2
        // rejected.
        tabLayout.addTab(tabLayout.newTab().setText("Open"));
        tabLayout.addTab(tabLayout.newTab().setText("Completed"));
        tabLayout.addTab(tabLayout.newTab().setText("Rejected"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab only filters the cached reply again; no request is made.
                showTags();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_bar_menu, menu);
        // The shared menu's search and add items are switched on here for this screen.
        menu.findItem(R.id.search_view).setVisible(true);
        menu.findItem(R.id.nav_add_new_tag).setVisible(true);
        SearchView searchView = (SearchView) menu.findItem(R.id.search_view).getActionView();
        searchView.setBackgroundColor(Color.BLACK);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting runs the same filter as typing, so the list already matches when the
                // query is submitted.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                showTags();
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_add_new_tag)
            openAddTagDialog(null);
        // After the add dialog opens, super's result is still what gets returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        getTags();
    }

    // fetch the user's tags, filtered by the chosen department and the area handed in
    private void getTags() {
        LoginDecodedResponse user = UtilClass.getLoggedinUserData();
        JsonObject object = new JsonObject();
        // The factory, user and group ids tell the server whose tags to return. AREA_ID and
        // DEPARTMENT_ID go as JSON null when they are unset.
        object.addProperty("FACTORY_SEQ_ID", user.getFACTORY_SEQ_ID());
        object.addProperty("EMP_ID", user.getSEQ_ID());
        object.addProperty("GROUP_ID", user.getSECURITY_GROUP_SEQ_ID());
        object.addProperty("AREA_ID", areaId);
        object.addProperty("DEPARTMENT_ID", departmentId);
        // The refresh indicator is also shown for fetches that were not started by a pull, such as
        // the first load or a department change.
        mSwipeRefreshLayout.setRefreshing(true);
        mService.getTags(object).enqueue(new Callback<TagsResponse>() {
            @Override
            public void onResponse(Call<TagsResponse> call, Response<TagsResponse> response) {
                mSwipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    tagsResponse = response.body();
                    // The department row is rebuilt from every reply, so it follows the server's
                    // current list.
                    populateDepartments(tagsResponse.getDepartmentList());
                    showTags();
                } else {
                    // On an error reply the old tagsResponse and rows stay on screen.
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<TagsResponse> call, Throwable t) {
                mSwipeRefreshLayout.setRefreshing(false);
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void populateDepartments(List<Department> departmentList) {
        // "All" comes first, so no match for the department handed in selects it.
        List<Department> departments = new ArrayList<>();
        // The All entry gets only a name and no id. Picking it passes that id to onItemClick as
        // the department filter.
        Department all = new Department();
        all.setDEPARTMENT_NAME("All");
        departments.add(all);
        if (departmentList != null)
            departments.addAll(departmentList);
        // The row is rebuilt from scratch each time, so it shows the departments of the latest
        // reply.
        HorizontalDepartmentAdapter adapter = new HorizontalDepartmentAdapter(activity, departments, this, 0);
        if (departmentId != null)
            adapter.getSelectedItemFromListBySeqID(departmentId);
        mDepartmentsRecyclerView.setAdapter(adapter);
    }

    /** The selected tab's tags whose tag or employee name holds the search text, newest first. */
    private void showTags() {
        // Guards against tab or search events that arrive before the first fetch has succeeded.
        if (tagsResponse == null)
            return;
        int tab = tabLayout.getSelectedTabPosition();
        // Any position other than 1 or 2 shows the open list, including -1 when no tab is
        // selected.
        List<TagsTable> tags = tab == 1 ? tagsResponse.getCompletedTagsList() : tab == 2 ? tagsResponse.getRejectedTagsList() : tagsResponse.getOpenTagsList();
        List<TagsTable> shownTags = new ArrayList<>();
        String query = searchQuery.toLowerCase();
        // A null list in the reply shows as an empty list.
        for (TagsTable tag : tags == null ? new ArrayList<TagsTable>() : tags) {
            // A case-insensitive substring match on either name. Example: the query "Pump" matches
            // a tag named "Water pump 3". A tag whose two names are both null never matches.
            if ((tag.getTAG_NAME() != null && tag.getTAG_NAME().toLowerCase().contains(query))
                    || (tag.getEMPLOYEE_NAME() != null && tag.getEMPLOYEE_NAME().toLowerCase().contains(query)))
                shownTags.add(tag);
        }
        // The order comes from TagsTable's own compareTo.
        Collections.sort(shownTags);
        // A new adapter is also made when the view has been recreated: the new RecyclerView has no
        // adapter, while the old one is still held in this field.
        if (mHomeTagsAdapter == null || mTagsRecyclerView.getAdapter() != mHomeTagsAdapter) {
            mHomeTagsAdapter = new HomeTagsAdapter(activity, shownTags, this, this);
            mTagsRecyclerView.setAdapter(mHomeTagsAdapter);
        } else {
            mHomeTagsAdapter.setmItemsNameList(shownTags);
        }
    }

    @Override
    public void onItemClick(Department item) {
        // A department change fetches again from the server, unlike tabs and search, which filter
        // locally.
        departmentId = item.getSEQ_ID();
        getTags();
    }

    @Override
    public void onItemClick(TagClassification item) {
        // Only remembers the tap; the Save button of the add dialog reads it.
        selectedClassification = item;
    }

    @Override
    public void onDeleteTag(TagsTable tagsTable) {
        // Asks the user to confirm first. The server then decides whether the tag may be deleted
        // and answers true or false.
        new AlertDialog.Builder(activity)
                .setMessage("Delete tag \"" + tagsTable.getTAG_NAME() + "\"?")
                .setPositiveButton("Delete", (dialog, which) -> deleteTag(tagsTable))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void deleteTag(TagsTable tagsTable) {
        JsonObject object = new JsonObject();
        object.addProperty("SEQ_ID", tagsTable.getSEQ_ID());
        mService.deleteTag(object).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.isSuccessful()) {
                    // An accepted reply with a false or empty body means the server refused the
                    // deletion.
                    Toast.makeText(activity, Boolean.TRUE.equals(response.body()) ? "Tag deleted" : "This tag cannot be deleted", Toast.LENGTH_LONG).show();
                    // Fetches again after either answer, so the list matches the server.
                    getTags();
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The areas, departments, employees, classifications and tag types, fetched once. */
    private void loadAddTagData(Runnable then) {
        // With the data already cached, the follow-up runs at once and in the same call.
        if (addTagData != null) {
            then.run();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The factory id is held as a string and parsed here. A value that is not a number throws
        // before any request is sent.
        mService.getAddTagData(Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID())).enqueue(new Callback<GetAddTagDataResponse>() {
            @Override
            public void onResponse(Call<GetAddTagDataResponse> call, Response<GetAddTagDataResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    addTagData = response.body();
                    // The follow-up runs only after a successful load. On failure it never runs,
                    // so the dialog it would open does not appear.
                    then.run();
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<GetAddTagDataResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** A new tag when tag is null, else that tag's fields to edit. */
    private void openAddTagDialog(TagsTable tag) {
        if (addTagData == null) {
            // Calls itself again with the same tag once the data has loaded. The second call finds
            // addTagData set and goes on.
            loadAddTagData(() -> openAddTagDialog(tag));
            return;
        }
        // Resets the per-dialog state, so an edit starts with no new photos, no audio and no
        // classification. The files an edited tag already has are not loaded into the dialog.
        photos.clear();
        audioContent = null;
        selectedClassification = null;
        addTagDialog = new Dialog(activity);
        addTagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addTagDialog.setContentView(R.layout.dialog_add_tag);
        addTagDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        Spinner spArea = addTagDialog.findViewById(R.id.sp_area);
        Spinner spDepartment = addTagDialog.findViewById(R.id.sp_department);
        Spinner spTagType = addTagDialog.findViewById(R.id.sp_tag_type);
        Spinner spEmployee = addTagDialog.findViewById(R.id.sp_employee);
        EditText etName = addTagDialog.findViewById(R.id.et_tag_name);
        EditText etDescription = addTagDialog.findViewById(R.id.et_tag_description);
        EditText etMachine = addTagDialog.findViewById(R.id.et_machine_name);
        List<Area> areas = addTagData.getAreaList();
        List<Department> departments = addTagData.getDepartmentList();
        List<TagType> tagTypes = addTagData.getTagTypeList();
        spArea.setAdapter(new AreaSpinnerAdapter(activity, android.R.layout.simple_spinner_item, areas));
        spDepartment.setAdapter(new DepartmentSpinnerAdapter(activity, android.R.layout.simple_spinner_item, departments));
        spTagType.setAdapter(new TagTypeSpinnerAdapter(activity, android.R.layout.simple_spinner_item, tagTypes));
        // Position 0 of this spinner is the "No employee" entry, which shifts every employee down
        // by one.
        spEmployee.setAdapter(employeeAdapter());

        RecyclerView recyclerViewClassification = addTagDialog.findViewById(R.id.recyclerViewClassification);
        recyclerViewClassification.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The tag's classification id is passed in so the adapter can find its position for the
        // tap made below.
        TagClassificationAdapter classificationAdapter = new TagClassificationAdapter(activity, addTagData.getTagClassificationList(), this,
                tag == null ? null : tag.getTagClassificationSeqID());
        recyclerViewClassification.setAdapter(classificationAdapter);

        if (tag != null) {
            etName.setText(tag.getTAG_NAME());
            etDescription.setText(tag.getTAG_DESCRIPTION());
            etMachine.setText(tag.getMACHINE_NAME());
            // Each loop matches by SEQ_ID with equals. When nothing matches, the spinner stays on
            // its first item.
            for (int i = 0; i < areas.size(); i++)
                if (areas.get(i).getSEQ_ID().equals(tag.getAUG_AREAS_SEQ_ID()))
                    spArea.setSelection(i);
            for (int i = 0; i < departments.size(); i++)
                if (departments.get(i).getSEQ_ID().equals(tag.getAUG_DEPARTMENT_SEQ_ID()))
                    spDepartment.setSelection(i);
            for (int i = 0; i < tagTypes.size(); i++)
                if (tagTypes.get(i).getSEQ_ID().equals(tag.getAUG_TAG_TYPES_NEW_SEQ_ID()))
                    spTagType.setSelection(i);
            // The found index gets +1 because of the "No employee" entry at position 0.
            for (int i = 0; i < addTagData.getEmployeeList().size(); i++)
                if (addTagData.getEmployeeList().get(i).getSEQ_ID().equals(tag.getAUG_EMPLOYEES_SEQ_ID()))
                    spEmployee.setSelection(i + 1);
            // Once the buttons are bound, the tag's classification is tapped for the user.
            if (tag.getTagClassificationSeqID() != null)
                recyclerViewClassification.post(() -> {
                    // post runs after the row has been laid out. A button that is not bound yet
                    // gives a null holder, and then nothing is tapped, so selectedClassification
                    // stays null until the user taps one.
                    RecyclerView.ViewHolder holder = recyclerViewClassification.findViewHolderForAdapterPosition(classificationAdapter.getSeqIDItemPosition());
                    if (holder != null)
                        ((TagClassificationAdapter.TagClassificationViewHolder) holder).button_name.performClick();
                });
        }

        addTagDialog.findViewById(R.id.btn_add_area).setOnClickListener(v -> showAddAreaDialog(spArea));
        // This fragment is passed in so the camera result comes back to this fragment's
        // onActivityResult with the camera request code.
        addTagDialog.findViewById(R.id.btn_take_photo).setOnClickListener(v -> UtilClass.showCameraOrGalleryDialog(activity, this, false));
        addTagDialog.findViewById(R.id.btn_record_audio).setOnClickListener(v -> {
            try {
                // Started from the fragment so the recording comes back to this fragment's
                // onActivityResult.
                startActivityForResult(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), REQUEST_CODE_AUDIO);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No sound recorder found", Toast.LENGTH_LONG).show();
            }
        });
        addTagDialog.findViewById(R.id.btn_cancel_tag).setOnClickListener(v -> addTagDialog.dismiss());
        addTagDialog.findViewById(R.id.btn_save_tag).setOnClickListener(v -> {
            Area area = (Area) spArea.getSelectedItem();
            Department department = (Department) spDepartment.getSelectedItem();
            TagType tagType = (TagType) spTagType.getSelectedItem();
            String name = etName.getText().toString().trim();
            String description = etDescription.getText().toString().trim();
            // The area, department, tag type, classification, name and description are required.
            // The machine name and the employee may be left empty.
            if (area == null || department == null || tagType == null || selectedClassification == null || name.isEmpty() || description.isEmpty()) {
                Toast.makeText(activity, "Please fill in the area, department, tag type, classification, name and description", Toast.LENGTH_LONG).show();
                return;
            }
            String userId = UtilClass.getLoggedinUserData().getSEQ_ID();
            JsonObject object = new JsonObject();
            // SEQ_ID 0 asks the server for a new tag; an edit sends the tag's own id.
            object.addProperty("SEQ_ID", tag == null ? 0 : tag.getSEQ_ID());
            object.addProperty("TAG_NAME", name);
            object.addProperty("TAG_DESCRIPTION", description);
            object.addProperty("MACHINE_NAME", etMachine.getText().toString().trim());
            object.addProperty("AUG_AREAS_SEQ_ID", area.getSEQ_ID());
            object.addProperty("AUG_DEPARTMENT_SEQ_ID", department.getSEQ_ID());
            object.addProperty("AUG_TAG_TYPES_NEW_SEQ_ID", tagType.getSEQ_ID());
            // The classification's id goes under AUG_TAG_TYPES_SEQ_ID, and the tag type's under
            // AUG_TAG_TYPES_NEW_SEQ_ID.
            object.addProperty("AUG_TAG_TYPES_SEQ_ID", selectedClassification.getSEQ_ID());
            // With "No employee" at position 0 the key is left out. Example: position 3 reads
            // employee index 2.
            if (spEmployee.getSelectedItemPosition() > 0)
                object.addProperty("AUG_EMPLOYEES_SEQ_ID", addTagData.getEmployeeList().get(spEmployee.getSelectedItemPosition() - 1).getSEQ_ID());
            // A new tag starts as Pending. An edit keeps the tag's current status, so editing
            // never moves it through the workflow.
            object.addProperty("STATUS", tag == null ? AppConstants.TAGGING_STATUS_PENDING : tag.getSTATUS());
            object.addProperty("FACTORY_SEQ_ID", UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
            // The user id is stored as the creator of a new tag or as the editor of an existing
            // one.
            object.addProperty(tag == null ? "CREATED_BY" : "MODIFIED_BY", userId);
            saveTag(object, true);
        });
        addTagDialog.show();
    }

    private ArrayAdapter<String> employeeAdapter() {
        // The placeholder sits at index 0. Every reader of a selection from this adapter subtracts
        // 1 to reach the employee list.
        List<String> names = new ArrayList<>(Collections.singletonList("No employee"));
        for (Employee employee : addTagData.getEmployeeList())
            names.add(employee.getEMPLOYEE_NAME());
        return new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, names);
    }

    private void showAddAreaDialog(Spinner spArea) {
        EditText etArea = new EditText(activity);
        etArea.setHint("Area name");
        new AlertDialog.Builder(activity)
                .setTitle("New area")
                .setView(etArea)
                .setPositiveButton("Add", (dialog, which) -> addArea(etArea.getText().toString().trim(), spArea))
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void addArea(String areaName, Spinner spArea) {
        // A blank name is rejected before any request is sent.
        if (areaName.isEmpty()) {
            Toast.makeText(activity, "Please enter the area name", Toast.LENGTH_LONG).show();
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("SEQ_ID", 0);
        object.addProperty("AREA_NAME", areaName);
        object.addProperty("FACTORY_SEQ_ID", UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
        TaggingServiceProvider.get().addArea().addArea(object).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Area area = new Area();
                    area.setSEQ_ID(response.body());
                    area.setAREA_NAME(areaName);
                    // The reply is the new area's id. The area is added to the cached list, so
                    // later dialogs show it too; the spinner is told the data changed and moves to
                    // the new last entry.
                    addTagData.getAreaList().add(area);
                    ((BaseAdapter) spArea.getAdapter()).notifyDataSetChanged();
                    spArea.setSelection(addTagData.getAreaList().size() - 1);
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Stores the tag (new, edited, or its status changed); a new or edited one then gets its photos and audio. */
    private void saveTag(JsonObject object, boolean withFiles) {
        progressBar.setVisibility(View.VISIBLE);
        // Copies taken when the save is sent. Reopening the add dialog clears photos and
        // audioContent, and the copies keep that from changing what gets uploaded.
        List<byte[]> photosToSend = new ArrayList<>(photos);
        byte[] audioToSend = audioContent;
        mService.saveTag(object).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // withFiles chooses the path: a new or edited tag closes the add dialog and
                    // uploads its files, while a status change closes the details dialog.
                    if (withFiles) {
                        addTagDialog.dismiss();
                        // The files go under the id the save returned, which for a new tag is its
                        // newly created id.
                        uploadFiles(response.body(), photosToSend, audioToSend);
                    } else {
                        tagDetailsDialog.dismiss();
                    }
                    Toast.makeText(activity, "Tag saved", Toast.LENGTH_LONG).show();
                    // The list is fetched again at once, without waiting for the uploads to
                    // finish.
                    getTags();
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void uploadFiles(int tagId, List<byte[]> photosToSend, byte[] audioToSend) {
        String userId = UtilClass.getLoggedinUserData().getSEQ_ID();
        // The timestamp in seconds plus the photo's index keeps names unique within one save.
        // Example: tag 42 with three photos gives IMG_42_<seconds>_0.jpg through _2.jpg.
        long now = System.currentTimeMillis() / 1000;
        // One callback serves every upload. Successful uploads stay silent, and each failed one
        // shows its own message.
        Callback<UploadImageResponse> callback = new Callback<UploadImageResponse>() {
            @Override
            public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                if (!response.isSuccessful())
                    showError(response);
            }

            @Override
            public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        };
        for (int i = 0; i < photosToSend.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("Param", tagId);
            object.addProperty("CREATED_BY", userId);
            object.addProperty("FileName", "IMG_" + tagId + "_" + now + "_" + i + ".jpg");
            // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the JSON
            // string.
            object.addProperty("ImageContent", Base64.encodeToString(photosToSend.get(i), Base64.NO_WRAP));
            TaggingServiceProvider.get().uploadImage().uploadImage(object).enqueue(callback);
        }
        if (audioToSend != null) {
            String fileName = "AUD_" + tagId + "_" + now + ".3gp";
            MediaType text = MediaType.parse("text/plain");
            // The audio goes as multipart: a file part followed by plain-text parts for the tag
            // id, the user id, the "add" action and the file name, in the order uploadAudio
            // declares them.
            MultipartBody.Part file = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(audioToSend, MediaType.parse("audio/3gpp")));
            TaggingServiceProvider.get().uploadAudio().uploadAudio(file, RequestBody.create(String.valueOf(tagId), text),
                    RequestBody.create(userId, text), RequestBody.create("add", text), RequestBody.create(fileName, text)).enqueue(callback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored when the user cancelled or when no add dialog has been opened yet. A
        // dismissed dialog is still non-null, so its photo and audio fields are updated.
        if (resultCode != Activity.RESULT_OK || addTagDialog == null)
            return;
        try {
            if (requestCode == AppConstants.REQUEST_CODE_CAMERA) {
                // The camera wrote the newest file of the TMP folder.
                File newest = null;
                // listFiles returns null when the folder is missing. That case, or an empty
                // folder, throws here, and the catch below swallows it.
                for (File file : UtilClass.TMP_FOLDER.listFiles())
                    if (newest == null || file.lastModified() > newest.lastModified())
                        newest = file;
                File picture = UtilClass.checkImageOrientation(newest.getPath());
                // The corrected file's bytes are stored in memory, and the file itself is deleted
                // right after.
                photos.add(UtilClass.getPictureByteOfArray(picture.getAbsolutePath()));
                picture.delete();
                ((TextView) addTagDialog.findViewById(R.id.txt_photo_count)).setText(photos.size() + " photo(s)");
            } else if (requestCode == REQUEST_CODE_AUDIO && data != null && data.getData() != null) {
                // The whole recording is read into memory. The loop stops as soon as read returns
                // 0 or -1.
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; )
                        out.write(buffer, 0, n);
                    audioContent = out.toByteArray();
                }
                ((TextView) addTagDialog.findViewById(R.id.txt_audio_name)).setText("Audio recorded");
            }
        } catch (Exception e) {
            // Any failure is only printed. The photo count and the audio label then stay as they
            // were.
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(TagsTable tagsTable) {
        // The employees are needed to assign an approved tag; images come next, then the audio.
        loadAddTagData(() -> getTagImages(tagsTable));
    }

    private void getTagImages(TagsTable tagsTable) {
        progressBar.setVisibility(View.VISIBLE);
        TaggingServiceProvider.get().getTagImages().getTagImages(tagsTable.getSEQ_ID()).enqueue(new Callback<List<TagImages>>() {
            @Override
            public void onResponse(Call<List<TagImages>> call, Response<List<TagImages>> response) {
                if (response.isSuccessful()) {
                    // The requests run in a chain: images, then audio. The progress bar stays
                    // visible until the audio reply, and the dialog opens only when both replies
                    // succeed.
                    getTagAudios(tagsTable, response.body());
                } else {
                    progressBar.setVisibility(View.GONE);
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<List<TagImages>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getTagAudios(TagsTable tagsTable, List<TagImages> tagImages) {
        TaggingServiceProvider.get().getTagAudios().getTagAudios(tagsTable.getSEQ_ID()).enqueue(new Callback<List<TagAudios>>() {
            @Override
            public void onResponse(Call<List<TagAudios>> call, Response<List<TagAudios>> response) {
                progressBar.setVisibility(View.GONE);
                // A null body is accepted here; showTagDetailsDialog treats a null list as empty.
                if (response.isSuccessful())
                    showTagDetailsDialog(tagsTable, tagImages, response.body());
                else
                    showError(response);
            }

            @Override
            public void onFailure(Call<List<TagAudios>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showTagDetailsDialog(TagsTable tag, List<TagImages> tagImages, List<TagAudios> tagAudios) {
        // A new dialog each time, stored in the field so saveTag can close it after a status
        // change.
        tagDetailsDialog = new Dialog(activity);
        tagDetailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tagDetailsDialog.setContentView(R.layout.dialog_tag_details);
        tagDetailsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) tagDetailsDialog.findViewById(R.id.txt_area_name)).setText(tag.getTAG_NAME());
        ((TextView) tagDetailsDialog.findViewById(R.id.txt_tag_description)).setText(tag.getTAG_DESCRIPTION());
        ((TextView) tagDetailsDialog.findViewById(R.id.txt_tag_employee)).setText(tag.getEMPLOYEE_NAME());
        ((TextView) tagDetailsDialog.findViewById(R.id.txt_status)).setText("Status: " + tag.getSTATUS());
        tagDetailsDialog.findViewById(R.id.img_close).setOnClickListener(v -> tagDetailsDialog.dismiss());

        // The audio comments given on adding and on completing the tag, one after the other.
        List<JcAudio> jcAudios = new ArrayList<>();
        for (TagAudios audio : tagAudios == null ? new ArrayList<TagAudios>() : tagAudios) {
            // The add and complete comments of each row become separate playlist entries, and the
            // complete one is labelled as such.
            if (audio.getAUDIO_COMMENT_ADD() != null)
                jcAudios.add(JcAudio.createFromURL(tag.getTAG_NAME(), AppConstants.TAGGING_AUDIOS_PATH + audio.getAUDIO_COMMENT_ADD()));
            if (audio.getAUDIO_COMMENT_COMPLETE() != null)
                jcAudios.add(JcAudio.createFromURL(tag.getTAG_NAME() + " (completed)", AppConstants.TAGGING_AUDIOS_PATH + audio.getAUDIO_COMMENT_COMPLETE()));
        }
        // The player stays hidden when the tag has no audio.
        if (!jcAudios.isEmpty()) {
            JcPlayerView jcPlayerView = tagDetailsDialog.findViewById(R.id.jcplayer);
            jcPlayerView.setVisibility(View.VISIBLE);
            jcPlayerView.initPlaylist(jcAudios, null);
        }
        if (tagImages != null && !tagImages.isEmpty()) {
            ConstraintLayout relativeLayoutPager = tagDetailsDialog.findViewById(R.id.relativeLayoutPager);
            relativeLayoutPager.setVisibility(View.VISIBLE);
            ViewPager pager = tagDetailsDialog.findViewById(R.id.pager);
            pager.setAdapter(new SlidingImageAdapter(activity, tagImages));
            com.viewpagerindicator.CirclePageIndicator indicator = tagDetailsDialog.findViewById(R.id.indicator);
            indicator.setViewPager(pager);
            // A radius of 5 dp, converted to pixels with the screen density.
            indicator.setRadius(5 * getResources().getDisplayMetrics().density);
        }

        tagDetailsDialog.findViewById(R.id.btn_edit_tag).setOnClickListener(v -> {
            // Editing closes the details and reopens the add dialog filled with this tag's fields.
            tagDetailsDialog.dismiss();
            openAddTagDialog(tag);
        });
        showStatusChanges(tag);
        tagDetailsDialog.show();
    }

    /**
     * Pending: approve (straight to Assigned when an employee is set) or reject with a reason;
     * Approved: assign an employee; Assigned: complete; Completed: close.
     */
    private void showStatusChanges(TagsTable tag) {
        // A tag's position in this list is its step, and actions and nextStatuses are aligned by
        // that step. Example: an Assigned tag is step 2, its button reads "Complete", and it moves
        // to Completed.
        List<String> statuses = Arrays.asList(AppConstants.TAGGING_STATUS_PENDING, AppConstants.TAGGING_STATUS_APPROVED,
                AppConstants.TAGGING_STATUS_ASSIGNED, AppConstants.TAGGING_STATUS_COMPLETED);
        int step = statuses.indexOf(tag.getSTATUS());
        // Rejected, Closed or any unknown status offers no change, and the status buttons stay
        // hidden.
        if (step < 0)
            return;
        String[] actions = {"Approve", "Assign", "Complete", "Close"};
        // A Pending tag that already has an employee skips Approved: Approve moves it straight to
        // Assigned.
        String[] nextStatuses = {tag.getAUG_EMPLOYEES_SEQ_ID() == null ? AppConstants.TAGGING_STATUS_APPROVED : AppConstants.TAGGING_STATUS_ASSIGNED,
                AppConstants.TAGGING_STATUS_ASSIGNED, AppConstants.TAGGING_STATUS_COMPLETED, AppConstants.TAGGING_STATUS_CLOSED};
        Spinner spEmployee = tagDetailsDialog.findViewById(R.id.sp_employee);
        EditText etReason = tagDetailsDialog.findViewById(R.id.et_rejection_reason);
        Button btnNext = tagDetailsDialog.findViewById(R.id.btn_status_next);
        Button btnReject = tagDetailsDialog.findViewById(R.id.btn_status_reject);
        btnNext.setVisibility(View.VISIBLE);
        btnNext.setText(actions[step]);
        // Only step 0 shows the reason field and the Reject button. Only step 1 shows the employee
        // spinner, which gets a fresh adapter with "No employee" first.
        if (step == 0) {
            etReason.setVisibility(View.VISIBLE);
            btnReject.setVisibility(View.VISIBLE);
        } else if (step == 1) {
            spEmployee.setVisibility(View.VISIBLE);
            spEmployee.setAdapter(employeeAdapter());
        }
        btnNext.setOnClickListener(v -> {
            JsonObject object = statusChange(tag, nextStatuses[step]);
            if (step == 1) {
                // Position 0, "No employee", is not accepted for the assign step.
                if (spEmployee.getSelectedItemPosition() < 1) {
                    Toast.makeText(activity, "Please select an employee", Toast.LENGTH_LONG).show();
                    return;
                }
                object.addProperty("AUG_EMPLOYEES_SEQ_ID", addTagData.getEmployeeList().get(spEmployee.getSelectedItemPosition() - 1).getSEQ_ID());
            }
            // Without files, saveTag closes the details dialog and uploads nothing.
            saveTag(object, false);
        });
        // This listener is set at every step, but the Reject button is made visible only for
        // Pending.
        btnReject.setOnClickListener(v -> {
            String reason = etReason.getText().toString().trim();
            if (reason.isEmpty()) {
                Toast.makeText(activity, "Please enter the rejection reason", Toast.LENGTH_LONG).show();
                return;
            }
            JsonObject object = statusChange(tag, AppConstants.TAGGING_STATUS_REJECTED);
            object.addProperty("REJECTION_REASON", reason);
            saveTag(object, false);
        });
    }

    /**
     * A minimal body with only the id, the new status and the user making the change; the caller
     * adds the employee or the rejection reason.
     */
    private JsonObject statusChange(TagsTable tag, String status) {
        JsonObject object = new JsonObject();
        object.addProperty("SEQ_ID", tag.getSEQ_ID());
        object.addProperty("STATUS", status);
        object.addProperty("MODIFIED_BY", UtilClass.getLoggedinUserData().getSEQ_ID());
        return object;
    }

    private void showError(Response<?> response) {
        // A 400 gets a generic retry message, a 401 sends the user back to the login screen, and
        // any other code shows the reply's HTTP message.
        if (response.code() == 400) {
            Toast.makeText(activity, "An error occurred, please try again", Toast.LENGTH_LONG).show();
        } else if (response.code() == 401) {
            Toast.makeText(activity, "Please login again", Toast.LENGTH_LONG).show();
            UtilClass.goToLogin(activity);
        } else {
            Toast.makeText(activity, response.message(), Toast.LENGTH_LONG).show();
        }
    }
}
