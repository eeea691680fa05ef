/*
 * Dialog for entering a new HSE observation. It fills severity and type spinners and offers QR
 * scanning, camera capture and gallery picks through UtilClass. Picked images are shown in a
 * vertical list. Image URIs live in UtilClass.listUri. The static uriList is pointed at that same
 * list once the first image arrives, and dismiss clears both. onResume sizes the window to 85% of
 * the screen and turns off cancelling, so only the close and cancel buttons end the dialog.
 */
package com.obrivex.eptw.ui.hse_observations;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.eptw.databinding.DialogNewHseObservationBinding;
import com.obrivex.eptw.ui.utils.UtilClass;
import com.obrivex.core.utils.AppConstants;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

public class HseObservationCustomDialogFragment extends DialogFragment {


    private AppCompatActivity activity;
    private DialogNewHseObservationBinding dialogNewHseObservationBinding;
    private View view;
    private  ArrayAdapter<String> severityAdapter = null;
    /**
     * initView appends to these lists every time it runs. If the view is created again on the same
     * instance, each option is added a second time.
     */
    private List<String> severityAdapterList = new ArrayList<>();
    private List<String> typeAdapterList = new ArrayList<>();
    private ArrayAdapter<String> typeAdapter = null;


    public HseObservationCustomDialogFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        Point point = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(point);
        // Example: a 1080 x 2340 display gives 918 x 1989. The casts truncate any fraction.
        int width = (int) (point.x * 0.85);
        int height = (int) (point.y * 0.85);
        window.setLayout(width, height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // Back presses and taps outside the dialog do not close it, so dismiss, and with it the
        // clearing of the URI lists, runs only from the close and cancel buttons.
        getDialog().setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        dialogNewHseObservationBinding = DialogNewHseObservationBinding.inflate(inflater, container, false);
        view = dialogNewHseObservationBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        initView();
        return view;
    }

    /**
     * Static, so the field is shared by every instance of this dialog. After the first image
     * result it refers to UtilClass.listUri itself.
     */
    private static List<Uri> uriList = new ArrayList<>();
    private CameraAndGalleryImagesAdapter mAdapter;

    public void initView() {
        severityAdapterList.add("Serious");
        severityAdapterList.add("Normal");
        typeAdapterList.add("WorkPermit");
        typeAdapterList.add("Non-WorkPermit");
        dialogNewHseObservationBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialogNewHseObservationBinding.btnCancel.setOnClickListener(view -> {
            dismiss();

        });
       severityAdapter = new ArrayAdapter<>(activity, android.R.layout.select_dialog_item, severityAdapterList);
        dialogNewHseObservationBinding.spSeverity.setAdapter(severityAdapter);
       typeAdapter =new ArrayAdapter<>(activity, android.R.layout.select_dialog_item, typeAdapterList);
        dialogNewHseObservationBinding.spType.setAdapter(typeAdapter);
        dialogNewHseObservationBinding.txtQrCodeScan.setOnClickListener(view -> {
            UtilClass.startQrCodeIntent(activity,this);

        });

        dialogNewHseObservationBinding.btnOpenCamera.setOnClickListener(view -> {
            UtilClass.startCameraIntent(activity, this);
        });
        dialogNewHseObservationBinding.btnSelectGallery.setOnClickListener(view -> {
            UtilClass.startGalleryIntent(activity,this);
        });
    }

    /**
     * The adapter reads the given list directly. Later additions to that list appear after
     * notifyDataSetChanged, with no new adapter needed.
     */
    public void populateImagesRecyclerView(RecyclerView rvImages, List<Uri> uriArrayList) {
        mAdapter = new CameraAndGalleryImagesAdapter(activity, uriArrayList);
        rvImages.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rvImages.setLayoutManager(layoutManager);

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 230: camera, 250: gallery, 240: QR code scan
        if (requestCode == AppConstants.REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (mAdapter == null) {
                // The camera result adds no URI here. It relies on UtilClass.listUri already
                // holding the capture. The adapter is created on the first photo this dialog
                // receives, and later photos only refresh it.
                if (!UtilClass.listUri.isEmpty()) {
                    uriList = UtilClass.listUri;
                    dialogNewHseObservationBinding.recyclerViewCameraPictures.setVisibility(View.VISIBLE);
                    populateImagesRecyclerView(dialogNewHseObservationBinding.recyclerViewCameraPictures,uriList);
                }
            } else {
                mAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == AppConstants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            if (mAdapter == null) {
                // The adapter is created on the first gallery pick this dialog receives. Later
                // picks append and refresh.
                UtilClass.listUri.add(data.getData());
                uriList = UtilClass.listUri;
                dialogNewHseObservationBinding.recyclerViewCameraPictures.setVisibility(View.VISIBLE);
                populateImagesRecyclerView(dialogNewHseObservationBinding.recyclerViewCameraPictures,uriList);

            } else {
                UtilClass.listUri.add(data.getData());
                mAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == AppConstants.REQUEST_CODE_Qr && resultCode == Activity.RESULT_OK) {
            // This toast appears for every successful scan result, before parsing and whether or
            // not any content comes back.
            Toast.makeText(activity,"Qr code",Toast.LENGTH_SHORT).show();
            {
                // IntentIntegrator's own request code is passed instead of requestCode. The parser
                // returns null when the codes do not match, so this lets it read the result
                // whatever code started the scan.
                IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, resultCode, data);

                if (result != null) {
                    if (result.getContents() != null) {
                        dialogNewHseObservationBinding.txtQrCodeScan.setText(result.getContents());
                    }
                }
            }

        }

    }

    @Override
    public void dismiss() {
        // Both lists are cleared so the next dialog starts with no images. When uriList refers to
        // UtilClass.listUri, both calls empty the same list.
        UtilClass.listUri.clear();
        uriList.clear();
        super.dismiss();
    }
}
