/*
 * Wraps a view tree inflated from the fragment_signing layout and exposes its twenty required
 * child views as typed final fields. The two inflate overloads load the layout and pass its root
 * to bind. bind finds each child by ID and either builds the holder or throws with the name of the
 * missing ID. Callers can also call bind on a view tree they already have. After construction the
 * fields never change, and getRoot returns the ScrollView at the top of the tree.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds only the references set once in the private constructor, so each instance stays tied to
 * the one view tree given to bind. A new tree needs a new instance from inflate or bind.
 */
public final class FragmentSigningBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot can return a narrower type than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnInstrction;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnSafetyInstructions;

  @NonNull
  public final Button btnTha;

  @NonNull
  public final ConstraintLayout constraintLayoutAuthorizer;

  @NonNull
  public final ConstraintLayout constraintLayoutIsEnable;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etLotoNo;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgStartRecord;

  @NonNull
  public final ImageView imgStopRecord;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayoutLoto;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView txtAddQr;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before it is stored here.
   */
  private FragmentSigningBinding(@NonNull ScrollView rootView, @NonNull Button btnInstrction,
      @NonNull Button btnProceed, @NonNull Button btnSafetyInstructions, @NonNull Button btnTha,
      @NonNull ConstraintLayout constraintLayoutAuthorizer,
      @NonNull ConstraintLayout constraintLayoutIsEnable, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etLotoNo, @NonNull TextInputEditText etPassword,
      @NonNull ImageView imgLoading, @NonNull ImageView imgStartRecord,
      @NonNull ImageView imgStopRecord, @NonNull ConstraintLayout mainLayout,
      @NonNull ProgressBar progressBar4, @NonNull ConstraintLayout recordLayout,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputLayout textInputLayoutLoto, @NonNull TextView title,
      @NonNull ImageView txtAddQr) {
    this.rootView = rootView;
    this.btnInstrction = btnInstrction;
    this.btnProceed = btnProceed;
    this.btnSafetyInstructions = btnSafetyInstructions;
    this.btnTha = btnTha;
    this.constraintLayoutAuthorizer = constraintLayoutAuthorizer;
    this.constraintLayoutIsEnable = constraintLayoutIsEnable;
    this.etEmail = etEmail;
    this.etLotoNo = etLotoNo;
    this.etPassword = etPassword;
    this.imgLoading = imgLoading;
    this.imgStartRecord = imgStartRecord;
    this.imgStopRecord = imgStopRecord;
    this.mainLayout = mainLayout;
    this.progressBar4 = progressBar4;
    this.recordLayout = recordLayout;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayoutLoto = textInputLayoutLoto;
    this.title = title;
    this.txtAddQr = txtAddQr;
  }

  /**
   * Returns the same root view that bind received, so whatever the caller does with it acts on the
   * live tree these fields point into.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays
    // unattached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies the root's layout params,
    // and attaching is done separately below. That way root is the inflated layout itself and not
    // the parent, which inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_signing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose own type is ScrollView and whose subtree holds all twenty IDs.
   * findViewById also matches rootView itself, so an ID set on the root counts.
   */
  @NonNull
  public static FragmentSigningBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id still holding the ID just looked up, and the code after
    // the block reports that ID. Lookups run in field order, so if btn_proceed and btn_tha were
    // both absent, only btn_proceed would be named.
    missingId: {
      id = R.id.btn_instrction;
      Button btnInstrction = rootView.findViewById(id);
      if (btnInstrction == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_safety_instructions;
      Button btnSafetyInstructions = rootView.findViewById(id);
      if (btnSafetyInstructions == null) {
        break missingId;
      }

      id = R.id.btn_tha;
      Button btnTha = rootView.findViewById(id);
      if (btnTha == null) {
        break missingId;
      }

      id = R.id.constraintLayout_authorizer;
      ConstraintLayout constraintLayoutAuthorizer = rootView.findViewById(id);
      if (constraintLayoutAuthorizer == null) {
        break missingId;
      }

      id = R.id.constraintLayout_is_enable;
      ConstraintLayout constraintLayoutIsEnable = rootView.findViewById(id);
      if (constraintLayoutIsEnable == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_loto_no;
      TextInputEditText etLotoNo = rootView.findViewById(id);
      if (etLotoNo == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.img_start_record;
      ImageView imgStartRecord = rootView.findViewById(id);
      if (imgStartRecord == null) {
        break missingId;
      }

      id = R.id.img_stop_record;
      ImageView imgStopRecord = rootView.findViewById(id);
      if (imgStopRecord == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.record_layout;
      ConstraintLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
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

      id = R.id.textInputLayout_loto;
      TextInputLayout textInputLayoutLoto = rootView.findViewById(id);
      if (textInputLayoutLoto == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_add_qr;
      ImageView txtAddQr = rootView.findViewById(id);
      if (txtAddQr == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The cast throws ClassCastException if
      // rootView is not a ScrollView, and that happens before any field is stored.
      return new FragmentSigningBinding((ScrollView) rootView, btnInstrction, btnProceed,
          btnSafetyInstructions, btnTha, constraintLayoutAuthorizer, constraintLayoutIsEnable,
          etEmail, etLotoNo, etPassword, imgLoading, imgStartRecord, imgStopRecord, mainLayout,
          progressBar4, recordLayout, textInputLayout, textInputLayout2, textInputLayoutLoto, title,
          txtAddQr);
    }
    // getResourceName turns the numeric id into its package:type/entry form. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.obrivex.eptw:id/btn_tha".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
