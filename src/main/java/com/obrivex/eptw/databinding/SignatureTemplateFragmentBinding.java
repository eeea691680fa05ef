/*
 * Holds typed references to the views of the signature_template_fragment layout: a button, three
 * TextInputEditText fields, three TextInputLayout wrappers and a title TextView, all under a
 * ConstraintLayout root. Both inflate overloads create the layout and pass the new root to bind.
 * bind looks up each child by id and builds the holder through the private constructor, so a
 * returned instance has all eight child references set. A caller may also call bind directly on a
 * view already inflated from this layout. If a child is absent, bind throws a NullPointerException
 * that names the resource.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignatureTemplateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextInputLayout textInputLayout9;

  @NonNull
  public final TextInputEditText txtQrCodeScan;

  @NonNull
  public final TextView txtTile;

  private SignatureTemplateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPassword, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout9,
      @NonNull TextInputEditText txtQrCodeScan, @NonNull TextView txtTile) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout9 = textInputLayout9;
    this.txtQrCodeScan = txtQrCodeScan;
    this.txtTile = txtTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is added to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own root
    // instead of the parent, while a non-null parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.signature_template_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureTemplateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in field order, and each one sets id before searching, so the block can be
    // left with the id that failed.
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

      id = R.id.textInputLayout9;
      TextInputLayout textInputLayout9 = rootView.findViewById(id);
      if (textInputLayout9 == null) {
        break missingId;
      }

      id = R.id.txt_qrCodeScan;
      TextInputEditText txtQrCodeScan = rootView.findViewById(id);
      if (txtQrCodeScan == null) {
        break missingId;
      }

      id = R.id.txt_tile;
      TextView txtTile = rootView.findViewById(id);
      if (txtTile == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // eight ids are found beneath it.
      return new SignatureTemplateFragmentBinding((ConstraintLayout) rootView, btnProceed, etEmail,
          etPassword, textInputLayout, textInputLayout2, textInputLayout9, txtQrCodeScan, txtTile);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if btn_proceed
    // is found but et_email is not, the message names et_email and the later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
