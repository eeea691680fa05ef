/*
 * Binds the single_item_additional_loto_info layout, a MaterialCardView with an EditText, a
 * RadioGroup, two RadioButtons and a TextView, into a holder of typed fields. inflate builds the
 * layout and hands it to bind. bind finds the five children by id and constructs the holder, or
 * throws a NullPointerException naming the first id it could not find.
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

public final class SingleItemAdditionalLotoInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText edtFill;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  /**
   * Found through the txt_additional_checklist id, the same id the checklist item binding uses for
   * its label.
   */
  @NonNull
  public final TextView txtAdditionalChecklist;

  private SingleItemAdditionalLotoInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText edtFill, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull TextView txtAdditionalChecklist) {
    this.rootView = rootView;
    this.edtFill = edtFill;
    this.radioGroup = radioGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.txtAdditionalChecklist = txtAdditionalChecklist;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemAdditionalLotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemAdditionalLotoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself. Attaching happens
    // afterward through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.single_item_additional_loto_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemAdditionalLotoInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The five ids searched here are also required by the additional checklist binding, and both
    // bindings cast the root to MaterialCardView. A view that the checklist binding accepts
    // therefore also passes this bind, with rb_not_needed simply left out.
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

      // Reached only when all five lookups have returned non-null views. The cast then requires
      // the root to be a MaterialCardView.
      return new SingleItemAdditionalLotoInfoBinding((MaterialCardView) rootView, edtFill,
          radioGroup, rbNo, rbYes, txtAdditionalChecklist);
    }
    // id holds the lookup that broke the block; for example, if rb_no is absent, rb_yes and the
    // label are never searched, and the message names rb_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
