/*
 * Binds the fragment_cancellation layout, exposing an authorizer ConstraintLayout and
 * MaterialCardView, a CircleImageView for a profile picture, an EditText for special instructions
 * and two TextViews. inflate produces the view tree and passes it to bind. bind is the only path
 * to the private constructor, so a returned binding has all six child references set. Code that
 * needs the entered instructions reads etSpecialInstructions directly; the binding holds no text
 * of its own.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id under R.id.authorizer_layout, separate from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout authorizerLayout;

  @NonNull
  public final EditText etSpecialInstructions;

  @NonNull
  public final MaterialCardView materialCardViewAuthorizer;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textViewNew;

  private FragmentCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorizerLayout, @NonNull EditText etSpecialInstructions,
      @NonNull MaterialCardView materialCardViewAuthorizer, @NonNull CircleImageView profileImage,
      @NonNull TextView textView24, @NonNull TextView textViewNew) {
    this.rootView = rootView;
    this.authorizerLayout = authorizerLayout;
    this.etSpecialInstructions = etSpecialInstructions;
    this.materialCardViewAuthorizer = materialCardViewAuthorizer;
    this.profileImage = profileImage;
    this.textView24 = textView24;
    this.textViewNew = textViewNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; attaching is done by
    // addView below, which throws when the parent is null.
    View root = inflater.inflate(R.layout.fragment_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Children are checked in this order. With profile_image absent, the lookups stop there,
    // textView24 and textView_new are never searched, and the message names profile_image.
    missingId: {
      id = R.id.authorizer_layout;
      ConstraintLayout authorizerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (authorizerLayout == null) {
        break missingId;
      }

      id = R.id.et_special_instructions;
      EditText etSpecialInstructions = (EditText) rootView.findViewById(id);
      if (etSpecialInstructions == null) {
        break missingId;
      }

      id = R.id.materialCardView_authorizer;
      // The cast throws ClassCastException if the view with this id is not a MaterialCardView, a
      // case the missing-view message does not cover.
      MaterialCardView materialCardViewAuthorizer = (MaterialCardView) rootView.findViewById(id);
      if (materialCardViewAuthorizer == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = (CircleImageView) rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = (TextView) rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView_new;
      TextView textViewNew = (TextView) rootView.findViewById(id);
      if (textViewNew == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a ConstraintLayout; otherwise bind
      // throws ClassCastException instead of returning.
      return new FragmentCancellationBinding((ConstraintLayout) rootView, authorizerLayout,
          etSpecialInstructions, materialCardViewAuthorizer, profileImage, textView24, textViewNew);
    }
    // id keeps the value of the lookup that broke out; getResourceName renders it as
    // package:id/name, for example ending in id/textView24 when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
