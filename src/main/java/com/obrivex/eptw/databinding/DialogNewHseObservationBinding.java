/*
 * Inflates or wraps the dialog_new_hse_observation layout and holds typed references to twenty-two
 * of its views, including two Spinners, a RecyclerView, a TextInputLayout and a TextInputEditText.
 * Both inflate overloads end in bind, and bind can also be called directly on an already inflated
 * view. bind looks up each ID in a fixed order and constructs the binding only when all are found,
 * with a ScrollView as the root. A missing view makes bind throw a NullPointerException that names
 * the first absent ID, so a partially filled binding is never returned.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogNewHseObservationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All view fields are public final and set once by the constructor, so they stay bound to the
   * views of the tree that was passed to bind.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNewObservation;

  @NonNull
  public final ImageView btnOpenCamera;

  @NonNull
  public final ImageView btnSelectGallery;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RecyclerView recyclerViewCameraPictures;

  @NonNull
  public final Spinner spSeverity;

  @NonNull
  public final Spinner spType;

  @NonNull
  public final TextInputLayout textInputLayout9;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtAreaTitle;

  @NonNull
  public final TextInputEditText txtQrCodeScan;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleSeverity;

  @NonNull
  public final TextView txtTypeTitle;

  /**
   * Private, so an instance exists only after bind has found all twenty-two views.
   */
  private DialogNewHseObservationBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnNewObservation, @NonNull ImageView btnOpenCamera,
      @NonNull ImageView btnSelectGallery, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout8, @NonNull EditText etDescription,
      @NonNull ImageView imgClose, @NonNull MaterialCardView materialCardView,
      @NonNull RecyclerView recyclerViewCameraPictures, @NonNull Spinner spSeverity,
      @NonNull Spinner spType, @NonNull TextInputLayout textInputLayout9,
      @NonNull TextView textView2, @NonNull TextView textView20, @NonNull TextView textView22,
      @NonNull TextView textView6, @NonNull TextView txtAreaTitle,
      @NonNull TextInputEditText txtQrCodeScan, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleSeverity, @NonNull TextView txtTypeTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNewObservation = btnNewObservation;
    this.btnOpenCamera = btnOpenCamera;
    this.btnSelectGallery = btnSelectGallery;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.etDescription = etDescription;
    this.imgClose = imgClose;
    this.materialCardView = materialCardView;
    this.recyclerViewCameraPictures = recyclerViewCameraPictures;
    this.spSeverity = spSeverity;
    this.spType = spType;
    this.textInputLayout9 = textInputLayout9;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView6 = textView6;
    this.txtAreaTitle = txtAreaTitle;
    this.txtQrCodeScan = txtQrCodeScan;
    this.txtTitle = txtTitle;
    this.txtTitleSeverity = txtTitleSeverity;
    this.txtTypeTitle = txtTypeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment.
   */
  @NonNull
  public static DialogNewHseObservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewHseObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; passing the parent only lets its layout params be
    // generated for the root.
    View root = inflater.inflate(R.layout.dialog_new_hse_observation, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewHseObservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, and findViewById searches the root and all its descendants.
    // The first null result jumps past the return with id still holding that view's ID.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_new_observation;
      Button btnNewObservation = rootView.findViewById(id);
      if (btnNewObservation == null) {
        break missingId;
      }

      id = R.id.btn_open_camera;
      ImageView btnOpenCamera = rootView.findViewById(id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.id.btn_select_gallery;
      ImageView btnSelectGallery = rootView.findViewById(id);
      if (btnSelectGallery == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.recycler_view_camera_pictures;
      RecyclerView recyclerViewCameraPictures = rootView.findViewById(id);
      if (recyclerViewCameraPictures == null) {
        break missingId;
      }

      // The generic findViewById result is cast to the declared local type on assignment. A view
      // of the wrong class, for example under txt_qrCodeScan when it is not a TextInputEditText,
      // fails at that point with ClassCastException rather than later in caller code.
      id = R.id.sp_severity;
      Spinner spSeverity = rootView.findViewById(id);
      if (spSeverity == null) {
        break missingId;
      }

      id = R.id.sp_type;
      Spinner spType = rootView.findViewById(id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.textInputLayout9;
      TextInputLayout textInputLayout9 = rootView.findViewById(id);
      if (textInputLayout9 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txt_area_title;
      TextView txtAreaTitle = rootView.findViewById(id);
      if (txtAreaTitle == null) {
        break missingId;
      }

      id = R.id.txt_qrCodeScan;
      TextInputEditText txtQrCodeScan = rootView.findViewById(id);
      if (txtQrCodeScan == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_severity;
      TextView txtTitleSeverity = rootView.findViewById(id);
      if (txtTitleSeverity == null) {
        break missingId;
      }

      id = R.id.txt_type_title;
      TextView txtTypeTitle = rootView.findViewById(id);
      if (txtTypeTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root itself must be a ScrollView
      // or this cast throws ClassCastException.
      return new DialogNewHseObservationBinding((ScrollView) rootView, btnCancel, btnNewObservation,
          btnOpenCamera, btnSelectGallery, constraintLayout7, constraintLayout8, etDescription,
          imgClose, materialCardView, recyclerViewCameraPictures, spSeverity, spType,
          textInputLayout9, textView2, textView20, textView22, textView6, txtAreaTitle,
          txtQrCodeScan, txtTitle, txtTitleSeverity, txtTypeTitle);
    }
    // Turns the numeric ID into its resource name for the message. For example, a missing sp_type
    // yields a message ending in a name of the form package:id/sp_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
