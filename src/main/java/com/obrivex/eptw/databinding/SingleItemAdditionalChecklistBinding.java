/*
 * Binds the single_item_additional_checklist layout into a holder of typed views: an EditText, a
 * RadioGroup with three RadioButtons, and a TextView, all under a MaterialCardView root. inflate
 * creates the layout and delegates to bind, which finds the six children by id and either returns
 * a fully populated holder or throws a NullPointerException that names the first absent id.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

public final class SingleItemAdditionalChecklistBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText edtFill;

  /**
   * The rb_no, rb_not_needed and rb_yes buttons are each looked up on their own by id. The code
   * does not check that they are children of this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbNotNeeded;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView txtAdditionalChecklist;

  private SingleItemAdditionalChecklistBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText edtFill, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbNotNeeded, @NonNull RadioButton rbYes,
      @NonNull TextView txtAdditionalChecklist) {
    this.rootView = rootView;
    this.edtFill = edtFill;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbNotNeeded = rbNotNeeded;
    this.rbYes = rbYes;
    this.txtAdditionalChecklist = txtAdditionalChecklist;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemAdditionalChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemAdditionalChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the layout take its params from parent, yet
    // keeps the returned view as the card itself.
    View root = inflater.inflate(R.layout.single_item_additional_checklist, parent, false);
    // attachToParent with a null parent makes addView throw a NullPointerException, so a parent is
    // required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemAdditionalChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups (edt_fill, radio_group, rb_no, rb_not_needed, rb_yes,
    // txt_additional_checklist) decides which id is reported when several are absent.
    missingId: {
      id = R.id.edt_fill;
      EditText edtFill = rootView.findViewById(id);
      if (edtFill == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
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

      id = R.id.rb_yes;
      RadioButton rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.txt_additional_checklist;
      TextView txtAdditionalChecklist = rootView.findViewById(id);
      if (txtAdditionalChecklist == null) {
        break missingId;
      }

      // The card cast is the last check, so a root of another type with all six ids still fails
      // here with ClassCastException.
      return new SingleItemAdditionalChecklistBinding((MaterialCardView) rootView, edtFill,
          radioGroup, rbNo, rbNotNeeded, rbYes, txtAdditionalChecklist);
    }
    // For example, a view that has all the other ids but lacks rb_not_needed gets a message naming
    // rb_not_needed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
