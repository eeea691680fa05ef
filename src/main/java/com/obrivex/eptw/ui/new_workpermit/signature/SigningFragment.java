/*
 * Shows a sign-off form for a work permit. The user scans a QR code, and only a code matching the
 * permit's area or sub-area QR code enables the email and password fields; Proceed then posts the
 * credentials to one of several signature endpoints. onCreateView reads the permit, the signature
 * type, the caller name and optional extras from the arguments, then initView wires the screen,
 * and the caller name picks both the endpoint and the screen pushed on success. qrCode is the
 * shared state that enableViews checks each time it changes. The class also holds fused-location
 * helpers that keep the better of the first two fixes, and audio-recorder helpers.
 */
package com.obrivex.eptw.ui.new_workpermit.signature;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.cancel.PerformSignatureCancellation;
import com.obrivex.eptw.api.closure.PerformSignatureScrap;
import com.obrivex.eptw.api.energizing.PerformSignatureEnergizing;
import com.obrivex.eptw.api.signing.PerfomSignature;
import com.obrivex.eptw.api.transfer.PerformSignatureHandOver;
import com.obrivex.eptw.databinding.FragmentSigningBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.model.signatures.Signature;
import com.obrivex.eptw.ui.hse_observations.NewObservationFragment;
import com.obrivex.eptw.ui.new_workpermit.checklists.ChecklistAdapter;
import com.obrivex.eptw.ui.opened.closure.WorkPermitClosureFragment;
import com.obrivex.eptw.ui.opened.energizing.EnergizingFragment;
import com.obrivex.eptw.ui.opened.firewatch.FireWatchFragment;
import com.obrivex.eptw.ui.opened.transfer.TransferFragment;
import com.obrivex.eptw.ui.overview.OverviewFragment;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields below are filled in onCreateView before initView runs. Click listeners and network
 * callbacks read them later, long after that call has returned.
 */
public class SigningFragment extends Fragment {

    /**
     * Set once in onCreateView and used by every handler, including Retrofit callbacks that arrive
     * some time after their request was sent.
     */
    private FragmentSigningBinding fragmentSigningBinding;
    /**
     * Permit passed in under the WorkPermit key. Its seq id goes into every request, and its area
     * and sub-area QR codes are what enableViews compares a scan against. It is package-private,
     * so other classes in this package can reach it.
     */
    WorkPermit workPermitFromPreviousFragment;
    private AppCompatActivity activity;

    /**
     * Shown as the screen heading and tested for the substring authorizer in initView. It is sent
     * as SIGNATURE_TYPE by performSignature and as HANDOVER_TYPE by performSignatureHandOver.
     */
    private String signatureType;
    /**
     * Name of the screen that opened this one. It is compared case-insensitively in initView and
     * in the Proceed handler to choose which layout parts appear and which request runs.
     */
    private String calledFrom;
    /**
     * Starts empty, so enableViews treats the form as not yet scanned. Only a scan that returns
     * contents in onActivityResult replaces it.
     */
    private String qrCode = "";

    /**
     * One client per endpoint, fetched in initView. The extension and fire-watch clients are
     * instead fetched from FixitServiceProvider at the moment their request is built.
     */
    private PerfomSignature perfomSignatureService;
    private PerformSignatureEnergizing performSignatureEnergizingService;
    private PerformSignatureScrap performSignatureScrapService;
    private PerformSignatureHandOver performSignatureHandOverService;
    private PerformSignatureCancellation performSignatureCancellationService;
    /**
     * Stays null unless the ScrapType argument exists; Gson then sends SCRAP_TYPE as JSON null.
     */
    private String scrapType;
    /**
     * Stays null unless TransferEmployeeSeqId was passed; in that case HANDOVER_TO_SEQ_ID goes out
     * as JSON null.
     */
    private String transferScreenSeqId;
    /**
     * Defaults to an empty string, so CANCELLATION_REASON is sent as an empty string when the
     * argument is absent, unlike the null-defaulted scrap and transfer fields.
     */
    private String cancellationReason = "";
    /**
     * Kept as text. An absent argument leaves it empty, and HOURS_TO_EXTEND is then sent as an
     * empty string.
     */
    private String hoursToExtend = "";


    private String requiredSignatures;
    private List<Signature.Checklist> checklists;
    private ChecklistAdapter additionalChecklistAdapter;
    /**
     * Tag for the Log.d call in locationCallback.
     */
    private static final String TAG = "MainActivity";

    /**
     * Created in onCreateView from the activity. startLocationUpdates registers locationCallback
     * on it, and stopLocationUpdates and onDestroy remove it.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Built once in onCreateView and reused both for the settings check and for the update
     * request, so a change here affects both.
     */
    private LocationRequest locationRequest;
    /**
     * Request code sent with the location permission request and matched in
     * onRequestPermissionsResult to recognise the answer.
     */
    private int LOCATION_REQUEST_CODE = 10001;
    /**
     * Set by initMediaRecorder and cleared to null by stopRecording.
     */
    private MediaRecorder myAudioRecorder;
    /**
     * Path of the 3gp file the recorder writes: the external cache dir plus a random UUID name.
     */
    private String outputFile;



    /**
     * Best fix so far, written only by locationCallback. For Location accuracy, a lower number
     * means a tighter fix, which is why the callback keeps the smaller value.
     */
    private float accuracy = 0;
    private Double longitude = 0.0;
    private Double latitude = 0.0;

    /**
     * Inflates the binding and reads every argument, then calls initView last, because initView
     * reads signatureType, calledFrom and the permit. getArguments must be non-null and must carry
     * WorkPermit, SignatureType and CalledFrom, since they are used without null checks.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentSigningBinding = FragmentSigningBinding.inflate(inflater, container, false);
        // The binding's root is a ScrollView, and that is what is returned as the fragment's view.
        ScrollView root = fragmentSigningBinding.getRoot();

        // The host must be an AppCompatActivity, or this cast throws. The activity is needed for
        // the action bar, toasts, system services and fragment pushes.
        activity = (AppCompatActivity) getActivity();
        Bundle bundle = getArguments();
        // The cast fails if something other than a WorkPermit was stored under this key.
        workPermitFromPreviousFragment = (WorkPermit) bundle.getSerializable("WorkPermit");
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);


        // Asks for an update about every 1000 ms, accepts them as often as every 500 ms, and
        // prefers high accuracy.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        signatureType = bundle.getString("SignatureType");
        calledFrom = bundle.getString("CalledFrom");

        // Each optional extra is copied only when set, so the declared defaults (null or an empty
        // string) survive otherwise.
        if (bundle.getString("ScrapType") != null) {
            scrapType = bundle.getString("ScrapType");
        }

        if (bundle.getString("TransferEmployeeSeqId") != null) {
            transferScreenSeqId = bundle.getString("TransferEmployeeSeqId");
        }

        if (bundle.getString("CancellationReason") != null) {
            cancellationReason = bundle.getString("CancellationReason");
        }

        if (bundle.getString("HoursToExtend") != null) {
            hoursToExtend = bundle.getString("HoursToExtend");
        }


        initView();

        return root;
    }


    /**
     * Sets the title, fetches the API clients and runs the QR gate for known callers. It then adds
     * authorizer controls and wires the scan and Proceed buttons. setHasOptionsMenu lets the
     * fragment take part in the options menu.
     */
    public void initView() {
        setHasOptionsMenu(true);
        // The title is the localized signature title and the permit's work type name joined by a
        // slash. It is skipped when the activity has no action bar.
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.txt_signature_title) + "/" + workPermitFromPreviousFragment.getWorkTypeName());

        perfomSignatureService = FixitServiceProvider.get().performSignature();
        performSignatureEnergizingService = FixitServiceProvider.get().performSignatureEnergizing();
        performSignatureScrapService = FixitServiceProvider.get().performSignatureScrap();
        performSignatureHandOverService = FixitServiceProvider.get().performSignatureHandover();
        performSignatureCancellationService = FixitServiceProvider.get().performSignatureCancellation();

        // The signature type string doubles as the on-screen heading.
        fragmentSigningBinding.title.setText(signatureType);

        // Every listed caller hides the LOTO input and runs enableViews. The first two branches
        // together cover RequiredSignatureFragment whatever getLotoRequired returns. A caller not
        // listed, such as NewObservation, skips the whole chain, leaving the LOTO input and the
        // enabled state as inflated. Here qrCode is still empty, so enableViews starts the form
        // disabled and shows the scan prompt.
        if (!workPermitFromPreviousFragment.getLotoRequired() && calledFrom.equalsIgnoreCase("RequiredSignatureFragment")) {
            fragmentSigningBinding.textInputLayoutLoto.setVisibility(View.GONE);
            enableViews();

        } else if (workPermitFromPreviousFragment.getLotoRequired() && calledFrom.equalsIgnoreCase("RequiredSignatureFragment")) {
            fragmentSigningBinding.textInputLayoutLoto.setVisibility(View.GONE);
            enableViews();

        } else if (calledFrom.equalsIgnoreCase("EnergizingFragment")) {
            fragmentSigningBinding.textInputLayoutLoto.setVisibility(View.GONE);
            enableViews();

        } else if (calledFrom.equalsIgnoreCase("ClosureFragment")) {
            fragmentSigningBinding.textInputLayoutLoto.setVisibility(View.GONE);
            enableViews();

        } else if (calledFrom.equalsIgnoreCase("TransferFragment")) {
            fragmentSigningBinding.textInputLayoutLoto.setVisibility(View.GONE);
            enableViews();

        } else if (calledFrom.equalsIgnoreCase("CancellationFragment")) {
            fragmentSigningBinding.textInputLayoutLoto.setVisibility(View.GONE);
            enableViews();

        } else if (calledFrom.equalsIgnoreCase("ExtensionFragment")) {
            fragmentSigningBinding.textInputLayoutLoto.setVisibility(View.GONE);
            enableViews();

        } else if (calledFrom.equalsIgnoreCase("FireWatchFragment")) {
            fragmentSigningBinding.textInputLayoutLoto.setVisibility(View.GONE);
            enableViews();

        }

        // Matches any signature type that contains authorizer in any letter case, and
        // signatureType must be non-null. For a RequiredSignatureFragment caller this block runs
        // enableViews a second time, so the scan prompt toast appears twice.
        if (signatureType.toLowerCase().contains("authorizer")) {
            if (calledFrom.equalsIgnoreCase("RequiredSignatureFragment") || calledFrom.equalsIgnoreCase("NewObservation")) {
                fragmentSigningBinding.constraintLayoutAuthorizer.setVisibility(View.VISIBLE);
                fragmentSigningBinding.textInputLayoutLoto.setVisibility(View.GONE);
                enableViews();

                fragmentSigningBinding.imgStartRecord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Swaps the recording icons back and hides the loading image before stopping. If
                // nothing is recording, myAudioRecorder is null, and the resulting
                // NullPointerException is caught inside stopRecording.
                fragmentSigningBinding.imgStopRecord.setOnClickListener(v -> {
                    fragmentSigningBinding.imgStartRecord.setVisibility(View.VISIBLE);
                    fragmentSigningBinding.imgStopRecord.setVisibility(View.GONE);
                    fragmentSigningBinding.imgLoading.setVisibility(View.GONE);
                    Long tsLong = System.currentTimeMillis() / 1000;
                    String ts = tsLong.toString();
                    stopRecording();
                });

                // The three buttons differ only in inputType: Instruction, Guideline or Tha. Each
                // passes the current permit and CalledFrom Signing, then pushes
                // NewObservationFragment into shared_frame_container.
                fragmentSigningBinding.btnInstrction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("inputType", "Instruction");
                        bundle.putString("CalledFrom", "Signing");
                        // Uses the same WorkPermit key this screen reads, so the observation
                        // screen receives the permit this screen was given.
                        bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                        NewObservationFragment newObservationFragment = new NewObservationFragment();
                        newObservationFragment.setArguments(bundle);
                        UtilClass.PushFragment(newObservationFragment, activity, R.id.shared_frame_container, true);
                    }
                });

                fragmentSigningBinding.btnSafetyInstructions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("inputType", "Guideline");
                        bundle.putString("CalledFrom", "Signing");
                        bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                        NewObservationFragment newObservationFragment = new NewObservationFragment();
                        newObservationFragment.setArguments(bundle);
                        UtilClass.PushFragment(newObservationFragment, activity, R.id.shared_frame_container, true);

                    }
                });


                fragmentSigningBinding.btnTha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("inputType", "Tha");
                        bundle.putString("CalledFrom", "Signing");
                        bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                        NewObservationFragment newObservationFragment = new NewObservationFragment();
                        newObservationFragment.setArguments(bundle);
                        UtilClass.PushFragment(newObservationFragment, activity, R.id.shared_frame_container, true);

                    }
                });

            }
        }

        // forSupportFragment sends the scan result back to this fragment's onActivityResult rather
        // than only to the activity. Only QR codes are accepted, camera 0 is used, the beep is
        // off, the orientation may rotate, and the barcode image is kept.
        fragmentSigningBinding.txtAddQr.setOnClickListener(view -> {
            IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(SigningFragment.this);
            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            intentIntegrator.setPrompt(activity.getResources().getString(R.string.txt_qr_code));
            intentIntegrator.setCameraId(0);
            intentIntegrator.setOrientationLocked(false);
            intentIntegrator.setBeepEnabled(false);
            intentIntegrator.setBarcodeImageEnabled(true);
            intentIntegrator.initiateScan();
        });

        // Proceed runs a request only after validateData passes. RequiredSignatureFragment,
        // NewObservation and any caller not named in the chain all fall through to
        // performSignature. This handler does not read qrCode itself.
        fragmentSigningBinding.btnProceed.setOnClickListener(view -> {
            if (validateData()) {
                if (calledFrom.equalsIgnoreCase("EnergizingFragment")) {
                    performSignatureEnergizing();
                } else if (calledFrom.equalsIgnoreCase("ClosureFragment")) {
                    performSignatureScrap();
                } else if (calledFrom.equalsIgnoreCase("TransferFragment")) {
                    performSignatureHandOver();
                } else if (calledFrom.equalsIgnoreCase("CancellationFragment")) {
                    performSignatureCancellation();
                } else if (calledFrom.equalsIgnoreCase("ExtensionFragment")) {
                    performSignatureExtension();
                } else if (calledFrom.equalsIgnoreCase("FireWatchFragment")) {
                    performSignatureFireWatch();
                } else {
                    performSignature();

                }
            } else {
                // Shown when either credential field is empty; no request is sent.
                Toast.makeText(activity, "Fill All Fields", Toast.LENGTH_SHORT).show();
            }


        });
    }





    /**
     * parseActivityResult returns null for request codes that are not the scanner's, and those are
     * passed on to super. A scan with no contents, such as the user backing out, leaves qrCode
     * unchanged and only shows Cancelled. A scanned value replaces qrCode and re-runs enableViews,
     * which decides whether it matches.
     */
    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(activity, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                qrCode = result.getContents();
                Toast.makeText(activity, "Scanned: ", Toast.LENGTH_LONG).show();
                enableViews();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * qrCode leads to three outcomes. Empty shows a prompt and disables constraintLayoutIsEnable
     * and every descendant. A value equal, ignoring case, to the area or sub-area QR code enables
     * the whole subtree. Any other value disables only the container and leaves its children in
     * their current state. For example, with area code ABC a scan of abc enables the form, while
     * XYZ shows the mismatch toast with XYZ and ABC appended without a separator.
     */
    public void enableViews() {

        if (!qrCode.isEmpty() && (qrCode.equalsIgnoreCase(workPermitFromPreviousFragment.getAreaQrCode()) || qrCode.equalsIgnoreCase(workPermitFromPreviousFragment.getSubAreaQrCode()))) {
            enable(fragmentSigningBinding.constraintLayoutIsEnable);

        } else {

            if (qrCode.isEmpty()) {
                Toast.makeText(activity, "kindly scan QR Code", Toast.LENGTH_SHORT).show();
                disable(fragmentSigningBinding.constraintLayoutIsEnable);
            } else {
                fragmentSigningBinding.constraintLayoutIsEnable.setEnabled(false);
                Toast.makeText(activity, "Qr code doesn't  match with area or subarea qr code" + qrCode + workPermitFromPreviousFragment.getAreaQrCode(), Toast.LENGTH_SHORT).show();
            }


        }
    }


    /**
     * True only when both the email and the password field hold at least one character, and
     * whitespace counts as a character. Nothing here checks the format of the email.
     */
    public boolean validateData() {

        return fragmentSigningBinding.etEmail.getText().toString() != null && !fragmentSigningBinding.etEmail.getText().toString().isEmpty() && fragmentSigningBinding.etPassword.getText().toString() != null && !fragmentSigningBinding.etPassword.getText().toString().isEmpty();
    }


    /**
     * Sends WORKPERMIT_SEQ_ID, EMAIL, PASSWORD and SIGNATURE_TYPE to the generic signing endpoint.
     * Proceed stays disabled and the spinner shows until a reply arrives, so a second tap cannot
     * send a duplicate while the first is in flight. On 200 the permit returned by the server, not
     * the one passed in, goes to a new RequiredSignaturesFragment.
     */
    public void performSignature() {
        fragmentSigningBinding.btnProceed.setEnabled(false);
        fragmentSigningBinding.progressBar4.setVisibility(View.VISIBLE);
        JsonObject data = new JsonObject();
        data.addProperty("WORKPERMIT_SEQ_ID", workPermitFromPreviousFragment.getSeqId());
        data.addProperty("EMAIL", fragmentSigningBinding.etEmail.getText().toString());
        data.addProperty("PASSWORD", fragmentSigningBinding.etPassword.getText().toString());
        data.addProperty("SIGNATURE_TYPE", signatureType);


        // On Android, Retrofit's enqueue runs the call off the main thread and delivers onResponse
        // and onFailure on the main thread. That is why the callbacks can touch views directly.
        perfomSignatureService.performSignature(data).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                // Only 200 counts as success here. Any other status hides the spinner and turns
                // the button back on.
                if (response.isSuccessful() && response.code() == 200 && response != null) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    WorkPermit workPermit = response.body();
                    Bundle bundle = new Bundle();
                    RequiredSignaturesFragment requiredSignaturesFragment = new RequiredSignaturesFragment();
                    bundle.putSerializable("WorkPermit", workPermit);
                    requiredSignaturesFragment.setArguments(bundle);
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Hides the keyboard from this screen's window before the next screen replaces
                    // this one (no view may have focus by now).
                    imm.hideSoftInputFromWindow(fragmentSigningBinding.getRoot().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    UtilClass.PushFragment(requiredSignaturesFragment, activity, R.id.shared_frame_container, true);

                } else if (response.code() == 400) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Snackbar.make(fragmentSigningBinding.getRoot(), response.message(), Snackbar.LENGTH_SHORT).show();

                } else if (response.code() == 409) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "invalid Credentials", Toast.LENGTH_SHORT).show();
                } else {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                fragmentSigningBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * Same flow as performSignature, but without SIGNATURE_TYPE. Unlike the other variants, any
     * 2xx counts as success because only isSuccessful is checked, and success opens
     * EnergizingFragment with the returned permit.
     */
    public void performSignatureEnergizing() {
        fragmentSigningBinding.btnProceed.setEnabled(false);
        fragmentSigningBinding.progressBar4.setVisibility(View.VISIBLE);
        JsonObject data = new JsonObject();

        // If building the body throws, the stack trace is printed and the request is still sent
        // with whatever properties were added before the failure. The later variants use the same
        // pattern.
        try {
            data.addProperty("EMAIL", fragmentSigningBinding.etEmail.getText().toString());
            data.addProperty("PASSWORD", fragmentSigningBinding.etPassword.getText().toString());
            data.addProperty("WORKPERMIT_SEQ_ID", workPermitFromPreviousFragment.getSeqId());
        } catch (Exception e) {
            e.printStackTrace();

        }


        // Every variant posts a JsonObject and expects a WorkPermit back, so all of them share the
        // same status-handling shape.
        performSignatureEnergizingService.performSignatureEnergizing(data).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                if (response.isSuccessful() && response != null) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    WorkPermit workPermit = response.body();
                    Bundle bundle = new Bundle();
                    EnergizingFragment energizingFragment = new EnergizingFragment();
                    bundle.putSerializable("WorkPermit", workPermit);
                    energizingFragment.setArguments(bundle);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    UtilClass.PushFragment(energizingFragment, activity, R.id.shared_frame_container, true);

                } else if (response.code() == 400) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Snackbar.make(fragmentSigningBinding.getRoot(), response.message(), Snackbar.LENGTH_SHORT).show();
                } else if (response.code() == 500) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 409) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "invalid credentials", Toast.LENGTH_SHORT).show();
                } else {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                fragmentSigningBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * Adds SCRAP_TYPE from the ScrapType argument, which is JSON null when it was absent. On 200
     * it opens WorkPermitClosureFragment with the returned permit. From this variant on, the
     * network-failure toast reads failed instead of error.
     */
    public void performSignatureScrap() {
        fragmentSigningBinding.progressBar4.setVisibility(View.VISIBLE);
        fragmentSigningBinding.btnProceed.setEnabled(false);
        JsonObject data = new JsonObject();

        try {
            data.addProperty("EMAIL", fragmentSigningBinding.etEmail.getText().toString());
            data.addProperty("PASSWORD", fragmentSigningBinding.etPassword.getText().toString());
            data.addProperty("WORKPERMIT_SEQ_ID", workPermitFromPreviousFragment.getSeqId());
            data.addProperty("SCRAP_TYPE", scrapType);
        } catch (Exception e) {
            e.printStackTrace();

        }


        performSignatureScrapService.performSignatureScrap(data).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                if (response.isSuccessful() && response != null && response.code() == 200) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    WorkPermit workPermit = response.body();
                    Bundle bundle = new Bundle();
                    WorkPermitClosureFragment workPermitClosureFragment = new WorkPermitClosureFragment();
                    bundle.putSerializable("WorkPermit", workPermit);
                    workPermitClosureFragment.setArguments(bundle);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    UtilClass.PushFragment(workPermitClosureFragment, activity, R.id.shared_frame_container, true);

                } else if (response.code() == 400) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Snackbar.make(fragmentSigningBinding.getRoot(), response.message(), Snackbar.LENGTH_SHORT).show();
                } else if (response.code() == 500) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 409) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "invalid credentials", Toast.LENGTH_SHORT).show();
                } else {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                fragmentSigningBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * Sends the signature type as HANDOVER_TYPE and the TransferEmployeeSeqId argument as
     * HANDOVER_TO_SEQ_ID, which is null if it was not given. On 200 it opens TransferFragment with
     * the returned permit.
     */
    public void performSignatureHandOver() {
        JsonObject data = new JsonObject();
        fragmentSigningBinding.progressBar4.setVisibility(View.VISIBLE);
        fragmentSigningBinding.btnProceed.setEnabled(false);
        try {
            data.addProperty("EMAIL", fragmentSigningBinding.etEmail.getText().toString());
            data.addProperty("PASSWORD", fragmentSigningBinding.etPassword.getText().toString());
            data.addProperty("WORKPERMIT_SEQ_ID", workPermitFromPreviousFragment.getSeqId());
            data.addProperty("HANDOVER_TYPE", signatureType);
            data.addProperty("HANDOVER_TO_SEQ_ID", transferScreenSeqId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        performSignatureHandOverService.performSignatureHandOver(data).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                if (response.isSuccessful() && response != null && response.code() == 200) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    WorkPermit workPermit = response.body();
                    Bundle bundle = new Bundle();
                    TransferFragment transferFragment = new TransferFragment();
                    bundle.putSerializable("WorkPermit", workPermit);
                    transferFragment.setArguments(bundle);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    UtilClass.PushFragment(transferFragment, activity, R.id.shared_frame_container, true);

                } else if (response.code() == 400) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Snackbar.make(fragmentSigningBinding.getRoot(), response.message(), Snackbar.LENGTH_SHORT).show();
                } else if (response.code() == 500) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 409) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "invalid credentials", Toast.LENGTH_SHORT).show();
                } else {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                fragmentSigningBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * Sends CANCELLATION_REASON, an empty string when no reason argument came in. On 200 it pushes
     * a new OverviewFragment with no arguments, so the returned permit is read into a local
     * variable and not passed on.
     */
    public void performSignatureCancellation() {

        JsonObject data = new JsonObject();
        fragmentSigningBinding.progressBar4.setVisibility(View.VISIBLE);
        fragmentSigningBinding.btnProceed.setEnabled(false);
        try {
            data.addProperty("EMAIL", fragmentSigningBinding.etEmail.getText().toString());
            data.addProperty("PASSWORD", fragmentSigningBinding.etPassword.getText().toString());
            data.addProperty("WORKPERMIT_SEQ_ID", workPermitFromPreviousFragment.getSeqId());
            data.addProperty("CANCELLATION_REASON", cancellationReason);
        } catch (Exception e) {
            e.printStackTrace();
        }


        performSignatureCancellationService.performSignatureCancellation(data).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                if (response.isSuccessful() && response != null && response.code() == 200) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    WorkPermit workPermit = response.body();
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    UtilClass.PushFragment(new OverviewFragment(), activity, R.id.shared_frame_container, true);

                } else if (response.code() == 400) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Snackbar.make(fragmentSigningBinding.getRoot(), response.message(), Snackbar.LENGTH_SHORT).show();
                } else if (response.code() == 500) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 409) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "invalid credentials", Toast.LENGTH_SHORT).show();
                } else {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                fragmentSigningBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Sends HOURS_TO_EXTEND exactly as passed in, without parsing, so "4" goes out as the JSON
     * string "4". Success pushes a fresh OverviewFragment, as cancellation does.
     */
    public void performSignatureExtension() {

        JsonObject data = new JsonObject();
        fragmentSigningBinding.progressBar4.setVisibility(View.VISIBLE);
        fragmentSigningBinding.btnProceed.setEnabled(false);
        try {
            data.addProperty("EMAIL", fragmentSigningBinding.etEmail.getText().toString());
            data.addProperty("PASSWORD", fragmentSigningBinding.etPassword.getText().toString());
            data.addProperty("WORKPERMIT_SEQ_ID", workPermitFromPreviousFragment.getSeqId());
            data.addProperty("HOURS_TO_EXTEND", hoursToExtend);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The extension client is looked up on each call rather than kept in a field.
        FixitServiceProvider.get().performSignatureExtension().performSignatureExtension(data).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                if (response.isSuccessful() && response != null && response.code() == 200) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    WorkPermit workPermit = response.body();
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    UtilClass.PushFragment(new OverviewFragment(), activity, R.id.shared_frame_container, true);

                } else if (response.code() == 400) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Snackbar.make(fragmentSigningBinding.getRoot(), response.message(), Snackbar.LENGTH_SHORT).show();
                } else if (response.code() == 500) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 409) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "invalid credentials", Toast.LENGTH_SHORT).show();
                } else {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                fragmentSigningBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Only the three common fields are sent. A 200 with a body opens FireWatchFragment. A 200 with
     * a null body hides the spinner and shows a hint, but Proceed stays disabled because that
     * branch does not re-enable it.
     */
    public void performSignatureFireWatch() {

        JsonObject data = new JsonObject();
        fragmentSigningBinding.progressBar4.setVisibility(View.VISIBLE);
        fragmentSigningBinding.btnProceed.setEnabled(false);
        try {
            data.addProperty("EMAIL", fragmentSigningBinding.etEmail.getText().toString());
            data.addProperty("PASSWORD", fragmentSigningBinding.etPassword.getText().toString());
            data.addProperty("WORKPERMIT_SEQ_ID", workPermitFromPreviousFragment.getSeqId());
        } catch (Exception e) {
            e.printStackTrace();
        }


        FixitServiceProvider.get().performSignatureFireaWatch().performSignatureFireWatch(data).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {
                if (response.isSuccessful() && response != null && response.code() == 200) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    WorkPermit workPermit = response.body();
                    // This is the only variant that checks the body for null before pushing the
                    // next screen.
                    if (workPermit != null) {
                        Bundle bundle = new Bundle();
                        FireWatchFragment fireWatchFragment = new FireWatchFragment();
                        bundle.putSerializable("WorkPermit", workPermit);
                        fireWatchFragment.setArguments(bundle);
                        fragmentSigningBinding.btnProceed.setEnabled(true);
                        UtilClass.PushFragment(fireWatchFragment, activity, R.id.shared_frame_container, true);
                    } else {
                        Toast.makeText(activity, "you may check your credentials or signature has done already", Toast.LENGTH_SHORT).show();
                    }

                } else if (response.code() == 400) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Snackbar.make(fragmentSigningBinding.getRoot(), response.message(), Snackbar.LENGTH_SHORT).show();
                } else if (response.code() == 500) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 409) {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, " invalid credentials", Toast.LENGTH_SHORT).show();
                } else {
                    fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                    fragmentSigningBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentSigningBinding.progressBar4.setVisibility(View.GONE);
                fragmentSigningBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, "failed", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Walks the tree depth-first, disabling each ViewGroup and then its children, so inputs nested
     * in inner layouts are turned off too. In Android, setEnabled on a parent alone does not reach
     * its children.
     */
    private static void disable(final ViewGroup layout) {
        layout.setEnabled(false);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                disable((ViewGroup) child);
            } else {
                child.setEnabled(false);
            }
        }
    }

    /**
     * Mirror of disable. It sets every descendant to enabled, with no memory of which views were
     * off before disable ran.
     */
    private static void enable(final ViewGroup layout) {
        layout.setEnabled(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                enable((ViewGroup) child);
            } else {
                child.setEnabled(true);
            }
        }
    }


    /**
     * Builds a 3gp path with a random name in the external cache dir. If every permission in
     * UtilClass.perms is granted, it sets up a microphone recorder writing AAC into that file and
     * starts it. The MediaRecorder setters must stay in this order (source, output format,
     * encoder, file, prepare, start), because MediaRecorder rejects them out of sequence. Without
     * the permissions it asks for them with request code 124 and records nothing; nothing here
     * retries after a grant.
     */
    private void initMediaRecorder() {
        String uuid = UUID.randomUUID().toString();
        outputFile = activity.getExternalCacheDir().getAbsolutePath() + "/" + uuid + ".3gp";
        if (EasyPermissions.hasPermissions(activity, UtilClass.perms)) {
            try {
                myAudioRecorder = new MediaRecorder();
                myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                myAudioRecorder.setOutputFile(outputFile);
                myAudioRecorder.prepare();
                myAudioRecorder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            EasyPermissions.requestPermissions(activity, "Permissions are needed", 124, UtilClass.perms);
        }
    }

    /**
     * stop and release share one try block, so if stop throws, release is skipped. The reference
     * is cleared either way, and the success toast is shown even after a caught failure.
     */
    private void stopRecording() {
        try {
            myAudioRecorder.stop();
            myAudioRecorder.release();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        myAudioRecorder = null;
        Toast.makeText(activity, "Audio Recorded successfully", Toast.LENGTH_LONG).show();
    }



    /**
     * Requests fine location only when it is not yet granted, using LOCATION_REQUEST_CODE so
     * onRequestPermissionsResult can recognise the answer. Both rationale branches make the same
     * request, and no rationale UI is shown.
     */
    private void askLocationPermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);

            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
            }
        }

    }


    /**
     * On a grant for LOCATION_REQUEST_CODE it moves on to the settings check; a denial or any
     * other request code does nothing. grantResults can be empty when the request is interrupted,
     * hence the length check before index 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                 checkSettingsAndStartLocationUpdates();

            }

        }
    }

    /**
     * Checks that the device's location settings can serve locationRequest before asking for
     * updates. Success starts updates. A resolvable failure shows the system dialog through the
     * activity with request code 1001, and that dialog's result goes to the activity; nothing in
     * this class starts updates afterwards. Other failures are ignored.
     */
    private void checkSettingsAndStartLocationUpdates() {
        LocationSettingsRequest request = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        SettingsClient client = LocationServices.getSettingsClient(activity);

        Task<LocationSettingsResponse> locationSettingsResponseTask = client.checkLocationSettings(request);
        locationSettingsResponseTask.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                //Settings of device are satisfied and we can start location updates
                startLocationUpdates();
            }
        });

        locationSettingsResponseTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                    try {
                        resolvableApiException.startResolutionForResult(activity, 1001);
                    } catch (IntentSender.SendIntentException sendIntentException) {
                        sendIntentException.printStackTrace();
                    }
                }
            }
        });
    }

    // Keeps the more accurate of the first fixes and stops updates once enough have been taken
    LocationCallback locationCallback = new LocationCallback() {
        // The first fix is always stored and count becomes 1. For the second fix, a smaller
        // accuracy value replaces the stored fix; otherwise the stored one stays. Every path from
        // count 1 ends at count 2: fixes of 20 then 8 keep 8, and 8 then 20 also keep 8. Once
        // count is 2, each later location calls stopLocationUpdates and the stored values no
        // longer change.
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            if (locationResult == null) {return;} else {
                for (Location location : locationResult.getLocations()) {
                    if(count<2) {
                        if (count == 0) {
                            accuracy = location.getAccuracy();
                            longitude = location.getLongitude();
                            latitude = location.getLatitude();
                            System.out.println(accuracy + "  " + longitude + "  " + latitude + "acc+long+lat");

                            count++;
                        } else {
                            if (accuracy > location.getAccuracy()) {
                                count++;

                                accuracy = location.getAccuracy();
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                                System.out.println(accuracy + longitude + latitude + "acc+long+lat");

                            } else {
                                // The 13 threshold only chooses between setting count to 2 and
                                // incrementing it from 1, and both give 2 at this point.
                                if (accuracy <=13  && count < 2) {

                                    count = 2;
                                    System.out.println(accuracy + longitude + latitude + "acc+long+lat");

                                } else {

                                    count++;
                                    System.out.println(accuracy + longitude + latitude + "acc+long+lat");

                                }

                            }
                        }
                    }else{
                        System.out.println(accuracy + longitude + latitude + "acc+long+lat");
                        stopLocationUpdates();
                    }

                    // Logs every location received, including ones that arrive after count has
                    // reached 2.
                    Log.d(TAG, "onLocationResult: " + location.toString());
                }
            }
        }
    };

    /**
     * Shared across every callback invocation. Nothing in this class lowers it, so once it reaches
     * 2, any later start of updates stops at the first location received. It is read only from
     * callbacks, which cannot run before the instance initializers have set it to 0.
     */
    int count = 0;

    /**
     * Results are delivered on the main looper, so the callback's writes to accuracy, latitude,
     * longitude and count happen on the UI thread.
     */
    private void startLocationUpdates() {
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Updates stop only when the same callback object that was registered is removed; a new
     * LocationCallback would not match.
     */
    private void stopLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }



    /**
     * Distance by the spherical law of cosines. Degrees are divided by pk (180/π held as a float,
     * about 57.2958) to get radians. t1 + t2 equals cos(latA)·cos(latB)·cos(lngA − lngB), and
     * adding t3 = sin(latA)·sin(latB) gives the cosine of the central angle; that angle, from
     * acos, is multiplied by 6366000. For example, (0,0) to (0,1): t3 = 0, t5 = cos 1° ≈ 0.999848,
     * acos ≈ 0.0174533, result ≈ 111,107.
     */
    private double meterDistanceBetweenPoints(double lat_a, double lng_a, double lat_b, double lng_b) {
        float pk = (float) (180.f / Math.PI);
        double latana = lat_a / pk;
        double lngana = lng_a / pk;
        double latanb = lat_b / pk;
        double lnganb = lng_b / pk;
        double t3 = Math.sin(latana) * Math.sin(latanb);
        double t2 = Math.cos(latana) * Math.cos(lngana) * Math.cos(latanb) * Math.cos(lnganb);
        double t1 = Math.cos(latana) * Math.sin(lngana) * Math.cos(latanb) * Math.sin(lnganb);
        double t4 = t2 + t1;
        double t5 = t3 + t4;
        double dis = Math.acos(t5) * 6366000;
        return dis;
    }


    /**
     * Removes locationCallback so the fused provider no longer calls into this fragment once it is
     * destroyed. This runs whether or not updates were ever started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }
}
