/*
 * Brings the Backend up, then runs LoginActivity through Robolectric's full setup lifecycle on a
 * 360x640 dp xhdpi screen. It drains the main looper so posted work lands, draws the window's
 * decor view into an ARGB bitmap and saves it as PNG.
 */
package com.obrivex.fixitapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.obrivex.fixitapp.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.Backend;

/**
 * The program's start (README): with the stand-in up, Robolectric launches the app as the
 * manifest declares it, FixitApp then LoginActivity, and the screen is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Backend.start();
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling first lets queued layout and posted work run, so the decor view has its final
        // width and height before the bitmap is sized from it.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
