/*
 * Binds the nine views of the fragment_undertaking layout, whose root is a ScrollView, to final
 * fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * view by id and stops at the first one that is absent; otherwise it builds the instance through
 * the private constructor. The fields are set once and never change, so each binding belongs to
 * exactly one inflated view tree.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentUndertakingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Declared and looked up as ImageView, so the txt_add_qr element in the layout must be an
   * ImageView or a subclass for the assignment to succeed.
   */
  @NonNull
  public final ImageView txtAddQr;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentUndertakingBinding(@NonNull ScrollView rootView, @NonNull Button btnProceed,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextView textView10, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull ImageView txtAddQr) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textView10 = textView10;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtAddQr = txtAddQr;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUndertakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not turned into layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach, and addView is called here instead when attachToParent
   * is true. In that case parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentUndertakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_undertaking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in the order below. If et_email and textView8 are both absent, id still holds
   * et_email when the block exits, so only that one is named.
   */
  @NonNull
  public static FragmentUndertakingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = rootView.findViewById(id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_add_qr;
      ImageView txtAddQr = rootView.findViewById(id);
      if (txtAddQr == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeds, so a root of the wrong type
      // fails with ClassCastException rather than the missing-view error.
      return new FragmentUndertakingBinding((ScrollView) rootView, btnProceed, etEmail, etPassword,
          textInputLayout, textInputLayout2, textView10, textView7, textView8, txtAddQr);
    }
    // The message carries the full resource name of the first view not found, such as one ending
    // in id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
