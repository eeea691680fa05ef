/*
 * Loading dialog with a transparent window that shows only a progress-bar layout.
 */
package com.obrivex.core.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.obrivex.core.R;

import java.util.Objects;

public class CustomProgressBar extends AlertDialog {

    public CustomProgressBar(@NonNull Context context) {
        super(context);

        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }
    @Override
    public void show() {
        super.show();

        // The layout is set only after super.show() has created the dialog, because the
        // AlertDialog's own setup would otherwise replace it.
        setContentView(R.layout.single_progress_bar_items);

    }


}
