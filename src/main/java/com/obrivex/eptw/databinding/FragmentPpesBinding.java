/*
 * Collects the fragment_ppes layout's proceed button, LOTO checkbox, two radio groups, six radio
 * buttons, PPE list and two text labels into one object. Inflation goes through inflate and then
 * bind. bind finds each view by id beneath the root and either builds the binding with all
 * fourteen of them or throws NullPointerException naming the first missing id. The binding holds
 * only references: checkbox and radio selection state lives in the views themselves, so reading it
 * through these fields reflects what the screen currently shows.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

/**
 * Fields are public and final, so callers read views directly; there are no setters, and an
 * instance never switches to another view tree.
 */
public final class FragmentPpesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox cbLotoRequired;

  @NonNull
  public final ConstraintLayout constraintLayoutNotForFoods;

  /**
   * A RadioGroup, as is rbSafetyGuard; the six RadioButton fields are each looked up by their own
   * id, so reaching a button does not go through any group.
   */
  @NonNull
  public final RadioGroup rbLotoNotRequired;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNotNeeded;

  @NonNull
  public final RadioGroup rbSafetyGuard;

  @NonNull
  public final RadioButton rbSafetyGuardNo;

  @NonNull
  public final RadioButton rbSafetyGuardNotNeeded;

  @NonNull
  public final RadioButton rbSafetyGuardYes;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView recyclerViewPpe;

  @NonNull
  public final TextView txtLotoNotRequired;

  @NonNull
  public final TextView txtSafetyRemoved;

  /**
   * Arguments arrive in the order bind resolved them; because several parameters share a type,
   * swapping two RadioButton arguments would still compile and bind each field to the wrong view.
   */
  private FragmentPpesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnProceed,
      @NonNull CheckBox cbLotoRequired, @NonNull ConstraintLayout constraintLayoutNotForFoods,
      @NonNull RadioGroup rbLotoNotRequired, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbNotNeeded, @NonNull RadioGroup rbSafetyGuard,
      @NonNull RadioButton rbSafetyGuardNo, @NonNull RadioButton rbSafetyGuardNotNeeded,
      @NonNull RadioButton rbSafetyGuardYes, @NonNull RadioButton rbYes,
      @NonNull RecyclerView recyclerViewPpe, @NonNull TextView txtLotoNotRequired,
      @NonNull TextView txtSafetyRemoved) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cbLotoRequired = cbLotoRequired;
    this.constraintLayoutNotForFoods = constraintLayoutNotForFoods;
    this.rbLotoNotRequired = rbLotoNotRequired;
    this.rbNo = rbNo;
    this.rbNotNeeded = rbNotNeeded;
    this.rbSafetyGuard = rbSafetyGuard;
    this.rbSafetyGuardNo = rbSafetyGuardNo;
    this.rbSafetyGuardNotNeeded = rbSafetyGuardNotNeeded;
    this.rbSafetyGuardYes = rbSafetyGuardYes;
    this.rbYes = rbYes;
    this.recyclerViewPpe = recyclerViewPpe;
    this.txtLotoNotRequired = txtLotoNotRequired;
    this.txtSafetyRemoved = txtSafetyRemoved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind was given, typed as ConstraintLayout so layout methods need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentPpesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the root layout parameters suited to
   * parent but still returns the root itself, which bind requires; attachToParent then decides
   * whether the root is added.
   */
  @NonNull
  public static FragmentPpesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ppes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPpesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Lookups run in field-name order, so with several views missing the message names the first
    // in that order. For example, losing both rb_no and rb_yes reports "com.obrivex.eptw:id/rb_no".
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cb_loto_required;
      CheckBox cbLotoRequired = rootView.findViewById(id);
      if (cbLotoRequired == null) {
        break missingId;
      }

      id = R.id.constraint_layout_not_for_foods;
      ConstraintLayout constraintLayoutNotForFoods = rootView.findViewById(id);
      if (constraintLayoutNotForFoods == null) {
        break missingId;
      }

      id = R.id.rb_loto_not_required;
      // Because the result is assigned to a RadioGroup, a view of another class under this id
      // throws ClassCastException here instead of producing the missing-view error.
      RadioGroup rbLotoNotRequired = rootView.findViewById(id);
      if (rbLotoNotRequired == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_not_needed;
      RadioButton rbNotNeeded = rootView.findViewById(id);
      if (rbNotNeeded == null) {
        break missingId;
      }

      id = R.id.rb_safety_guard;
      RadioGroup rbSafetyGuard = rootView.findViewById(id);
      if (rbSafetyGuard == null) {
        break missingId;
      }

      id = R.id.rb_safety_guard_no;
      RadioButton rbSafetyGuardNo = rootView.findViewById(id);
      if (rbSafetyGuardNo == null) {
        break missingId;
      }

      id = R.id.rb_safety_guard_not_needed;
      RadioButton rbSafetyGuardNotNeeded = rootView.findViewById(id);
      if (rbSafetyGuardNotNeeded == null) {
        break missingId;
      }

      id = R.id.rb_safety_guard_yes;
      RadioButton rbSafetyGuardYes = rootView.findViewById(id);
      if (rbSafetyGuardYes == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.recyclerView_ppe;
      RecyclerView recyclerViewPpe = rootView.findViewById(id);
      if (recyclerViewPpe == null) {
        break missingId;
      }

      id = R.id.txt_loto_not_required;
      TextView txtLotoNotRequired = rootView.findViewById(id);
      if (txtLotoNotRequired == null) {
        break missingId;
      }

      id = R.id.txt_safety_removed;
      TextView txtSafetyRemoved = rootView.findViewById(id);
      if (txtSafetyRemoved == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only now, after all lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentPpesBinding((ConstraintLayout) rootView, btnProceed, cbLotoRequired,
          constraintLayoutNotForFoods, rbLotoNotRequired, rbNo, rbNotNeeded, rbSafetyGuard,
          rbSafetyGuardNo, rbSafetyGuardNotNeeded, rbSafetyGuardYes, rbYes, recyclerViewPpe,
          txtLotoNotRequired, txtSafetyRemoved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName needs id to be a real resource id, which holds because id is only ever set
    // to one of the R.id values above before any break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
