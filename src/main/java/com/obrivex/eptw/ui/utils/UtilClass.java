/*
 * Static helpers that launch the gallery picker, the QR scanner or the camera from a fragment, and
 * keep a shared date range and a list of captured image paths. Each launcher checks the permission
 * set from the core UtilClass first; if it is missing, nothing is launched and permissions are
 * requested with request code 124. If it is granted, the activity is started from the fragment, so
 * the result comes back to that fragment's onActivityResult under the matching AppConstants
 * request code.
 */
package com.obrivex.eptw.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.obrivex.core.utils.AppConstants;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class UtilClass {
    /**
     * Static, so the instance getters and setters below read and write one pair of values shared
     * by every UtilClass instance.
     */
    public static String fromDate, toDate;
    /**
     * Grows by one path each time createImageFile runs. Entries are never removed here, so a
     * capture the user cancels still leaves its path in the list.
     */
    public static List<Uri> listUri = new ArrayList<Uri>();

    public UtilClass() {
    }

    //For Gallery Selection
    public static void startGalleryIntent(AppCompatActivity srcActivyt, Fragment destFragment) {

        // Permission check shared by all three launchers, using the permission array held in the
        // core UtilClass.
        if (EasyPermissions.hasPermissions(srcActivyt, com.obrivex.core.utils.UtilClass.perms)) {

            // Installs a VmPolicy built with no detections or penalties, replacing whatever VM
            // policy was set before.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            Intent fileIntenet = new Intent(Intent.ACTION_PICK);

            // Chosen by class name: a fragment whose lowercased class name contains "initialinfo"
            // may pick any MIME type; every other fragment is limited to images.
            if ((destFragment.getClass()
                    .toString())
                    .toLowerCase().contains("initialinfo")) {
                fileIntenet.setType("*/*");
                destFragment.startActivityForResult(fileIntenet, AppConstants.REQUEST_CODE_GALLERY);

            } else {
                fileIntenet.setType("image/*");
                destFragment.startActivityForResult(fileIntenet, AppConstants.REQUEST_CODE_GALLERY);

            }

        } else {

            // 124 is the request code that the activity's permission callback receives.
            EasyPermissions.requestPermissions(srcActivyt, "Permissions are needed", 124,
                    com.obrivex.core.utils.UtilClass.perms);
        }
    }

    //For Qr Code Selection
    public static void startQrCodeIntent(Activity srcActivity, Fragment destFragment) {
        if (EasyPermissions.hasPermissions(srcActivity, com.obrivex.core.utils.UtilClass.perms)) {

            IntentIntegrator qrCodeIntegrator = new IntentIntegrator(srcActivity);
            qrCodeIntegrator.setCaptureActivity(CaptureAct.class);
            destFragment.startActivityForResult(qrCodeIntegrator.createScanIntent(), AppConstants.REQUEST_CODE_Qr);

        } else {

            EasyPermissions.requestPermissions(srcActivity, "Permissions are needed", 124,
                    com.obrivex.core.utils.UtilClass.perms);
        }
    }

    public static void startCameraIntent(Activity srcActivity, Fragment destFragment) {

        if (EasyPermissions.hasPermissions(srcActivity, com.obrivex.core.utils.UtilClass.perms)) {

            // When no installed app handles the capture intent, or the image file cannot be
            // created, the method returns without starting anything or telling the caller.
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (cameraIntent.resolveActivity(srcActivity.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile(srcActivity);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {

                    // The authority must match a FileProvider declared in the manifest, or
                    // getUriForFile throws IllegalArgumentException. The camera app writes the
                    // full-size photo to this content URI instead of returning it in the result
                    // intent.
                    Uri photoURI = FileProvider.getUriForFile(srcActivity,
                            "com.obrivex.fixitapp.BuildConfig.fileProvider", photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    destFragment.startActivityForResult(cameraIntent, AppConstants.REQUEST_CODE_CAMERA);
                }
            }

        } else {

            EasyPermissions.requestPermissions(srcActivity, "Permissions are needed", 124,
                    com.obrivex.core.utils.UtilClass.perms);
        }
    }

    /**
     * Builds the prefix "CAMERAJPEG_" plus a yyyyMMdd_HHmmss timestamp plus "_". createTempFile
     * appends unique characters and ".jpg", so two captures in the same second still get different
     * names. If getExternalFilesDir returns null, createTempFile falls back to the system temp
     * directory.
     */
    private static File createImageFile(Activity srcActivity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "CAMERA" + "JPEG_" + timeStamp + "_";
        File storageDir = srcActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // Creates the empty file on disk now, so the camera app has an existing target to write
        // into.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path of each camera image
        UtilClass.listUri.add(Uri.parse(image.getAbsolutePath()));

        return image;
    }

    /**
     * Instance setter that writes the static field, so the value is visible to every caller, not
     * only this instance.
     */
    public void setFromDate(String fromDate) {
        UtilClass.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        UtilClass.toDate = toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }
}
