/*
 * Gives typed access to the views of the fragment_extension layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and delegates to bind. bind finds six
 * views by ID in order, stops at the first one that is absent with a NullPointerException naming
 * it, and otherwise stores all of them through the private constructor.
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

/**
 * 延长界面
 */
public final class FragmentExtensionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private FragmentExtensionBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root detached, with no layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching, when requested, happens through
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtensionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this block with id still set to the ID just searched, so
    // the error path reports exactly that view.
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
      MaterialCardView materialCardViewAuthorizer = (MaterialCardView) rootView.findViewById(id);
      if (materialCardViewAuthorizer == null) {
        break missingId;
      }

      // The same ID name appears in the energizing layout, but the lookup is scoped to this root,
      // so each binding gets the view from its own tree.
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

      // The root cast assumes the layout's root is a ConstraintLayout. Any other root class throws
      // ClassCastException here, even though all six children were found.
      return new FragmentExtensionBinding((ConstraintLayout) rootView, authorizerLayout,
          etSpecialInstructions, materialCardViewAuthorizer, profileImage, textView24, textViewNew);
    }
    // Converts the failing ID to its resource name for the message; for example, a name ending in
    // id/textView_new if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
