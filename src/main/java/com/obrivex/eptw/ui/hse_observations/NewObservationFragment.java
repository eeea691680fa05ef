/*
 * Builds a form for submitting one HSE entry, such as an observation, instruction, guideline, THA
 * or work-permit note, with optional photos and a QR code, and posts it as a multipart request.
 * onCreateView reads the arguments to choose which inputs are shown and seeds the shared
 * SelectedHSEInfo, then starts an asynchronous fetch of predefined titles and areas and wires the
 * listeners in initView. Spinner listeners, the QR scan result and validateData fill
 * SelectedHSEInfo in stages, and the update button sends it through uploadData. Picked and
 * captured image URIs are kept in a static list aliased to UtilClass.listUri, which onDestroyView
 * empties. After a successful upload the screen pushes either a SigningFragment or
 * HseObservationFragment.
 */
package com.obrivex.eptw.ui.hse_observations;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.hse_observation.new_observation.AddHSEComments;
import com.obrivex.eptw.api.hse_observation.new_observation.PredefinedHseComments;
import com.obrivex.eptw.databinding.NewObservationFragmentBinding;
import com.obrivex.eptw.model.hse_observations.PreDefinedHSE;
import com.obrivex.eptw.model.hse_observations.SelectedHSEInfo;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.signature.SigningFragment;
import com.obrivex.eptw.ui.utils.FetchPath;
import com.obrivex.eptw.ui.utils.UtilClass;
import com.obrivex.core.utils.AppConstants;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects an arguments bundle that always holds "inputType" and, unless that value is
 * "WorkPermit", also "CalledFrom"; every lifecycle step reads these keys through the bundle field.
 */
public class NewObservationFragment extends Fragment {

    private AppCompatActivity activity;
    private NewObservationFragmentBinding newObservationFragmentBinding;
    private PreDefinedHSE preDefinedHSEData;
    /**
     * The area and title lists are replaced with fresh lists on each successful fetch. The
     * severity list is only ever appended to, in initView.
     */
    private List<String> severityAdapterList = new ArrayList<>(), typeAdapterList = new ArrayList<>(), areaAdapterList = new ArrayList<>(), preDefinedHseAdapterList = new ArrayList<>();
    private ArrayAdapter<String> typeAdapter, areaAdapter, sevrityAdapter, preDefinedHseAdapter;
    private CameraAndGalleryImagesAdapter mAdapter;
    /**
     * Static, so it outlives this instance. After the first image arrives it is reassigned to
     * UtilClass.listUri, so both names then refer to one list that the adapter shows and
     * uploadData reads.
     */
    private static List<Uri> uriList = new ArrayList<>();
    /**
     * Collects every value that uploadData sends. It is filled in stages by the onCreateView
     * branches, the two spinner listeners, a QR scan result and finally validateData.
     */
    SelectedHSEInfo selectedHSEInfo = new SelectedHSEInfo();
    private View view;
    private AddHSEComments addHSECommentsService;
    private PredefinedHseComments predefinedHseCommentsService;
    /**
     * selectedHseComment is "New" when the New option is chosen, "" for a predefined title, and
     * null until the predefined spinner first reports a selection. validateData treats null
     * differently when setting the title.
     */
    String selectedHseComment, workPermitSeqId;
    Bundle bundle;
    /**
     * Set only in the Signing and InReview branches. After a successful upload from Signing it is
     * handed to the new SigningFragment.
     */
    WorkPermit workPermitFromPreviousFragment;

    /**
     * The menu appears because initView calls setHasOptionsMenu(true). Four shared action bar
     * items are hidden here because this form has no use for them.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.action_bar_menu, menu);
        menu.findItem(R.id.nav_add_new_tag).setVisible(false);
        menu.findItem(R.id.nav_chng_locale).setVisible(false);
        menu.findItem(R.id.search_view).setVisible(false);
        menu.findItem(R.id.nav_refresh).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newObservationFragmentBinding = NewObservationFragmentBinding.inflate(inflater, container, false);
        view = newObservationFragmentBinding.getRoot();
        // The activity is kept for toasts, adapters, intents and fragment pushes. It is assumed to
        // be an AppCompatActivity.
        activity = ((AppCompatActivity) this.getActivity());
        bundle = getArguments();

        // The branches are tested in order and only the first match runs. inputType "WorkPermit"
        // is checked before any CalledFrom test. Each branch that hides the area picker sets the
        // area id to a single space, so that part is still sent non-null. Example: CalledFrom
        // "HseObservation" with inputType "Observation" matches no branch, so the area and
        // severity pickers stay visible and the area id comes from the area spinner.
        if (bundle.getString("inputType").equalsIgnoreCase("WorkPermit")) {
            workPermitSeqId = bundle.getString("WorkPermitSeqId");
            newObservationFragmentBinding.txtAreaTitle.setVisibility(View.GONE);
            newObservationFragmentBinding.constraintLayoutArea.setVisibility(View.GONE);
            selectedHSEInfo.setWorkPermitSeqId(workPermitSeqId);
            selectedHSEInfo.setAreaSeqID(" ");
        } else if (bundle.getString("CalledFrom").equalsIgnoreCase("HseObservation") && bundle.getString("inputType").equalsIgnoreCase("Instruction")) {

            newObservationFragmentBinding.txtAreaTitle.setVisibility(View.GONE);
            newObservationFragmentBinding.constraintLayoutArea.setVisibility(View.GONE);
            newObservationFragmentBinding.spSeverity.setVisibility(View.GONE);
            newObservationFragmentBinding.spPreDefined.setVisibility(View.VISIBLE);
            newObservationFragmentBinding.txtPreDefinedTitle.setVisibility(View.VISIBLE);
            newObservationFragmentBinding.txtTitleSeverity.setVisibility(View.GONE);
            selectedHSEInfo.setSeverity("");
            selectedHSEInfo.setAreaSeqID(" ");
        } else if (bundle.getString("CalledFrom").equalsIgnoreCase("HseObservation") && bundle.getString("inputType").equalsIgnoreCase("Guideline")) {

            newObservationFragmentBinding.txtAreaTitle.setVisibility(View.GONE);
            newObservationFragmentBinding.constraintLayoutArea.setVisibility(View.GONE);
            newObservationFragmentBinding.spSeverity.setVisibility(View.GONE);
            newObservationFragmentBinding.spPreDefined.setVisibility(View.VISIBLE);
            newObservationFragmentBinding.txtTitleSeverity.setVisibility(View.GONE);
            newObservationFragmentBinding.txtPreDefinedTitle.setVisibility(View.VISIBLE);
            selectedHSEInfo.setSeverity("");
            selectedHSEInfo.setAreaSeqID(" ");
        } else if (bundle.getString("CalledFrom").equalsIgnoreCase("HseObservation") && bundle.getString("inputType").equalsIgnoreCase("THA")) {

            newObservationFragmentBinding.txtAreaTitle.setVisibility(View.GONE);
            newObservationFragmentBinding.constraintLayoutArea.setVisibility(View.GONE);
            newObservationFragmentBinding.spSeverity.setVisibility(View.GONE);
            newObservationFragmentBinding.spPreDefined.setVisibility(View.VISIBLE);
            newObservationFragmentBinding.txtPreDefinedTitle.setVisibility(View.VISIBLE);
            newObservationFragmentBinding.txtTitleSeverity.setVisibility(View.GONE);
            selectedHSEInfo.setSeverity("");
            selectedHSEInfo.setAreaSeqID(" ");
        } else if (bundle.getString("CalledFrom").equalsIgnoreCase("Signing")) {
            workPermitFromPreviousFragment = (WorkPermit) bundle.getSerializable("WorkPermit");
            newObservationFragmentBinding.spSeverity.setVisibility(View.GONE);
            newObservationFragmentBinding.txtTitleSeverity.setVisibility(View.GONE);
            newObservationFragmentBinding.txtAreaTitle.setVisibility(View.GONE);
            newObservationFragmentBinding.constraintLayoutArea.setVisibility(View.GONE);
            selectedHSEInfo.setAreaSeqID(" ");
            selectedHSEInfo.setWorkPermitSeqId(workPermitFromPreviousFragment.getSeqId().toString());
        } else if (bundle.getString("CalledFrom").equalsIgnoreCase("InReview")) {
            workPermitFromPreviousFragment = (WorkPermit) bundle.getSerializable("WorkPermit");
            newObservationFragmentBinding.spSeverity.setVisibility(View.GONE);
            newObservationFragmentBinding.txtTitleSeverity.setVisibility(View.GONE);
            newObservationFragmentBinding.txtAreaTitle.setVisibility(View.GONE);
            newObservationFragmentBinding.constraintLayoutArea.setVisibility(View.GONE);
            selectedHSEInfo.setAreaSeqID(" ");
            selectedHSEInfo.setWorkPermitSeqId(workPermitFromPreviousFragment.getSeqId().toString());


        } else if (bundle.getString("CalledFrom").equalsIgnoreCase("WorkPermit")) {
            workPermitSeqId = bundle.getString("WorkPermitSeqId");
            newObservationFragmentBinding.txtAreaTitle.setVisibility(View.GONE);
            newObservationFragmentBinding.constraintLayoutArea.setVisibility(View.GONE);
            selectedHSEInfo.setWorkPermitSeqId(workPermitSeqId);
            selectedHSEInfo.setAreaSeqID(" ");
        }

        // The fetch is asynchronous, so the area and predefined spinners have no adapters until
        // the response arrives. initView therefore runs first, and its listeners only fire once
        // the adapters are set.
        getPreDefinedHSEData(bundle.getString("inputType"));
        initView();

        return view;
    }


    @Override
    public void onDestroyView() {
        // Both shared lists are emptied together so the next instance starts with no images. They
        // may be the same list object. This runs when the view goes, as a form opened with a back
        // stack entry is not destroyed when a later screen replaces it.
        uriList.clear();
        UtilClass.listUri.clear();

        super.onDestroyView();

    }

    /**
     * Sets the screen title and heading from inputType, wires camera, gallery, spinner and submit
     * handlers, and fills the severity choices. It relies on activity and bundle being set by
     * onCreateView.
     */
    public void initView() {
        this.setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(bundle.getString("inputType"));
        }

        newObservationFragmentBinding.txtTitle.setText(bundle.getString("inputType"));

        // Kept in a field because uploadData uses it later.
        addHSECommentsService = FixitServiceProvider.get().addHSEComments();


        // Passing this fragment lets the camera and gallery results return to onActivityResult
        // below.
        newObservationFragmentBinding.btnOpenCamera.setOnClickListener(view -> UtilClass.startCameraIntent(activity, this));
        newObservationFragmentBinding.btnSelectGallery.setOnClickListener(view -> UtilClass.startGalleryIntent(activity, this));

        // These two values are the only severity choices. validateData copies the selected one
        // only when inputType is "Observation".
        severityAdapterList.add("Severe");
        severityAdapterList.add("Minor");

        sevrityAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item, severityAdapterList);
        newObservationFragmentBinding.spSeverity.setAdapter(sevrityAdapter);

        newObservationFragmentBinding.spPreDefined.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // "New" is appended after the fetched titles, so it is always the last position in
                // this spinner.
                String name = preDefinedHseAdapter.getItem(position);

                // With New, the title and description inputs are shown, the comment seq id is left
                // empty, and the factory id comes from the logged-in user. The comment stored here
                // is the description text at the moment of selection; validateData refreshes it if
                // it is empty.
                if (name.equalsIgnoreCase("New")) {
                    selectedHseComment = "New";
                    newObservationFragmentBinding.txtTitleNewComment.setVisibility(view.VISIBLE);
                    newObservationFragmentBinding.etTitle.setVisibility(view.VISIBLE);
                    newObservationFragmentBinding.etDescription.setVisibility(view.VISIBLE);
                    newObservationFragmentBinding.txtDescriptionTitle.setVisibility(view.VISIBLE);
                    newObservationFragmentBinding.etDescription.setEnabled(true);
                    selectedHSEInfo.setComment(newObservationFragmentBinding.etDescription.getText().toString());
                    selectedHSEInfo.setFactorySeqId(com.obrivex.core.utils.UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
                    selectedHSEInfo.setCommentSeqId("");

                } else {
                    // With a predefined title, the ids and input type are looked up in the fetched
                    // data by the displayed title. The factory lookup receives the title in lower
                    // case, while the other two lookups receive it as shown.
                    selectedHseComment = "";
                    newObservationFragmentBinding.etDescription.setEnabled(false);
                    newObservationFragmentBinding.txtTitleNewComment.setVisibility(view.GONE);
                    newObservationFragmentBinding.etTitle.setVisibility(view.GONE);
                    newObservationFragmentBinding.etDescription.setVisibility(view.GONE);
                    newObservationFragmentBinding.txtDescriptionTitle.setVisibility(view.GONE);
                    selectedHSEInfo.setCommentSeqId(preDefinedHSEData.getPreDefinedHSETitleSeqId(preDefinedHseAdapter.getItem(position)).toString());
                    selectedHSEInfo.setFactorySeqId(preDefinedHSEData.getFactorySeqId(preDefinedHseAdapter.getItem(position).toLowerCase()).toString());
                    selectedHSEInfo.setInputType(preDefinedHSEData.getInputType(preDefinedHseAdapter.getItem(position)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // For a work-permit input the area spinner stays hidden and gets no listener, so the " "
        // placeholder set in onCreateView is what gets sent.
        if (bundle.getString("inputType").equalsIgnoreCase("WorkPermit")) {
            newObservationFragmentBinding.spArea.setVisibility(View.GONE);
            newObservationFragmentBinding.constraintLayoutArea.setVisibility(View.GONE);

        } else {
            newObservationFragmentBinding.spArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Choosing an area replaces the " " placeholder with the id looked up by area
                    // name, and records the name as well.
                    selectedHSEInfo.setAreaSeqID(preDefinedHSEData.getAreaSeqId(areaAdapter.getItem(position)).toString());
                    selectedHSEInfo.setAreaName(areaAdapter.getItem(position));

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }


        // validateData both checks the form and fills the remaining fields, so it must run before
        // uploadData reads them. On failure, the toast is chosen from which of title and comment
        // are still empty after that fill.
        newObservationFragmentBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    boolean isValidated = validateData(selectedHSEInfo);
                    if (isValidated){
                        uploadData(
                                selectedHSEInfo.getSeverity(),
                                selectedHSEInfo.getDescription(),
                                selectedHSEInfo.getAreaName(),
                                selectedHSEInfo.getQrCode(),
                                selectedHSEInfo.getAreaSeqID(),
                                selectedHSEInfo.getComment(),
                                selectedHSEInfo.getFactorySeqId(),
                                selectedHSEInfo.getInputTpe(),
                                selectedHSEInfo.gethSEEngineerSeqId(),
                                selectedHSEInfo.getCommentSeqId(),
                                selectedHSEInfo.getWorkPermitSeqId(),
                                selectedHSEInfo.getTitle());
                    }else {
                        // Example: New is chosen with title "Leak" and an empty description.
                        // validateData returns false, the title becomes "Leak" and the comment
                        // stays "", so the third message is shown.
                        if(selectedHSEInfo.getTitle().isEmpty() && selectedHSEInfo.getComment().isEmpty()) {
                            Toast.makeText(activity, "title and description is missing",Toast.LENGTH_SHORT).show();
                        }else if (selectedHSEInfo.getTitle().isEmpty()){
                            Toast.makeText(activity, "title is missing",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(activity, "description is missing",Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 230: camera capture, 250: gallery pick
        if (requestCode == AppConstants.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera branch adds nothing to the list itself. It only shows what
            // UtilClass.listUri already holds, and shows nothing if that list is empty.
            if (mAdapter == null) {
                // The adapter is built on the first capture this screen receives; later captures
                // just refresh the adapter, which is bound to the same list.
                if (!UtilClass.listUri.isEmpty()) {
                    newObservationFragmentBinding.recyclerViewCameraPictures.setVisibility(View.VISIBLE);
                    // Reassigning the static field makes uriList alias UtilClass.listUri, so later
                    // additions reach both the adapter and uploadData.
                    uriList = UtilClass.listUri;
                    populateImagesRecyclerView(newObservationFragmentBinding.recyclerViewCameraPictures, uriList);
                }
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {

            if (mAdapter == null) {
                // The first gallery pick this screen receives builds the adapter.
                //For Single Pictures
                UtilClass.listUri.add(data.getData());
                uriList = UtilClass.listUri;
                newObservationFragmentBinding.recyclerViewCameraPictures.setVisibility(View.VISIBLE);
                populateImagesRecyclerView(newObservationFragmentBinding.recyclerViewCameraPictures, uriList);
            } else {
                //For Multiple Pictures
                UtilClass.listUri.add(data.getData());
                mAdapter.notifyDataSetChanged();
            }

        } else {
            // Any other request code is offered to the ZXing helper, which returns null when the
            // result is not from its scan request. That null case falls through to the last else.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(activity, "Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    // A scanned code replaces the area. The area id and name are cleared and the
                    // area spinner is disabled, so a later area pick cannot bring them back.
                    selectedHSEInfo.setQrCode(result.getContents());
                    selectedHSEInfo.setAreaSeqID(null);
                    selectedHSEInfo.setAreaName(null);
                    newObservationFragmentBinding.spArea.setEnabled(false);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Lays the images out horizontally. The adapter holds the list passed in, so adding to that
     * same list and calling notifyDataSetChanged is enough to show new images.
     */
    public void populateImagesRecyclerView(RecyclerView recyclerView, List<Uri> data) {
        mAdapter = new CameraAndGalleryImagesAdapter(activity, data);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

    }


    /**
     * Asks for the predefined titles and areas of the logged-in user's factory, whose id is parsed
     * to an int, filtered by the given input type.
     */
    public void getPreDefinedHSEData(String inputType) {

        FixitServiceProvider.get().getPreDefinedHseComments().getPredefinedHSEComments(Integer.parseInt(com.obrivex.core.utils.UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID()), inputType).enqueue(new Callback<PreDefinedHSE>() {
            @Override
            public void onResponse(Call<PreDefinedHSE> call, Response<PreDefinedHSE> response) {

                // On success, both spinners are rebuilt from the response. Errors only show a
                // toast and leave the spinners without adapters.
                if (response.isSuccessful() && response.code() == 200) {
                    preDefinedHSEData = response.body();
                    areaAdapterList = getAreaNames(preDefinedHSEData.getAreasList());

                    areaAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item, areaAdapterList);
                    newObservationFragmentBinding.spArea.setAdapter(areaAdapter);

                    preDefinedHseAdapterList = getPreDefinedHseTitle(preDefinedHSEData.getpreDefinedHSECommentsList());
                    preDefinedHseAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item, preDefinedHseAdapterList);
                    // ArrayAdapter.add also appends to preDefinedHseAdapterList, which is an
                    // ArrayList, so "New" becomes its last entry.
                    preDefinedHseAdapter.add("New");
                    newObservationFragmentBinding.spPreDefined.setAdapter(preDefinedHseAdapter);
                } else if (response.code() == 401) {
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                } else if (response.code() == 500) {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PreDefinedHSE> call, Throwable t) {
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Keeps the response order, so spinner position i shows area i. The id is later found by name
     * through getAreaSeqId.
     */
    public List<String> getAreaNames(List<PreDefinedHSE.Areas> listAreas) {

        List<String> listOfAreaNames = new ArrayList<>();
        for (int i = 0; i < listAreas.size(); i++) {
            listOfAreaNames.add(listAreas.get(i).getAreaName());
        }
        return listOfAreaNames;
    }

    /**
     * Gives the comment text of each predefined entry, in list order.
     */
    private List<String> getPreDefinedHseComments(List<PreDefinedHSE.preDefinedHSECommentsList> commentsList) {
        List<String> listOfPreDefinedComments = new ArrayList<>();
        for (int i = 0; i < commentsList.size(); i++) {
            listOfPreDefinedComments.add(commentsList.get(i).getComments());
        }
        return listOfPreDefinedComments;
    }

    /**
     * Gives the titles shown in the predefined spinner, in list order. The selection listener maps
     * a title back to its ids.
     */
    private List<String> getPreDefinedHseTitle(List<PreDefinedHSE.preDefinedHSECommentsList> commentsList) {
        List<String> listOfPreDefinedComments = new ArrayList<>();
        for (int i = 0; i < commentsList.size(); i++) {
            listOfPreDefinedComments.add(commentsList.get(i).getTitle());
        }
        return listOfPreDefinedComments;
    }

    /**
     * The progress bar is shown and the button disabled until the callback runs. Every response
     * branch and onFailure hide the bar and enable the button again, which prevents double
     * submission while a request is in flight.
     */
    void uploadData(String severity, String description, String areaName, String qrCode, String areaSeqID, String comment, String factorySeqId, String inputType, String hSEEngineerSeqId, String commentSeqId, String workPermitSeqId, String title) throws URISyntaxException {
        newObservationFragmentBinding.progressBar2.setVisibility(View.VISIBLE);
        newObservationFragmentBinding.btnUpdate.setEnabled(false);
        // One part per collected URI. With no images an empty array is sent.
        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[uriList.size()];


        for (int index = 0; index < uriList.size(); index++) {
            File file;
            // URIs whose path contains "CAMERAJPEG" are used directly as file paths. Any other URI
            // is first resolved to a file path through FetchPath.
            if (uriList.get(index).getPath().contains("CAMERAJPEG")) {
                file = new File(uriList.get(index).getPath());
            } else {
                file = new File(FetchPath.getPath(activity, uriList.get(index)));
            }
            RequestBody surveyBody = RequestBody.create(MediaType.parse("image/*"), file);
            // Every image is sent under the same form name "IMAGES_LIST", with the file's own
            // name.
            surveyImagesParts[index] = MultipartBody.Part.createFormData("IMAGES_LIST", file.getName(), surveyBody);
        }


        // Each value wrapped here must be non-null. The QR code and area id are null in some
        // paths, for example after a scan or when no code was scanned, and their parts are then
        // left out.
        RequestBody preDefinedSeqID = RequestBody.create(commentSeqId, MediaType.parse("text/plain"));
        RequestBody hseCommentDispaly = RequestBody.create(comment, MediaType.parse("text/plain"));
        RequestBody hseInputType = RequestBody.create(inputType, MediaType.parse("text/plain"));
        RequestBody factoryseqID = RequestBody.create(factorySeqId, MediaType.parse("text/plain"));
        RequestBody fcrQRCode = qrCode == null ? null : RequestBody.create(qrCode, MediaType.parse("text/plain"));
        RequestBody fcrAreaSeqID = areaSeqID == null ? null : RequestBody.create(areaSeqID, MediaType.parse("text/plain"));
        RequestBody engineerSeqID = RequestBody.create(hSEEngineerSeqId, MediaType.parse("text/plain"));
        RequestBody ventType = RequestBody.create(severity, MediaType.parse("text/plain"));
        RequestBody hseCommentTitle = RequestBody.create(title, MediaType.parse("text/plain"));
        RequestBody worPermitSeqID = RequestBody.create(workPermitSeqId, MediaType.parse("text/plain"));


        // The arguments follow the service's parameter order, in which the work permit id comes
        // before the title.
        addHSECommentsService.addHSEComments(
                preDefinedSeqID,
                hseCommentDispaly,
                hseInputType,
                factoryseqID,
                fcrQRCode,
                fcrAreaSeqID,
                engineerSeqID,
                ventType,
                worPermitSeqID,
                hseCommentTitle,
                surveyImagesParts
        )
                .enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        newObservationFragmentBinding.progressBar2.setVisibility(View.GONE);
                        // The button is enabled before the body is checked, so it is usable again
                        // on both true and false results.
                        if (response.isSuccessful() && response.code() == 200) {
                            newObservationFragmentBinding.btnUpdate.setEnabled(true);
                            if (response.body()) {
                                Toast.makeText(activity, "Successfully updated", Toast.LENGTH_SHORT).show();

                                // The match is on lower case, so CalledFrom "Signing" goes back to
                                // a new SigningFragment for the authorizer signature, carrying the
                                // same permit. Every other caller, including InReview, goes to
                                // HseObservationFragment.
                                if (bundle.getString("CalledFrom").toLowerCase().contains("signing")) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                                    bundle1.putString("CalledFrom", "NewObservation");
                                    bundle1.putString("SignatureType", "Authorizer");
                                    SigningFragment signingFragment = new SigningFragment();
                                    signingFragment.setArguments(bundle1);
                                    com.obrivex.core.utils.UtilClass.PushFragment(signingFragment, activity, R.id.shared_frame_container, false);
                                } else {
                                    com.obrivex.core.utils.UtilClass.PushFragment(new HseObservationFragment(), activity, R.id.shared_frame_container, false);
                                }
                            } else {
                                Toast.makeText(activity, "Failed to upload", Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.code() == 401) {
                            newObservationFragmentBinding.btnUpdate.setEnabled(true);
                            Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                        } else if (response.code() == 500) {
                            newObservationFragmentBinding.btnUpdate.setEnabled(true);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        } else {
                            newObservationFragmentBinding.btnUpdate.setEnabled(true);
                            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        newObservationFragmentBinding.progressBar2.setVisibility(View.GONE);
                        newObservationFragmentBinding.btnUpdate.setEnabled(true);

                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Returns whether the form may be sent. It also fills the engineer id, input type, comment,
     * severity, factory id and title as side effects. A predefined title is always valid, while
     * New needs both the description and the title filled in.
     */
    public boolean validateData(SelectedHSEInfo selectedHSEInfo) {
        boolean valid = false;
        if (newObservationFragmentBinding.spPreDefined.getSelectedItem().toString().equalsIgnoreCase("New")) {
            System.out.println(newObservationFragmentBinding.etDescription.getText().toString().isEmpty()+"&&"+ newObservationFragmentBinding.etTitle.getText().toString().isEmpty());
            if (newObservationFragmentBinding.etDescription.getText().toString().isEmpty() ||
                    newObservationFragmentBinding.etTitle.getText().toString().isEmpty()) {
                valid = false;
            } else {
                valid = true;
            }
        } else {
            valid = true;
        }

        selectedHSEInfo.sethSEEngineerSeqId(com.obrivex.core.utils.UtilClass.getLoggedinUserData().getSEQ_ID());
        // This overwrites any input type set from a predefined lookup with the screen's own
        // inputType argument.
        selectedHSEInfo.setInputType(bundle.getString("inputType"));

        if(!newObservationFragmentBinding.etDescription.getText().toString().isEmpty()){
            selectedHSEInfo.setComment(newObservationFragmentBinding.etDescription.getText().toString());
        }

        // Only Observation reads the severity spinner. The other types keep what onCreateView set,
        // which is "" for Instruction, Guideline and THA.
        if (bundle.getString("inputType").equalsIgnoreCase("Observation")) {
            selectedHSEInfo.setSeverity(newObservationFragmentBinding.spSeverity.getSelectedItem().toString());
        }

        // Falls back to the logged-in user's factory when no selection has supplied one.
        if (selectedHSEInfo.getFactorySeqId().isEmpty()) {
            selectedHSEInfo.setFactorySeqId(com.obrivex.core.utils.UtilClass.getLoggedinUserData().getFACTORY_SEQ_ID());
        }
        if (selectedHSEInfo.getComment().isEmpty()) {
            selectedHSEInfo.setComment(newObservationFragmentBinding.etDescription.getText().toString());
        }
        if(selectedHSEInfo.getTitle().isEmpty()){
            selectedHSEInfo.setTitle(newObservationFragmentBinding.etTitle.getText().toString());
        }
        // If the predefined spinner has never reported a selection, the title is always replaced
        // with the trimmed title text. With New, the trimmed text is only used while the title is
        // still empty.
        if (selectedHseComment != null) {
            if (selectedHseComment.equalsIgnoreCase("New")) {
                if (selectedHSEInfo.getTitle().isEmpty()) {
                    selectedHSEInfo.setTitle(newObservationFragmentBinding.etTitle.getText().toString().trim());
                }
            }
        }else {
            selectedHSEInfo.setTitle(newObservationFragmentBinding.etTitle.getText().toString().trim());
        }

        return valid;
    }
}
