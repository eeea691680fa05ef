/*
 * Gives typed access to the dialog_change_repair layout: a cancel ImageView, a submit Button, two
 * RadioGroups, five RadioButtons and a repairOptions container under a ConstraintLayout root. Both
 * inflate overloads end in bind, which resolves the ten child views in order and constructs the
 * binding only if all exist, otherwise throwing with the first missing id. The binding only holds
 * references; listeners and checked state are left to the caller.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class DialogChangeRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RadioButton radioButtonAdminChange;

  @NonNull
  public final RadioButton radioButtonChange;

  @NonNull
  public final RadioButton radioButtonHhp;

  @NonNull
  public final RadioButton radioButtonLho;

  @NonNull
  public final RadioButton radioButtonRepair;

  /**
   * These are only references; which RadioButtons sit in which group is decided by the layout, not
   * here.
   */
  @NonNull
  public final RadioGroup radioGroupChangeRepair;

  @NonNull
  public final RadioGroup radioGroupRepair;

  @NonNull
  public final ConstraintLayout repairOptions;

  private DialogChangeRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull Button btnSubmit,
      @NonNull RadioButton radioButtonAdminChange, @NonNull RadioButton radioButtonChange,
      @NonNull RadioButton radioButtonHhp, @NonNull RadioButton radioButtonLho,
      @NonNull RadioButton radioButtonRepair, @NonNull RadioGroup radioGroupChangeRepair,
      @NonNull RadioGroup radioGroupRepair, @NonNull ConstraintLayout repairOptions) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.radioButtonAdminChange = radioButtonAdminChange;
    this.radioButtonChange = radioButtonChange;
    this.radioButtonHhp = radioButtonHhp;
    this.radioButtonLho = radioButtonLho;
    this.radioButtonRepair = radioButtonRepair;
    this.radioGroupChangeRepair = radioGroupChangeRepair;
    this.radioGroupRepair = radioGroupRepair;
    this.repairOptions = repairOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, goes through parent.addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_change_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRepairBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes id before it runs, so after a break the throw below can name the view
    // that was missing.
    missingId: {
      // The order of these lookups fixes which id is reported when more than one view is missing;
      // btn_cancel is checked first.
      id = R.id.btn_cancel;
      // findViewById's generic result is assigned straight to the field type, so a view of another
      // class under this id fails with ClassCastException rather than the missing-id error.
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.radioButton_admin_change;
      RadioButton radioButtonAdminChange = rootView.findViewById(id);
      if (radioButtonAdminChange == null) {
        break missingId;
      }

      id = R.id.radioButton_change;
      RadioButton radioButtonChange = rootView.findViewById(id);
      if (radioButtonChange == null) {
        break missingId;
      }

      id = R.id.radioButton_hhp;
      RadioButton radioButtonHhp = rootView.findViewById(id);
      if (radioButtonHhp == null) {
        break missingId;
      }

      id = R.id.radioButton_lho;
      RadioButton radioButtonLho = rootView.findViewById(id);
      if (radioButtonLho == null) {
        break missingId;
      }

      id = R.id.radioButton_repair;
      RadioButton radioButtonRepair = rootView.findViewById(id);
      if (radioButtonRepair == null) {
        break missingId;
      }

      id = R.id.radioGroup_change_repair;
      RadioGroup radioGroupChangeRepair = rootView.findViewById(id);
      if (radioGroupChangeRepair == null) {
        break missingId;
      }

      id = R.id.radioGroup_repair;
      RadioGroup radioGroupRepair = rootView.findViewById(id);
      if (radioGroupRepair == null) {
        break missingId;
      }

      id = R.id.repair_options;
      ConstraintLayout repairOptions = rootView.findViewById(id);
      if (repairOptions == null) {
        break missingId;
      }

      // All ten references are non-null here, matching the @NonNull fields; rootView must itself
      // be a ConstraintLayout for this cast.
      return new DialogChangeRepairBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          radioButtonAdminChange, radioButtonChange, radioButtonHhp, radioButtonLho,
          radioButtonRepair, radioGroupChangeRepair, radioGroupRepair, repairOptions);
    }
    // Example: with radioGroup_repair absent, the eight checks before it pass, id equals
    // R.id.radioGroup_repair, and getResourceName turns it into the qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
