/*
 * Inflates or wraps the dialog_moc layout and keeps typed references to seven of its views, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. Every instance therefore holds
 * non-null references to all seven views and to the ConstraintLayout root. If an expected ID is
 * absent, bind throws a NullPointerException naming the first missing one instead of returning a
 * partial binding.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class DialogMocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnMocFilePicker;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout chooseFileLayout;

  @NonNull
  public final EditText etTxtMocName;

  @NonNull
  public final EditText etTxtMocNumber;

  @NonNull
  public final TextView textView31;

  /**
   * Reached only from bind after every lookup has succeeded, which is why each field can be marked
   * non-null.
   */
  private DialogMocBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView btnMocFilePicker, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout chooseFileLayout, @NonNull EditText etTxtMocName,
      @NonNull EditText etTxtMocNumber, @NonNull TextView textView31) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMocFilePicker = btnMocFilePicker;
    this.btnSubmit = btnSubmit;
    this.chooseFileLayout = chooseFileLayout;
    this.etTxtMocName = etTxtMocName;
    this.etTxtMocNumber = etTxtMocNumber;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is not added to any
   * container.
   */
  @NonNull
  public static DialogMocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachment is left false
    // here and done explicitly below.
    View root = inflater.inflate(R.layout.dialog_moc, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before checking. A null result breaks out of the labelled
    // block, so id names the first missing view in this order.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_moc_file_picker;
      ImageView btnMocFilePicker = rootView.findViewById(id);
      if (btnMocFilePicker == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.choose_file_layout;
      ConstraintLayout chooseFileLayout = rootView.findViewById(id);
      if (chooseFileLayout == null) {
        break missingId;
      }

      id = R.id.et_txt_moc_name;
      EditText etTxtMocName = rootView.findViewById(id);
      if (etTxtMocName == null) {
        break missingId;
      }

      id = R.id.et_txt_moc_number;
      EditText etTxtMocNumber = rootView.findViewById(id);
      if (etTxtMocNumber == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new DialogMocBinding((ConstraintLayout) rootView, btnCancel, btnMocFilePicker,
          btnSubmit, chooseFileLayout, etTxtMocName, etTxtMocNumber, textView31);
    }
    // Example: if btn_submit is missing, the message ends with its resource name, of the form
    // package:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
