/*
 * Gives a readable file path for a picked Uri. A file-scheme Uri returns its own path; any other
 * Uri is streamed through the ContentResolver into a new cache file, and that file's path is
 * returned.
 */
package com.obrivex.eptw.ui.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file path for a picked Uri: the path itself for a file Uri, else a copy of its content in the
 * cache folder, read through the ContentResolver.
 */
public class FetchPath {
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        // The millisecond timestamp gives each pick its own cache file, so a later pick does not
        // overwrite an earlier copy.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        } catch (IOException e) {
            // When copying fails, only the stack trace is printed and the path below is still
            // returned; it names a file holding whatever was written before the failure.
            e.printStackTrace();
        }
        return copy.getPath();
    }
}
