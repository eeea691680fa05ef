/*
 * Binds the views of the fragment_initial_info layout to typed final fields, so callers reach each
 * view without doing their own lookups. Callers get an instance from inflate, which inflates the
 * layout and passes the new tree to bind, or from bind directly on a tree that is already inflated
 * and whose root is a ScrollView. bind resolves every id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null view. The private constructor sets each field once, and none of them changes afterwards.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, directly or through inflate, so every public field is guaranteed
 * non-null once a caller has one.
 */
public final class FragmentInitialInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox cbMocRequired;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextInputEditText crossReferenceNo;

  @NonNull
  public final EditText edtTxtContactorEmail;

  @NonNull
  public final EditText edtTxtContractorPassword;

  @NonNull
  public final EditText etSubareaOther;

  @NonNull
  public final EditText etWorkDescription;

  @NonNull
  public final ConstraintLayout imgFilePicker;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spArea;

  @NonNull
  public final Spinner spMoc;

  @NonNull
  public final Spinner spSeverity2;

  @NonNull
  public final Spinner spSubarea;

  @NonNull
  public final TextInputLayout textInputLayoutCrossReferencePtwNo;

  @NonNull
  public final TextInputLayout textInputLayoutWorkOrderNo;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtContractorHeading;

  @NonNull
  public final EditText txtContractorName;

  @NonNull
  public final TextView txtMocNumberTitle;

  @NonNull
  public final TextView txtMocTitle;

  @NonNull
  public final TextView txtMocTitleStatic;

  @NonNull
  public final TextInputEditText workOrderNo;

  /**
   * Private so that construction goes through bind, which has already checked that each of the 26
   * arguments is non-null.
   */
  private FragmentInitialInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnProceed,
      @NonNull CheckBox cbMocRequired, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextInputEditText crossReferenceNo, @NonNull EditText edtTxtContactorEmail,
      @NonNull EditText edtTxtContractorPassword, @NonNull EditText etSubareaOther,
      @NonNull EditText etWorkDescription, @NonNull ConstraintLayout imgFilePicker,
      @NonNull ProgressBar progressBar, @NonNull Spinner spArea, @NonNull Spinner spMoc,
      @NonNull Spinner spSeverity2, @NonNull Spinner spSubarea,
      @NonNull TextInputLayout textInputLayoutCrossReferencePtwNo,
      @NonNull TextInputLayout textInputLayoutWorkOrderNo, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView txtContractorHeading, @NonNull EditText txtContractorName,
      @NonNull TextView txtMocNumberTitle, @NonNull TextView txtMocTitle,
      @NonNull TextView txtMocTitleStatic, @NonNull TextInputEditText workOrderNo) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cbMocRequired = cbMocRequired;
    this.constraintLayout4 = constraintLayout4;
    this.crossReferenceNo = crossReferenceNo;
    this.edtTxtContactorEmail = edtTxtContactorEmail;
    this.edtTxtContractorPassword = edtTxtContractorPassword;
    this.etSubareaOther = etSubareaOther;
    this.etWorkDescription = etWorkDescription;
    this.imgFilePicker = imgFilePicker;
    this.progressBar = progressBar;
    this.spArea = spArea;
    this.spMoc = spMoc;
    this.spSeverity2 = spSeverity2;
    this.spSubarea = spSubarea;
    this.textInputLayoutCrossReferencePtwNo = textInputLayoutCrossReferencePtwNo;
    this.textInputLayoutWorkOrderNo = textInputLayoutWorkOrderNo;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.txtContractorHeading = txtContractorHeading;
    this.txtContractorName = txtContractorName;
    this.txtMocNumberTitle = txtMocNumberTitle;
    this.txtMocTitle = txtMocTitle;
    this.txtMocTitleStatic = txtMocTitleStatic;
    this.workOrderNo = workOrderNo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind was given, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static FragmentInitialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // stays detached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root from it;
    // false keeps the inflater from attaching, and attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_initial_info, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block, skipping the return, and reaches the throw below with
    // id still holding the id that failed.
    missingId: {
      id = R.id.btn_proceed;
      // findViewById searches rootView and all of its descendants; the cast throws
      // ClassCastException if this id belongs to a view that is not a Button.
      Button btnProceed = (Button) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cb_moc_required;
      CheckBox cbMocRequired = (CheckBox) rootView.findViewById(id);
      if (cbMocRequired == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.cross_reference_no;
      TextInputEditText crossReferenceNo = (TextInputEditText) rootView.findViewById(id);
      if (crossReferenceNo == null) {
        break missingId;
      }

      id = R.id.edt_txt_contactor_email;
      EditText edtTxtContactorEmail = (EditText) rootView.findViewById(id);
      if (edtTxtContactorEmail == null) {
        break missingId;
      }

      id = R.id.edt_txt_contractor_password;
      EditText edtTxtContractorPassword = (EditText) rootView.findViewById(id);
      if (edtTxtContractorPassword == null) {
        break missingId;
      }

      id = R.id.et_subarea_other;
      EditText etSubareaOther = (EditText) rootView.findViewById(id);
      if (etSubareaOther == null) {
        break missingId;
      }

      id = R.id.et_work_description;
      EditText etWorkDescription = (EditText) rootView.findViewById(id);
      if (etWorkDescription == null) {
        break missingId;
      }

      id = R.id.img_file_picker;
      ConstraintLayout imgFilePicker = (ConstraintLayout) rootView.findViewById(id);
      if (imgFilePicker == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sp_area;
      Spinner spArea = (Spinner) rootView.findViewById(id);
      if (spArea == null) {
        break missingId;
      }

      id = R.id.sp_moc;
      Spinner spMoc = (Spinner) rootView.findViewById(id);
      if (spMoc == null) {
        break missingId;
      }

      id = R.id.sp_severity2;
      Spinner spSeverity2 = (Spinner) rootView.findViewById(id);
      if (spSeverity2 == null) {
        break missingId;
      }

      id = R.id.sp_subarea;
      Spinner spSubarea = (Spinner) rootView.findViewById(id);
      if (spSubarea == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCrossReferencePtwNo;
      // The TextInputLayout wrappers and the TextInputEditText fields inside them are looked up
      // and stored separately, so both the wrapper and its inner field must exist in the layout.
      TextInputLayout textInputLayoutCrossReferencePtwNo = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutCrossReferencePtwNo == null) {
        break missingId;
      }

      id = R.id.textInputLayoutWorkOrderNo;
      TextInputLayout textInputLayoutWorkOrderNo = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutWorkOrderNo == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txt_contractor_heading;
      TextView txtContractorHeading = (TextView) rootView.findViewById(id);
      if (txtContractorHeading == null) {
        break missingId;
      }

      id = R.id.txt_contractor_name;
      EditText txtContractorName = (EditText) rootView.findViewById(id);
      if (txtContractorName == null) {
        break missingId;
      }

      id = R.id.txt_moc_number_title;
      TextView txtMocNumberTitle = (TextView) rootView.findViewById(id);
      if (txtMocNumberTitle == null) {
        break missingId;
      }

      id = R.id.txt_moc_title;
      TextView txtMocTitle = (TextView) rootView.findViewById(id);
      if (txtMocTitle == null) {
        break missingId;
      }

      id = R.id.txt_moc_title_static;
      TextView txtMocTitleStatic = (TextView) rootView.findViewById(id);
      if (txtMocTitleStatic == null) {
        break missingId;
      }

      id = R.id.work_order_no;
      TextInputEditText workOrderNo = (TextInputEditText) rootView.findViewById(id);
      if (workOrderNo == null) {
        break missingId;
      }

      // Reached only when all 25 lookups have found a view; the root is cast to ScrollView here,
      // after the lookups.
      return new FragmentInitialInfoBinding((ScrollView) rootView, btnProceed, cbMocRequired,
          constraintLayout4, crossReferenceNo, edtTxtContactorEmail, edtTxtContractorPassword,
          etSubareaOther, etWorkDescription, imgFilePicker, progressBar, spArea, spMoc,
          spSeverity2, spSubarea, textInputLayoutCrossReferencePtwNo, textInputLayoutWorkOrderNo,
          textView3, textView5, textView6, txtContractorHeading, txtContractorName, txtMocNumberTitle,
          txtMocTitle, txtMocTitleStatic, workOrderNo);
    }
    // Only the first missing id in lookup order is reported; for example, if both sp_area and
    // sp_moc are absent, the message names sp_area and the later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
