/*
 * Static helpers with no state of their own. Session data lives in AppPreferencesHelper as Gson
 * JSON: the save methods write it, getLoggedinUserData and checkIfLoggedInUserHasAccess read it
 * back, and goToLogin clears it. The picture helpers form a chain: createImageFile gives the
 * camera a target in TMP_FOLDER, checkImageOrientation turns the result upright, and
 * getPictureByteOfArray re-encodes it for upload. The pickers check perms first and return results
 * to the fragment under the AppConstants request codes.
 */
package com.obrivex.core.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrivex.core.model.login.LoginDecodedResponse;
import com.obrivex.core.model.module_authorization.ModuleAuthorization;
import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.fixitapp.ui.login.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Helpers shared by every module: fragment navigation, the logged-in user and its rights, dates,
 * progress dialogs and the camera and gallery pickers.
 */
public class UtilClass {
    /**
     * The pickers check all four at once, so lacking any single one leads to the permission
     * request instead of the picker.
     */
    public static final String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** Where camera and gallery pictures land before they are sent. */
    public static final File TMP_FOLDER = new File(Environment.getExternalStorageDirectory(), "FixitTMP");
    /**
     * The pattern has no zone or fraction part, so times are formatted and parsed in the device's
     * default time zone.
     */
    private static final String ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss";

    /** Commits without waiting, as module hosts call it before their own view is attached. */
    public static void PushFragment(Fragment fragment, AppCompatActivity activity, int containerId, boolean addToBackStack) {
        // replace removes whatever fragment the container held. With addToBackStack, the back
        // button brings that fragment back.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack)
            transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public static LoginDecodedResponse decoded(String jwt) {
        // Takes the second dot-separated part of the token, the payload, and decodes it as
        // URL-safe Base64 without padding. A token with no dot throws
        // ArrayIndexOutOfBoundsException.
        String payload = new String(Base64.decode(jwt.split("\\.")[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
        return new Gson().fromJson(payload, LoginDecodedResponse.class);
    }

    public static LoginDecodedResponse getLoggedinUserData() {
        // Returns null when nothing has been saved, because Gson returns null for null input.
        return new Gson().fromJson(AppPreferencesHelper.get().getLoggedInUserData(), LoginDecodedResponse.class);
    }

    public static void saveLoggedinUserData(LoginDecodedResponse user) {
        AppPreferencesHelper.get().setLoggedInUserData(new Gson().toJson(user));
    }

    public static void saveModuleAuthList(List<ModuleAuthorization> moduleAuthList) {
        AppPreferencesHelper.get().setModuleAuthList(new Gson().toJson(moduleAuthList));
    }

    /** The saved row of the user's security group for this form, or null. */
    public static ModuleAuthorization checkIfLoggedInUserHasAccess(String formName) {
        // The list is read from preferences on every call, so a newly saved list applies at once.
        List<ModuleAuthorization> rows = new Gson().fromJson(AppPreferencesHelper.get().getModuleAuthList(),
                new TypeToken<List<ModuleAuthorization>>() {}.getType());
        LoginDecodedResponse user = getLoggedinUserData();
        if (rows == null || user == null)
            return null;
        for (ModuleAuthorization row : rows) {
            // The form name is matched ignoring case. The row's group id is turned into text
            // before it is compared with the user's, e.g. 12 matches "12".
            if (formName.equalsIgnoreCase(row.getFORM_NAME()) && row.getAUG_SECURITY_GROUP_SEQ_ID() != null
                    && String.valueOf(row.getAUG_SECURITY_GROUP_SEQ_ID()).equals(user.getSECURITY_GROUP_SEQ_ID()))
                return row;
        }
        return null;
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(message);
        // Not cancelable, so back and outside touches do not close it; callers must call
        // hideProgressDialog.
        pd.setCancelable(false);
        pd.show();
        return pd;
    }

    public static void hideProgressDialog(ProgressDialog pd) {
        // Accepts null or an already closed dialog, so it can be called from every path that ends
        // a request.
        if (pd != null && pd.isShowing())
            pd.dismiss();
    }

    /** Forgets the session and opens the login screen on a new task. */
    public static void goToLogin(Activity activity) {
        AppPreferencesHelper.get().setAuthKey(null);
        AppPreferencesHelper.get().setLoggedInUserData(null);
        AppPreferencesHelper.get().setModuleAuthList(null);
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK ends every activity in the task, so pressing back on
        // the login screen cannot return into the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static boolean isValidEmail(String email) {
        // Null or empty text fails before the pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void unsubscribeFromFirebase() {
        try {
            // Each topic is dropped in turn. Any exception is printed and swallowed, so callers
            // carry on.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("DailyNotifications");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("OperationsNotifications");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String dateToISO8601Str(Date date) {
        return new SimpleDateFormat(ISO_8601, Locale.US).format(date);
    }

    /** Parses a server date; throws on text that is no date. */
    public static Date fromISO8601ToDate(String date) {
        try {
            // Text of at most ten characters is parsed with the first ten pattern characters,
            // yyyy-MM-dd. Longer text needs the full date and time, and parse ignores anything
            // left over after the seconds. A null date throws before parsing.
            return new SimpleDateFormat(ISO_8601.substring(0, date.length() < 11 ? 10 : ISO_8601.length()), Locale.US).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Parses a server date and time; null when it is none. */
    public static Date fromISO8601ToDateWithTime(String date) {
        try {
            // Unlike fromISO8601ToDate, a date without a time, unreadable text or null all give
            // null here.
            return new SimpleDateFormat(ISO_8601, Locale.US).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getFormattedDoubleValue(Double value) {
        // Grouped with two decimals, e.g. 1234.5 gives "1,234.50". Null gives a plain "0" with no
        // decimals.
        return value == null ? "0" : String.format(Locale.US, "%,.2f", value);
    }

    public static Float getRoundedFloatValue(Float value) {
        // Rounds to two places: 1.236f becomes 123.6, rounds to 124, and divides back to 1.24.
        return value == null ? 0f : Math.round(value * 100f) / 100f;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static File createImageFile() throws IOException {
        // The folder is made on first use. If it cannot be made, this throws rather than return a
        // file in a folder that does not exist.
        if (!TMP_FOLDER.exists() && !TMP_FOLDER.mkdirs())
            throw new IOException("Cannot create " + TMP_FOLDER);
        // createTempFile adds its own random part after the time prefix, so two calls in the same
        // millisecond still get distinct files.
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", TMP_FOLDER);
    }

    public static String getRealPathFromURI(Uri uri, Activity activity) {
        // Asks the content provider for the media path column and falls back to the Uri's own path
        // when no row comes back. A provider without that column makes getColumnIndexOrThrow
        // throw.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        return uri.getPath();
    }

    public static void makeDuplicate(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            // Copies in 8 KB blocks until read reports the end. Both streams close even when
            // copying fails, and an existing dst is overwritten.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        }
    }

    /** Turns the picture upright as its EXIF orientation says, in place. */
    public static File checkImageOrientation(String path) throws IOException {
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Only the three plain rotations turn the picture. Mirrored and other EXIF values count as
        // 0 and leave the file as it is.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        File file = new File(path);
        if (degrees != 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // The whole picture is decoded and rotated in memory, then written over the same path
            // as JPEG at quality 90. Compress writes no EXIF, so the file keeps no orientation tag
            // afterwards.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            try (OutputStream out = new FileOutputStream(file)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return file;
    }

    /** The picture as JPEG bytes. */
    public static byte[] getPictureByteOfArray(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encoded at quality 80 whatever the source format, so the bytes are always JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** Offers the camera (and the gallery when asked); the picture comes back to the fragment. */
    public static void showCameraOrGalleryDialog(Activity activity, Fragment fragment, boolean showGallery) {
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            // Without every permission no dialog appears. The request's answer goes to the
            // activity under code 124, and the user must open the picker again.
            EasyPermissions.requestPermissions(activity, "Permissions are needed", 124, perms);
            return;
        }
        String[] options = showGallery ? new String[]{"Camera", "Gallery"} : new String[]{"Camera"};
        new AlertDialog.Builder(activity).setItems(options, (dialog, which) -> {
            // The camera is always item 0, so the gallery is item 1 only when showGallery is true.
            if (which == 0) {
                try {
                    // The camera writes the full-size picture into a new file in TMP_FOLDER, which
                    // is handed over as a content Uri through the FileProvider.
                    Uri uri = FileProvider.getUriForFile(activity, "com.obrivex.fixitapp.BuildConfig.fileProvider", createImageFile());
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    fragment.startActivityForResult(intent, AppConstants.REQUEST_CODE_CAMERA);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                fragment.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), AppConstants.REQUEST_CODE_GALLERY);
            }
        }).show();
    }

    /** Any file; the caller reads the result under the gallery's request code. */
    public static void startGalleryIntentAnyFile(AppCompatActivity activity, Fragment fragment) {
        if (EasyPermissions.hasPermissions(activity, perms)) {
            fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), AppConstants.REQUEST_CODE_GALLERY);
        } else {
            EasyPermissions.requestPermissions(activity, "Permissions are needed", 124, perms);
        }
    }
}
