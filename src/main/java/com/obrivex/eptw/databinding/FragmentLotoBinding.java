/*
 * Wraps the fragment_loto layout so callers get typed, non-null references to its views instead of
 * looking each one up by id. Callers either go through one of the inflate methods, which both end
 * in bind, or pass a view tree that is already inflated straight to bind. bind looks up every
 * required id in a fixed order and wraps five included sub-layouts in
 * SingleItemAdditionalLotoInfoBinding objects. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. The root must be a
 * ScrollView, and the resulting object holds only view references and keeps no other state.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLotoBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot. bind casts the view it is given to ScrollView,
   * so a root of any other type fails with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Binding for an included sub-layout rather than a plain View, as are blueLock, isolationCheck,
   * systemRestored and yellowLockKeys. Reach its inner views through its own fields.
   */
  @NonNull
  public final SingleItemAdditionalLotoInfoBinding affecetdPersonLockedKcb;

  @NonNull
  public final SingleItemAdditionalLotoInfoBinding blueLock;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox cbElectrical;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbPneumatic;

  @NonNull
  public final CheckBox cbSafetyShoes;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextInputEditText etAffectedEmployeeLockNo;

  @NonNull
  public final TextInputEditText etAuthorizerEmployeeLockNo;

  @NonNull
  public final TextInputEditText etAuthorizerLockNo;

  @NonNull
  public final TextInputEditText etControlBoxNo;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etPtw;

  /**
   * Points at the root ScrollView itself, the same object getRoot returns, because bind fills it
   * by casting rootView instead of looking up a child id.
   */
  @NonNull
  public final ScrollView etSystem;

  @NonNull
  public final SingleItemAdditionalLotoInfoBinding isolationCheck;

  @NonNull
  public final SingleItemAdditionalLotoInfoBinding systemRestored;

  @NonNull
  public final TextInputLayout txtInputLayoutAffectedEmployeeLockNo;

  @NonNull
  public final TextInputLayout txtInputLayoutAuthorizerEmployeeLockNo;

  @NonNull
  public final TextInputLayout txtInputLayoutAuthorizerLockNo;

  @NonNull
  public final TextInputLayout txtInputLayoutControlBoxNo;

  @NonNull
  public final TextInputLayout txtInputLayoutDate;

  @NonNull
  public final TextInputLayout txtInputLayoutPtwNo;

  @NonNull
  public final TextInputLayout txtInputLayoutSystemRestoredAt;

  @NonNull
  public final SingleItemAdditionalLotoInfoBinding yellowLockKeys;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. The constructor itself stores the references without checking them.
   */
  private FragmentLotoBinding(@NonNull ScrollView rootView,
      @NonNull SingleItemAdditionalLotoInfoBinding affecetdPersonLockedKcb,
      @NonNull SingleItemAdditionalLotoInfoBinding blueLock, @NonNull Button btnProceed,
      @NonNull CheckBox cbElectrical, @NonNull CheckBox cbOther, @NonNull CheckBox cbPneumatic,
      @NonNull CheckBox cbSafetyShoes, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextInputEditText etAffectedEmployeeLockNo,
      @NonNull TextInputEditText etAuthorizerEmployeeLockNo,
      @NonNull TextInputEditText etAuthorizerLockNo, @NonNull TextInputEditText etControlBoxNo,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etPtw,
      @NonNull ScrollView etSystem, @NonNull SingleItemAdditionalLotoInfoBinding isolationCheck,
      @NonNull SingleItemAdditionalLotoInfoBinding systemRestored,
      @NonNull TextInputLayout txtInputLayoutAffectedEmployeeLockNo,
      @NonNull TextInputLayout txtInputLayoutAuthorizerEmployeeLockNo,
      @NonNull TextInputLayout txtInputLayoutAuthorizerLockNo,
      @NonNull TextInputLayout txtInputLayoutControlBoxNo,
      @NonNull TextInputLayout txtInputLayoutDate, @NonNull TextInputLayout txtInputLayoutPtwNo,
      @NonNull TextInputLayout txtInputLayoutSystemRestoredAt,
      @NonNull SingleItemAdditionalLotoInfoBinding yellowLockKeys) {
    this.rootView = rootView;
    this.affecetdPersonLockedKcb = affecetdPersonLockedKcb;
    this.blueLock = blueLock;
    this.btnProceed = btnProceed;
    this.cbElectrical = cbElectrical;
    this.cbOther = cbOther;
    this.cbPneumatic = cbPneumatic;
    this.cbSafetyShoes = cbSafetyShoes;
    this.constraintLayout2 = constraintLayout2;
    this.etAffectedEmployeeLockNo = etAffectedEmployeeLockNo;
    this.etAuthorizerEmployeeLockNo = etAuthorizerEmployeeLockNo;
    this.etAuthorizerLockNo = etAuthorizerLockNo;
    this.etControlBoxNo = etControlBoxNo;
    this.etDate = etDate;
    this.etPtw = etPtw;
    this.etSystem = etSystem;
    this.isolationCheck = isolationCheck;
    this.systemRestored = systemRestored;
    this.txtInputLayoutAffectedEmployeeLockNo = txtInputLayoutAffectedEmployeeLockNo;
    this.txtInputLayoutAuthorizerEmployeeLockNo = txtInputLayoutAuthorizerEmployeeLockNo;
    this.txtInputLayoutAuthorizerLockNo = txtInputLayoutAuthorizerLockNo;
    this.txtInputLayoutControlBoxNo = txtInputLayoutControlBoxNo;
    this.txtInputLayoutDate = txtInputLayoutDate;
    this.txtInputLayoutPtwNo = txtInputLayoutPtwNo;
    this.txtInputLayoutSystemRestoredAt = txtInputLayoutSystemRestoredAt;
    this.yellowLockKeys = yellowLockKeys;
  }

  /**
   * Returns the same object as etSystem.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the view will be placed in a known parent.
   */
  @NonNull
  public static FragmentLotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, while passing
    // parent still lets the inflater build layout parameters that match the parent type. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_loto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is bound whether or not it was attached, so both paths share the same
    // lookups and failure rules.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that was already inflated. Every id is searched with
   * findViewById on rootView, which covers rootView and all its descendants. Lookups run in field
   * order and stop at the first null.
   */
  @NonNull
  public static FragmentLotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path with id
    // still holding the id that failed. Only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.affecetd_person_locked_kcb;
      View affecetdPersonLockedKcb = rootView.findViewById(id);
      if (affecetdPersonLockedKcb == null) {
        break missingId;
      }
      // Each included sub-layout is wrapped as soon as it is found, so its binding exists before
      // the remaining ids are checked.
      SingleItemAdditionalLotoInfoBinding binding_affecetdPersonLockedKcb = SingleItemAdditionalLotoInfoBinding.bind(affecetdPersonLockedKcb);

      id = R.id.blue_lock;
      View blueLock = rootView.findViewById(id);
      if (blueLock == null) {
        break missingId;
      }
      SingleItemAdditionalLotoInfoBinding binding_blueLock = SingleItemAdditionalLotoInfoBinding.bind(blueLock);

      id = R.id.btn_proceed;
      // The result of findViewById is assigned directly to the typed variable, so a view with this
      // id but a different class fails here with ClassCastException.
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cb_electrical;
      CheckBox cbElectrical = rootView.findViewById(id);
      if (cbElectrical == null) {
        break missingId;
      }

      id = R.id.cb_other;
      CheckBox cbOther = rootView.findViewById(id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cb_pneumatic;
      CheckBox cbPneumatic = rootView.findViewById(id);
      if (cbPneumatic == null) {
        break missingId;
      }

      id = R.id.cb_safety_shoes;
      CheckBox cbSafetyShoes = rootView.findViewById(id);
      if (cbSafetyShoes == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.et_affected_employee_lock_no;
      TextInputEditText etAffectedEmployeeLockNo = rootView.findViewById(id);
      if (etAffectedEmployeeLockNo == null) {
        break missingId;
      }

      id = R.id.et_authorizer_employee_lock_no;
      TextInputEditText etAuthorizerEmployeeLockNo = rootView.findViewById(id);
      if (etAuthorizerEmployeeLockNo == null) {
        break missingId;
      }

      id = R.id.et_authorizer_lock_no;
      TextInputEditText etAuthorizerLockNo = rootView.findViewById(id);
      if (etAuthorizerLockNo == null) {
        break missingId;
      }

      id = R.id.et_control_box_no;
      TextInputEditText etControlBoxNo = rootView.findViewById(id);
      if (etControlBoxNo == null) {
        break missingId;
      }

      id = R.id.et_date;
      TextInputEditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_ptw;
      TextInputEditText etPtw = rootView.findViewById(id);
      if (etPtw == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is used. This field can therefore never be
      // missing, but the cast requires rootView to be a ScrollView.
      ScrollView etSystem = (ScrollView) rootView;

      id = R.id.isolation_check;
      View isolationCheck = rootView.findViewById(id);
      if (isolationCheck == null) {
        break missingId;
      }
      SingleItemAdditionalLotoInfoBinding binding_isolationCheck = SingleItemAdditionalLotoInfoBinding.bind(isolationCheck);

      id = R.id.system_restored;
      View systemRestored = rootView.findViewById(id);
      if (systemRestored == null) {
        break missingId;
      }
      SingleItemAdditionalLotoInfoBinding binding_systemRestored = SingleItemAdditionalLotoInfoBinding.bind(systemRestored);

      id = R.id.txt_input_layout_affected_employee_lock_no;
      TextInputLayout txtInputLayoutAffectedEmployeeLockNo = rootView.findViewById(id);
      if (txtInputLayoutAffectedEmployeeLockNo == null) {
        break missingId;
      }

      id = R.id.txt_input_layout_authorizer_employee_lock_no;
      TextInputLayout txtInputLayoutAuthorizerEmployeeLockNo = rootView.findViewById(id);
      if (txtInputLayoutAuthorizerEmployeeLockNo == null) {
        break missingId;
      }

      id = R.id.txt_input_layout_authorizer_lock_no;
      TextInputLayout txtInputLayoutAuthorizerLockNo = rootView.findViewById(id);
      if (txtInputLayoutAuthorizerLockNo == null) {
        break missingId;
      }

      id = R.id.txt_input_layout_control_box_no;
      TextInputLayout txtInputLayoutControlBoxNo = rootView.findViewById(id);
      if (txtInputLayoutControlBoxNo == null) {
        break missingId;
      }

      id = R.id.txt_input_layout_date;
      TextInputLayout txtInputLayoutDate = rootView.findViewById(id);
      if (txtInputLayoutDate == null) {
        break missingId;
      }

      id = R.id.txt_input_layout_ptw_no;
      TextInputLayout txtInputLayoutPtwNo = rootView.findViewById(id);
      if (txtInputLayoutPtwNo == null) {
        break missingId;
      }

      id = R.id.txt_input_layout_system_restored_at;
      TextInputLayout txtInputLayoutSystemRestoredAt = rootView.findViewById(id);
      if (txtInputLayoutSystemRestoredAt == null) {
        break missingId;
      }

      id = R.id.yellow_lock_keys;
      View yellowLockKeys = rootView.findViewById(id);
      if (yellowLockKeys == null) {
        break missingId;
      }
      SingleItemAdditionalLotoInfoBinding binding_yellowLockKeys = SingleItemAdditionalLotoInfoBinding.bind(yellowLockKeys);

      // The cast of rootView repeats the one made for etSystem, so both fields hold the same
      // object.
      return new FragmentLotoBinding((ScrollView) rootView, binding_affecetdPersonLockedKcb,
          binding_blueLock, btnProceed, cbElectrical, cbOther, cbPneumatic, cbSafetyShoes,
          constraintLayout2, etAffectedEmployeeLockNo, etAuthorizerEmployeeLockNo, etAuthorizerLockNo,
          etControlBoxNo, etDate, etPtw, etSystem, binding_isolationCheck, binding_systemRestored,
          txtInputLayoutAffectedEmployeeLockNo, txtInputLayoutAuthorizerEmployeeLockNo,
          txtInputLayoutAuthorizerLockNo, txtInputLayoutControlBoxNo, txtInputLayoutDate,
          txtInputLayoutPtwNo, txtInputLayoutSystemRestoredAt, binding_yellowLockKeys);
    }
    // Turns the numeric id into its package:type/entry name for the message. For example, if both
    // btn_proceed and et_date are absent, the message names only btn_proceed, since that lookup
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
