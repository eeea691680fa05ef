/*
 * Binds one card with an image, a name text and an inner ConstraintLayout, and exposes the card
 * itself twice: as the private root returned by getRoot and as the public root field. inflate
 * builds the card from the layout resource and calls bind. bind looks up the three children by id
 * and casts the root itself rather than searching for it.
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

public final class SingleItemPpeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutPpe;

  @NonNull
  public final ImageView imgViewPpe;

  /**
   * Refers to the same object as rootView; bind passes one variable to both constructor
   * parameters.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView txtPpeName;

  private SingleItemPpeBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayoutPpe, @NonNull ImageView imgViewPpe,
      @NonNull MaterialCardView root, @NonNull TextView txtPpeName) {
    this.rootView = rootView;
    this.constraintLayoutPpe = constraintLayoutPpe;
    this.imgViewPpe = imgViewPpe;
    this.root = root;
    this.txtPpeName = txtPpeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemPpeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemPpeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.single_item_ppe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemPpeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.constraintLayout_ppe;
      ConstraintLayout constraintLayoutPpe = rootView.findViewById(id);
      if (constraintLayoutPpe == null) {
        break missingId;
      }

      id = R.id.imgView_ppe;
      ImageView imgViewPpe = rootView.findViewById(id);
      if (imgViewPpe == null) {
        break missingId;
      }

      // No lookup is done for the card, so id is unchanged here, and a failed cast throws
      // ClassCastException rather than the missing-view exception.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.txt_ppeName;
      TextView txtPpeName = rootView.findViewById(id);
      if (txtPpeName == null) {
        break missingId;
      }

      // root fills both the rootView and the root parameters, so getRoot() and the root field
      // return the same card.
      return new SingleItemPpeBinding(root, constraintLayoutPpe, imgViewPpe, root, txtPpeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
