/*
 * Collects typed references to the dialog_in_review_fragment layout: a close ImageView, four
 * ConstraintLayouts, four MaterialCardViews and five TextViews under a ConstraintLayout root. Both
 * inflate overloads go through bind, which looks up all fourteen children in declaration order and
 * builds the binding only if each exists; the first missing id is reported in a
 * NullPointerException. The child fields are public and final, so callers read views directly but
 * cannot swap them after binding.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogInReviewFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout constraintLayoutInstructions;

  @NonNull
  public final ConstraintLayout constraintLayoutMinutes;

  @NonNull
  public final ConstraintLayout constraintLayoutResume;

  @NonNull
  public final ConstraintLayout constraintLayoutSignature;

  @NonNull
  public final MaterialCardView materialCardViewInstructions;

  @NonNull
  public final MaterialCardView materialCardViewMinutes;

  @NonNull
  public final MaterialCardView materialCardViewResume;

  @NonNull
  public final MaterialCardView materialCardViewSignature;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView19;

  /**
   * Field names follow the layout ids with underscores removed, so R.id.txt_to is read through
   * txtTo.
   */
  @NonNull
  public final TextView txtTo;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private DialogInReviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout constraintLayoutInstructions,
      @NonNull ConstraintLayout constraintLayoutMinutes,
      @NonNull ConstraintLayout constraintLayoutResume,
      @NonNull ConstraintLayout constraintLayoutSignature,
      @NonNull MaterialCardView materialCardViewInstructions,
      @NonNull MaterialCardView materialCardViewMinutes,
      @NonNull MaterialCardView materialCardViewResume,
      @NonNull MaterialCardView materialCardViewSignature, @NonNull TextView textView,
      @NonNull TextView textView119, @NonNull TextView textView120, @NonNull TextView textView19,
      @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayoutInstructions = constraintLayoutInstructions;
    this.constraintLayoutMinutes = constraintLayoutMinutes;
    this.constraintLayoutResume = constraintLayoutResume;
    this.constraintLayoutSignature = constraintLayoutSignature;
    this.materialCardViewInstructions = materialCardViewInstructions;
    this.materialCardViewMinutes = materialCardViewMinutes;
    this.materialCardViewResume = materialCardViewResume;
    this.materialCardViewSignature = materialCardViewSignature;
    this.textView = textView;
    this.textView119 = textView119;
    this.textView120 = textView120;
    this.textView19 = textView19;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root gets no container-derived layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the parent still shapes the layout parameters,
    // and the view is added explicitly next.
    View root = inflater.inflate(R.layout.dialog_in_review_fragment, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInReviewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block with id still set, so the code after it knows
    // which view was missing.
    missingId: {
      // Lookups run in field order; if both btn_close and txt_to were missing, only btn_close
      // would be reported, since the first break ends the block.
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout_instructions;
      ConstraintLayout constraintLayoutInstructions = rootView.findViewById(id);
      if (constraintLayoutInstructions == null) {
        break missingId;
      }

      id = R.id.constraintLayout_minutes;
      ConstraintLayout constraintLayoutMinutes = rootView.findViewById(id);
      if (constraintLayoutMinutes == null) {
        break missingId;
      }

      id = R.id.constraintLayout_resume;
      ConstraintLayout constraintLayoutResume = rootView.findViewById(id);
      if (constraintLayoutResume == null) {
        break missingId;
      }

      id = R.id.constraintLayout_signature;
      ConstraintLayout constraintLayoutSignature = rootView.findViewById(id);
      if (constraintLayoutSignature == null) {
        break missingId;
      }

      id = R.id.materialCardView_instructions;
      MaterialCardView materialCardViewInstructions = rootView.findViewById(id);
      if (materialCardViewInstructions == null) {
        break missingId;
      }

      id = R.id.materialCardView_minutes;
      MaterialCardView materialCardViewMinutes = rootView.findViewById(id);
      if (materialCardViewMinutes == null) {
        break missingId;
      }

      id = R.id.materialCardView_resume;
      MaterialCardView materialCardViewResume = rootView.findViewById(id);
      if (materialCardViewResume == null) {
        break missingId;
      }

      id = R.id.materialCardView_signature;
      MaterialCardView materialCardViewSignature = rootView.findViewById(id);
      if (materialCardViewSignature == null) {
        break missingId;
      }

      // Example: if this lookup returns null, id stays R.id.textView after nine successful
      // lookups, and the message names that id.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = rootView.findViewById(id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = rootView.findViewById(id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.txt_to;
      TextView txtTo = rootView.findViewById(id);
      if (txtTo == null) {
        break missingId;
      }

      // Every local is non-null here; a root that is not a ConstraintLayout throws
      // ClassCastException instead of giving a binding.
      return new DialogInReviewFragmentBinding((ConstraintLayout) rootView, btnClose,
          constraintLayoutInstructions, constraintLayoutMinutes, constraintLayoutResume,
          constraintLayoutSignature, materialCardViewInstructions, materialCardViewMinutes,
          materialCardViewResume, materialCardViewSignature, textView, textView119, textView120,
          textView19, txtTo);
    }
    // getResourceName converts the numeric id into its package-qualified resource name so the
    // exception names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
