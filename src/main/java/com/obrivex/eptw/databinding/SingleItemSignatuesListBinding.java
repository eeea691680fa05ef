/*
 * Binds one signature list card: it inflates the single_item_signatues_list layout, or takes a
 * view already inflated, and finds five required child views by id under the card root. Both
 * inflate overloads end in bind, and bind alone calls the private constructor, so every instance
 * has all of its fields non-null. Lookups run in a fixed order, and the first id that cannot be
 * found ends the search with a NullPointerException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleItemSignatuesListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout constraintLayoutSignatureScreen;

  /**
   * This is the same object as rootView, because bind casts the root view itself instead of
   * searching for a child, so root and getRoot() return one card.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView showPdf;

  @NonNull
  public final TextView txtDesignation;

  @NonNull
  public final TextView txtName;

  private SingleItemSignatuesListBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView circleImageView,
      @NonNull ConstraintLayout constraintLayoutSignatureScreen, @NonNull MaterialCardView root,
      @NonNull ImageView showPdf, @NonNull TextView txtDesignation, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.constraintLayoutSignatureScreen = constraintLayoutSignatureScreen;
    this.root = root;
    this.showPdf = showPdf;
    this.txtDesignation = txtDesignation;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemSignatuesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemSignatuesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A parent, when given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.single_item_signatues_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemSignatuesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = (CircleImageView) rootView.findViewById(id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout_signatureScreen;
      ConstraintLayout constraintLayoutSignatureScreen = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutSignatureScreen == null) {
        break missingId;
      }

      // The root is not looked up by id. A layout whose root is not a MaterialCardView fails here
      // with ClassCastException instead of the missing-view error.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.show_pdf;
      ImageView showPdf = (ImageView) rootView.findViewById(id);
      if (showPdf == null) {
        break missingId;
      }

      id = R.id.txt_designation;
      TextView txtDesignation = (TextView) rootView.findViewById(id);
      if (txtDesignation == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new SingleItemSignatuesListBinding((MaterialCardView) rootView, circleImageView,
          constraintLayoutSignatureScreen, root, showPdf, txtDesignation, txtName);
    }
    // id still holds the value whose lookup returned null, and no view after it was checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
