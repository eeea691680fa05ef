/*
 * Collects an undertaking signature for a work permit passed in through the fragment arguments.
 * The email and password fields stay disabled until a scanned QR code matches the permit's area or
 * sub-area code, ignoring case. Proceed checks that both fields are filled, then posts the permit
 * id, credentials and the type "Undertaking" to the signing service. On a 200 reply the returned
 * permit is kept and a fixed dialog leads on to MeetingMinutesFragment.
 */
package com.obrivex.eptw.ui.new_workpermit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.signing.PerfomSignature;
import com.obrivex.eptw.databinding.DialogWorkPermitCompletionBinding;
import com.obrivex.eptw.databinding.FragmentUndertakingBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.meeting_minutes.MeetingMinutesFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UndertakingFragment extends Fragment {
    private PerfomSignature perfomSignatureService;
    private AppCompatActivity activity;
    /**
     * Permit returned by the signing call; this one, not the incoming permit, is passed on to the
     * meeting minutes screen.
     */
    private WorkPermit workPermit;
    private Dialog dialog;
    private DialogWorkPermitCompletionBinding dialogBinding;
    private FragmentUndertakingBinding fragmentUndertakingBinding;
    /**
     * Permit received from the previous screen; it supplies the title suffix, the QR codes to
     * match and the sequence id.
     */
    private WorkPermit workPermitFromPreviousFragment;
    /**
     * Contents of the last scan, kept even when it did not match.
     */
    private String qrCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentUndertakingBinding = FragmentUndertakingBinding.inflate(inflater, container, false);
        ScrollView view = fragmentUndertakingBinding.getRoot();

        activity = (AppCompatActivity) getActivity();

        Bundle bundle = this.getArguments();
        // The fragment must be created with arguments holding a WorkPermit under "WorkPermit";
        // with no arguments this line throws before any view is set up.
        workPermitFromPreviousFragment = (WorkPermit) bundle.getSerializable("WorkPermit");


        initViews();

        return view;
    }

    private void initViews() {
        setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.title_undertaking)+"/"+workPermitFromPreviousFragment.getWorkTypeName());
        }

        perfomSignatureService = FixitServiceProvider.get().performSignature();

        // Credentials stay locked until a matching scan. qrCode lives in the fragment instance, so
        // a view rebuilt after an earlier matching scan skips this lock.
        if((qrCode == null) || qrCode.isEmpty() || !(qrCode.equalsIgnoreCase(workPermitFromPreviousFragment.getAreaQrCode()) ||
                qrCode.equalsIgnoreCase(workPermitFromPreviousFragment.getSubAreaQrCode()))){
            fragmentUndertakingBinding.etEmail.setEnabled(false);
            fragmentUndertakingBinding.etPassword.setEnabled(false);
        }

        fragmentUndertakingBinding.txtAddQr.setOnClickListener(view -> {
            // forSupportFragment makes the scan result come back to this fragment's
            // onActivityResult rather than to the activity's.
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(UndertakingFragment.this);
            integrator.setDesiredBarcodeFormats("QR_CODE");
            integrator.setPrompt(activity.getResources().getString(R.string.txt_qr_code));
            integrator.setCameraId(0);
            integrator.setOrientationLocked(false);
            integrator.setBeepEnabled(false);
            integrator.setBarcodeImageEnabled(true);
            integrator.initiateScan();
        });

        fragmentUndertakingBinding.btnProceed.setOnClickListener(v -> {
            // The request is sent only when both credential fields hold text; otherwise just a
            // toast is shown.
            if(validateData()){

                performSignature();

            } else {

                Toast.makeText(activity, "Fill All Fields", Toast.LENGTH_SHORT).show();
            }
        });

    }

    //Check mandatory fields
    public boolean validateData(){
        // Returns true only when both fields contain at least one character; whitespace counts, so
        // an email of " " passes.
        if (!fragmentUndertakingBinding.etEmail.getText().toString().isEmpty() && fragmentUndertakingBinding.etEmail.getText().toString() != null &&
                !fragmentUndertakingBinding.etPassword.getText().toString().isEmpty() && fragmentUndertakingBinding.etPassword.getText().toString() != null){
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to super below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(result != null) {
            // Null contents mean the scan screen was closed without reading a code.
            if(result.getContents() == null) {
                Toast.makeText(activity, "Cancelled", Toast.LENGTH_LONG).show();
            } else {

                // Stored before matching so the lock check in initViews can reuse it when the view
                // is rebuilt.
                qrCode = result.getContents();

                // Example: a scan of "ab12" unlocks the fields when the area code is "AB12",
                // because equalsIgnoreCase ignores case.
                if(!qrCode.isEmpty() && (qrCode.equalsIgnoreCase(workPermitFromPreviousFragment.getAreaQrCode()) ||
                        qrCode.equalsIgnoreCase(workPermitFromPreviousFragment.getSubAreaQrCode()))) {
                    fragmentUndertakingBinding.etEmail.setEnabled(true);
                    fragmentUndertakingBinding.etPassword.setEnabled(true);
                    Toast.makeText(activity, "Scanned: ", Toast.LENGTH_LONG).show();
                }else{
                    Snackbar.make(fragmentUndertakingBinding.getRoot(),"invalid",Snackbar.LENGTH_SHORT).show();
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void performSignature() {

        // Disabled while the request is in flight so a second tap cannot send another signature.
        fragmentUndertakingBinding.btnProceed.setEnabled(false);

        JsonObject signatureRequestModel = new JsonObject();
        signatureRequestModel.addProperty("WORKPERMIT_SEQ_ID", workPermitFromPreviousFragment.getSeqId());
        signatureRequestModel.addProperty("EMAIL", fragmentUndertakingBinding.etEmail.getText().toString());
        signatureRequestModel.addProperty("PASSWORD", fragmentUndertakingBinding.etPassword.getText().toString());
        signatureRequestModel.addProperty("SIGNATURE_TYPE", "Undertaking");

        perfomSignatureService.performSignature(signatureRequestModel).enqueue(new Callback<WorkPermit>() {
            @Override
            public void onResponse(Call<WorkPermit> call, Response<WorkPermit> response) {

                // Only an HTTP 200 reply counts as success; the body becomes the permit handed on
                // from the dialog.
                if (response.isSuccessful() && response.code() == 200 && response != null) {

                    workPermit = response.body();

                    showDialog();
                    fragmentUndertakingBinding.btnProceed.setEnabled(true);

                } else if (response.code() == 409) {
                    Toast.makeText(activity, "Undertaking has been done already", Toast.LENGTH_SHORT).show();

                } else if (response.code() == 401) {
                    fragmentUndertakingBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                } else if (response.code() == 500) {
                    fragmentUndertakingBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    fragmentUndertakingBinding.btnProceed.setEnabled(true);
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<WorkPermit> call, Throwable t) {
                fragmentUndertakingBinding.btnProceed.setEnabled(true);
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    //Recursively disable or enable a layout and all of its children
        private static void disable(ViewGroup layout) {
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
         * Mirrors disable, switching the group and every descendant back on.
         */
        private static void enable(ViewGroup layout) {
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

    private void showDialog() {

        // A showing dialog is reused; otherwise a fresh dialog and binding are built, replacing
        // the old ones.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogBinding = DialogWorkPermitCompletionBinding.inflate(LayoutInflater.from(activity));
            dialog.setContentView(dialogBinding.getRoot());
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Example: on a 1080 px wide screen the dialog is 972 px wide.
            int width = (int) (displayMetrics.widthPixels * 0.90);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside taps cannot close the dialog, so the read button is its
            // only way out.
            dialog.setCancelable(false);


            dialogBinding.readBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    MeetingMinutesFragment fragment = new MeetingMinutesFragment();
                    bundle.putSerializable("WorkPermit", workPermit);
                    fragment.setArguments(bundle);

                    // The dialog is dismissed after the push, once the meeting minutes fragment
                    // has been handed its permit.
                    UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }

}
