/*
 * Loads a factory's areas, sub-areas and MOC list from the server, lets the user choose or type
 * them along with contractor and work details, and posts them to start a new work permit.
 * onCreateView builds the adapters and listeners in initViews, then getInitialInfo fetches the
 * lists and unlocks the proceed button and the MOC checkbox. The spinner listeners store the
 * chosen seq ids. The custom MOC dialog and the file picker store the MOC title, number and Base64
 * file. The proceed handler copies all of these into an AddInitialInformation.
 * submitDataForProceeding serializes it with Gson, posts it, and on success opens
 * WorkerDetailsFragment with the returned WorkPermit.
 */
package com.obrivex.eptw.ui.new_workpermit.initial_info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.initial_info.AddInitialInfoService;
import com.obrivex.eptw.api.initial_info.GetInitialInfoService;
import com.obrivex.eptw.databinding.DialogMocBinding;
import com.obrivex.eptw.databinding.FragmentInitialInfoBinding;
import com.obrivex.eptw.model.new_workpermit.AddInitialInformation;
import com.obrivex.eptw.model.new_workpermit.AddWorker;
import com.obrivex.eptw.model.new_workpermit.InitialInformation;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.WorkerDetailsFragment;
import com.obrivex.core.utils.AppConstants;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields below act as the form's state: listeners, the MOC dialog and onActivityResult write
 * into them, and the proceed click reads them, so each holds whatever was set last.
 */
public class InitialInfoFragment extends Fragment {

    private FragmentInitialInfoBinding fragmentInitialInfoBinding;
    private AppCompatActivity activity;
    private GetInitialInfoService getInitialInfoService;
    private AddInitialInfoService addInitialInfoService;
    private ArrayAdapter<String> mocAdapter, areaAdapter, subAreaAdapter;
    /**
     * Kept in the same order as the MOC titles in mocAdapter, so a spinner position indexes
     * straight into it; the appended "Other" entry has no item here.
     */
    private List<InitialInformation.Moc> mocNumberList;
    private Uri uri;
    File file;
    byte[] toSaveByteArr;
    private String fileContents;
    private String fileName;
    private DialogMocBinding dialogMocBinding;
    private Dialog dialog;
    /**
     * Backing list of subAreaAdapter. ArrayAdapter adds to and clears this same list, so clearing
     * either one empties both.
     */
    private List<String> subAreasList = new ArrayList<>();
    private List<String> areasList = new ArrayList<>();
    private List<AddWorker> addWorkerList = new ArrayList<>();
    /**
     * Server reply for the logged-in factory, null until getInitialInfo succeeds; getSubAreasList,
     * getSubAreaSeqId and getMocSeqId all read its lists.
     */
    private InitialInformation initialInformationResponseObject;
    private String selectedAreaSeqId;
    /**
     * Seq id of the chosen sub-area as text, or "-1" when the user picked Other or the name found
     * no match in the selected area.
     */
    private String selectedSubAreaSeqId;
    private String selectedSubAreaName;
    /**
     * mocSeqId holds a listed MOC's id, while mocTitle and mocNumber hold a custom MOC typed in
     * the dialog; any of them may be null when sent.
     */
    private String mocSeqId;
    private String mocTitle;
    private String mocNumber;
    private String issuerSeqId;
    private String selectedContractorName;
    private String selectedContractorSeqId;
    private String crossReferencePtwNo;
    private String workOrderNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentInitialInfoBinding = FragmentInitialInfoBinding.inflate(inflater, container, false);
        ScrollView root = fragmentInitialInfoBinding.getRoot();
        // The cast throws ClassCastException unless the host is an AppCompatActivity, which
        // initViews needs for the action bar and the adapters.
        activity = (AppCompatActivity) getActivity();
        // Order matters: getInitialInfo fills the adapters that initViews creates, and it does not
        // clear mocAdapter first, so it relies on a fresh adapter from initViews.
        initViews();
        getInitialInfo();
        return root;
    }

    private void initViews() {
        setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.txt_initial_info_title));
        }
        getInitialInfoService = FixitServiceProvider.get().getInitialInfo();
        addInitialInfoService = FixitServiceProvider.get().addInitialInfo();
        // The MOC and area adapters keep their own internal lists; only the sub-area adapter is
        // built on a field list.
        mocAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item);
        fragmentInitialInfoBinding.spMoc.setAdapter(mocAdapter);
        areaAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item);
        fragmentInitialInfoBinding.spArea.setAdapter(areaAdapter);
        subAreaAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, subAreasList);
        fragmentInitialInfoBinding.spSubarea.setAdapter(subAreaAdapter);

        fragmentInitialInfoBinding.cbMocRequired.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking clears the MOC id, any custom MOC name and number, and any picked
                // file, so none of them reach the request.
                if (!isChecked) {
                    mocSeqId = null;
                    mocTitle = null;
                    mocNumber = null;
                    fileName = null;
                    fileContents = null;
                    fragmentInitialInfoBinding.txtMocNumberTitle.setVisibility(View.GONE);
                    fragmentInitialInfoBinding.txtMocTitleStatic.setVisibility(View.GONE);
                    fragmentInitialInfoBinding.spMoc.setVisibility(View.GONE);
                    fragmentInitialInfoBinding.txtMocTitle.setVisibility(View.GONE);
                } else if (mocAdapter != null && !initialInformationResponseObject.getMocList().isEmpty()) {
                    fragmentInitialInfoBinding.spMoc.setVisibility(View.VISIBLE);
                    fragmentInitialInfoBinding.txtMocTitle.setVisibility(View.VISIBLE);
                    fragmentInitialInfoBinding.spMoc.setSelection(0);
                    fragmentInitialInfoBinding.txtMocNumberTitle.setText(mocNumberList.get(0).getMocNumber());
                    // getMocSeqId returns -1 when no title matches, which becomes the text "-1"
                    // here.
                    mocSeqId = getMocSeqId(fragmentInitialInfoBinding.spMoc.getSelectedItem().toString()).toString();
                }
            }
        });
        fragmentInitialInfoBinding.spMoc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any new MOC choice drops a file picked earlier for a custom MOC.
                if (fileName != null) {
                    fileName = null;
                    fileContents = null;
                }
                // Any title whose lowercase form contains "other", not only the appended "Other"
                // entry, takes the custom MOC branch.
                if (!mocAdapter.getItem(position).toLowerCase().contains("other")) {
                    fragmentInitialInfoBinding.txtMocTitleStatic.setVisibility(View.VISIBLE);
                    fragmentInitialInfoBinding.txtMocNumberTitle.setVisibility(View.VISIBLE);
                    mocSeqId = getMocSeqId(mocAdapter.getItem(position)).toString();
                    // The position matches mocNumberList because titles were added in list order;
                    // for example, position 2 shows the third MOC's number.
                    fragmentInitialInfoBinding.txtMocNumberTitle.setText(mocNumberList.get(position).getMocNumber());
                } else {
                    // No listed MOC applies here; the dialog supplies mocTitle, mocNumber and a
                    // file instead.
                    mocSeqId = null;
                    fragmentInitialInfoBinding.txtMocTitleStatic.setVisibility(View.GONE);
                    fragmentInitialInfoBinding.txtMocNumberTitle.setVisibility(View.GONE);
                    showDialog();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        fragmentInitialInfoBinding.spArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the sub-areas for the area at this position; getSubAreasList also
                // records selectedAreaSeqId.
                subAreaAdapter.clear();
                getSubAreasList(position);
                // Set again, so the sub-area spinner reports its first item of the new list even
                // when that sits where the old list's chosen item was.
                fragmentInitialInfoBinding.spSubarea.setAdapter(subAreaAdapter);
                // If the typed-name box is still showing from an earlier Other choice, switch back
                // to the spinner at its first item.
                if (fragmentInitialInfoBinding.etSubareaOther.getVisibility() == View.VISIBLE) {
                    fragmentInitialInfoBinding.etSubareaOther.setVisibility(View.GONE);
                    fragmentInitialInfoBinding.spSubarea.setVisibility(View.VISIBLE);
                    fragmentInitialInfoBinding.spSubarea.setSelection(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        fragmentInitialInfoBinding.spSubarea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The match is case-insensitive, so a sub-area named "other" in any case also
                // switches to the free-text box.
                if (fragmentInitialInfoBinding.spSubarea.getSelectedItem().toString().equalsIgnoreCase("Other")) {
                    fragmentInitialInfoBinding.spSubarea.setVisibility(View.GONE);
                    fragmentInitialInfoBinding.etSubareaOther.setVisibility(View.VISIBLE);
                    selectedSubAreaName = "Other";
                    // "-1" marks a custom sub-area for the proceed handler.
                    selectedSubAreaSeqId = "-1";
                } else {
                    // Looks the name up within the selected area. No match also gives "-1", which
                    // the proceed handler treats like Other.
                    selectedSubAreaSeqId = getSubAreaSeqId(subAreaAdapter.getItem(position)).toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        fragmentInitialInfoBinding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The issuer is always the logged-in user.
                issuerSeqId = UtilClass.getLoggedinUserData().getSEQ_ID();
                // "-1" means the user typed a custom sub-area into etSubareaOther
                if (selectedSubAreaSeqId.equals("-1")) {
                    // checkScreenValidation does not look at the typed sub-area or at any MOC
                    // field, so those can be empty when the request is built.
                    if (checkScreenValidation()) {
                        // In the custom branch the sub-area id is sent as null and the typed name
                        // takes its place; the branch below does the reverse.
                        AddInitialInformation addNewWorkPermitObject = new AddInitialInformation(
                                selectedAreaSeqId,
                                null,
                                fragmentInitialInfoBinding.etSubareaOther.getText().toString(),
                                UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID(),
                                fragmentInitialInfoBinding.txtContractorName.getText().toString(),
                                fragmentInitialInfoBinding.edtTxtContactorEmail.getText().toString(),
                                fragmentInitialInfoBinding.edtTxtContractorPassword.getText().toString(),
                                fragmentInitialInfoBinding.crossReferenceNo.getText().toString(),
                                fragmentInitialInfoBinding.workOrderNo.getText().toString(),
                                issuerSeqId,
                                fileContents,
                                fileName,
                                mocSeqId,
                                mocTitle,
                                mocNumber,
                                fragmentInitialInfoBinding.etWorkDescription.getText().toString()
                        );
                        submitDataForProceeding(addNewWorkPermitObject);
                    } else {
                        Snackbar.make(fragmentInitialInfoBinding.getRoot(), "All Fields are required", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    if (checkScreenValidation()) {
                        AddInitialInformation addNewWorkPermitObject = new AddInitialInformation(
                                selectedAreaSeqId,
                                selectedSubAreaSeqId,
                                null,
                                UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID(),
                                fragmentInitialInfoBinding.txtContractorName.getText().toString(),
                                fragmentInitialInfoBinding.edtTxtContactorEmail.getText().toString(),
                                fragmentInitialInfoBinding.edtTxtContractorPassword.getText().toString(),
                                fragmentInitialInfoBinding.crossReferenceNo.getText().toString(),
                                fragmentInitialInfoBinding.workOrderNo.getText().toString(),
                                issuerSeqId,
                                fileContents,
                                fileName,
                                mocSeqId,
                                mocTitle,
                                mocNumber,
                                fragmentInitialInfoBinding.etWorkDescription.getText().toString()
                        );
                        submitDataForProceeding(addNewWorkPermitObject);
                    } else {
                        Snackbar.make(fragmentInitialInfoBinding.getRoot(), "All Fields are required", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void getInitialInfo() {
        // Proceed and the MOC checkbox stay disabled until the lists load. They are re-enabled
        // only at the end of the success path, so an empty reply, an error code, a failure or an
        // exception leaves them off.
        fragmentInitialInfoBinding.btnProceed.setEnabled(false);
        fragmentInitialInfoBinding.cbMocRequired.setEnabled(false);
        // The stored factory id must be numeric text, or parseInt throws before any request is
        // sent.
        int factorySeqId = Integer.parseInt(UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
        getInitialInfoService.getInitialInfo(factorySeqId).enqueue(new Callback<InitialInformation>() {
            @Override
            public void onResponse(Call<InitialInformation> call, Response<InitialInformation> response) {
                if (response.isSuccessful() && response != null) {
                    try {
                        initialInformationResponseObject = response.body();
                        // An empty area list counts as no data, even when MOCs came back.
                        if (initialInformationResponseObject != null && !initialInformationResponseObject.getAreaList().isEmpty()) {
                            // Only the area adapter is cleared before it is refilled.
                            areaAdapter.clear();
                            for (InitialInformation.Area area : initialInformationResponseObject.getAreaList()) {
                                areaAdapter.add(area.getAreaName());
                            }
                            areaAdapter.notifyDataSetChanged();
                            // Kept so that spinner positions map to MOC numbers in the listeners.
                            mocNumberList = initialInformationResponseObject.getMocList();
                            for (InitialInformation.Moc moc : initialInformationResponseObject.getMocList()) {
                                mocAdapter.add(moc.getMocTitle());
                            }
                            // "Other" always sits last, after every listed MOC; for example, two
                            // MOCs give three spinner items.
                            mocAdapter.add("Other");
                            mocAdapter.notifyDataSetChanged();
                            fragmentInitialInfoBinding.btnProceed.setEnabled(true);
                            fragmentInitialInfoBinding.cbMocRequired.setEnabled(true);
                        } else {
                            Toast.makeText(activity, "No Data at the moment", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (response.code() == 401) {
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                }
                else if (response.code() == 500) {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InitialInformation> call, Throwable t) {
                // On a network or conversion failure the buttons stay disabled and only the error
                // text is shown.
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    public void submitDataForProceeding(AddInitialInformation addInitialInfoObject) {
        // Disabled while the request is pending so a second tap cannot send a duplicate; every
        // outcome below turns it back on.
        fragmentInitialInfoBinding.btnProceed.setEnabled(false);
        Gson gson = new Gson();
        // The object is turned into a JSON string and parsed back because the service takes a
        // JsonObject. Gson leaves null fields out by default, so the unused sub-area id or name
        // and any null MOC values are absent from the body.
        String json = gson.toJson(addInitialInfoObject);
        JsonParser parser = new JsonParser();
        JsonObject o = parser.parse(json).getAsJsonObject();
        addInitialInfoService.addInitialInfo(o).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                if (response.isSuccessful() && response != null) {
                    // The returned permit goes to WorkerDetailsFragment under the "WorkPermit"
                    // key; putSerializable accepts it because WorkPermit is Serializable.
                    WorkPermit wpObject = response.body();
                    Toast.makeText(activity, "successfully submitted", Toast.LENGTH_SHORT).show();
                    fragmentInitialInfoBinding.btnProceed.setEnabled(true);
                    Bundle bundle = new Bundle();
                    WorkerDetailsFragment fragment = new WorkerDetailsFragment();
                    bundle.putSerializable("WorkPermit", wpObject);
                    fragment.setArguments(bundle);
                    UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);
                } else if (response.code() == 401) {
                    fragmentInitialInfoBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                }
                else if (response.code() == 500) {
                    fragmentInitialInfoBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
                else {
                    fragmentInitialInfoBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentInitialInfoBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    public void getSubAreasList(int position) {
        // Relies on the area list and areaAdapter sharing one order, since areaAdapter was filled
        // by looping over this list.
        Integer parentSeqId = initialInformationResponseObject.getAreaList().get(position).getSeqId();
        selectedAreaSeqId = parentSeqId.toString();
        // Clears the list behind subAreaAdapter, which the caller has usually emptied already.
        subAreasList.clear();
        for (InitialInformation.SubArea subArea : initialInformationResponseObject.getSubAreaList()) {
            // Integer.equals compares values, where == could fail for ids outside the cached
            // -128..127 range.
            if (subArea.getParentSeqId().equals(parentSeqId)) {
                subAreaAdapter.add(subArea.getAreaName());
            }
        }
        // For example, area seq id 7 with sub-areas "Pump House" and "Tank Farm" under it gives
        // ["Pump House", "Tank Farm", "Other"].
        subAreaAdapter.add("Other");
        subAreaAdapter.notifyDataSetChanged();
    }

    /**
     * This is a linear, case-insensitive search by name over the sub-areas under the selected
     * area. The first match wins, so with duplicate names in that area the first seq id is used.
     * It returns -1 when nothing matches.
     */
    public Integer getSubAreaSeqId(String subcategoryName) {
        int subAreaSeqId = -1;
        for (int i = 0; i < initialInformationResponseObject.getSubAreaList().size(); i++) {
            // The parent id is compared as text against selectedAreaSeqId, which getSubAreasList
            // stored with toString, so the two forms line up.
            if (initialInformationResponseObject.getSubAreaList().get(i).getAreaName().equalsIgnoreCase(subcategoryName)
                    && initialInformationResponseObject.getSubAreaList().get(i).getParentSeqId().toString().equals(selectedAreaSeqId)) {
                subAreaSeqId = initialInformationResponseObject.getSubAreaList().get(i).getSeqId();
                break;
            }
        }
        return subAreaSeqId;
    }

    /**
     * Linear, case-insensitive search over all MOCs by title; the first match wins and -1 means
     * none. Unlike getSubAreaSeqId, it does not filter by area. For example, with titles ["Pump
     * Upgrade", "Line Tie-in"], "line tie-in" returns the second MOC's seq id.
     */
    public Integer getMocSeqId(String mocTitle) {
        int mocSeqId = -1;
        for (int i = 0; i < initialInformationResponseObject.getMocList().size(); i++) {
            if (initialInformationResponseObject.getMocList().get(i).getMocTitle().equalsIgnoreCase(mocTitle)) {
                mocSeqId = initialInformationResponseObject.getMocList().get(i).getMocSeqId();
                break;
            }
        }
        return mocSeqId;
    }

    /**
     * Requires a non-empty contractor name, password, work order number, cross reference and
     * description, plus an email that passes isValidEmail after trimming. Only the email is
     * trimmed, so a field holding just spaces passes its isEmpty check.
     */
    public boolean checkScreenValidation() {
        if (fragmentInitialInfoBinding.txtContractorName.getText().toString().isEmpty() ||
                fragmentInitialInfoBinding.edtTxtContractorPassword.getText().toString().isEmpty() ||
                fragmentInitialInfoBinding.workOrderNo.getText().toString().isEmpty() ||
                fragmentInitialInfoBinding.crossReferenceNo.getText().toString().isEmpty() ||
                !UtilClass.isValidEmail(fragmentInitialInfoBinding.edtTxtContactorEmail.getText().toString().trim()) ||
                fragmentInitialInfoBinding.etWorkDescription.getText().toString().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only gallery results the user confirmed are handled; a cancelled pick leaves the earlier
        // file fields unchanged.
        if (requestCode == AppConstants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            try {
                // The File serves only to take the extension from the URI path; the bytes come
                // through getByte.
                File myFile = new File(uri.getPath());
                byte[] byteArr = getByte(uri);
                // The name is a "yyyyMMdd_HHmmss" timestamp followed by the picked file's
                // extension, for example that stamp plus ".pdf". If the path has no dot, the
                // extension comes from the content type, or is left out when that is unknown.
                // On an error the catch below leaves the previous fileName and fileContents as
                // they were.
                String path = myFile.getAbsolutePath();
                String mimeExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity.getContentResolver().getType(uri));
                String extension = path.lastIndexOf(".") >= 0 ? path.substring(path.lastIndexOf(".")) : (mimeExtension != null ? "." + mimeExtension : "");
                fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + extension;
                // NO_WRAP yields one line without line breaks, so the whole file travels as a
                // single JSON string value.
                fileContents = Base64.encodeToString(byteArr, Base64.NO_WRAP);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reads the whole picked file through the ContentResolver, so content:// and file:// URIs both
     * work. It returns an empty array when the file cannot be opened.
     */
    private byte[] getByte(Uri uri) {
        byte[] getBytes = new byte[0];
        try {
            InputStream is = activity.getContentResolver().openInputStream(uri);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            for (int n; (n = is.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            getBytes = out.toByteArray();
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return getBytes;
    }

    public void showDialog() {
        // No new dialog is built while one is already showing, so repeated Other choices do not
        // stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogMocBinding = DialogMocBinding.inflate(LayoutInflater.from(activity));
            dialog.setContentView(dialogMocBinding.getRoot());
            // 90% of the screen width; for example, a 1080-pixel-wide screen gives 972.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // A transparent window background lets only the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogMocBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel stores no MOC title or number, and mocSeqId stays null from the Other
                    // choice.
                    dialog.dismiss();
                }
            });
            dialogMocBinding.btnMocFilePicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a file clears any listed MOC id, so only the custom title, number
                    // and file describe the MOC.
                    if (mocSeqId != null) {
                        mocSeqId = null;
                    }
                    // Submit below needs fileName and fileContents, which onActivityResult sets
                    // when a gallery pick returns.
                    UtilClass.startGalleryIntentAnyFile(activity, InitialInfoFragment.this);
                }
            });
            dialogMocBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit needs a name, a number and a picked file; only then are the custom
                    // title and number stored and the dialog closed.
                    if (dialogMocBinding.etTxtMocName.getText().toString().isEmpty() ||
                            dialogMocBinding.etTxtMocNumber.getText().toString().isEmpty() ||
                            fileName == null || fileContents == null) {
                        Snackbar.make(dialogMocBinding.getRoot(), R.string.txt_all_fields_are_required, Snackbar.LENGTH_SHORT).show();
                    } else {
                        mocTitle = dialogMocBinding.etTxtMocName.getText().toString();
                        mocNumber = dialogMocBinding.etTxtMocNumber.getText().toString();
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }
}
