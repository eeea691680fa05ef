/*
 * Holds the two image views of a single camera or gallery item layout, one for the picture and one
 * for removing it, so callers avoid repeated lookups. inflate builds the layout and passes its
 * root to bind, which checks both ids before constructing the instance. getRoot returns the
 * ConstraintLayout root.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class SingleItemCameraImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCameraGallery;

  @NonNull
  public final ImageView removeImage;

  private SingleItemCameraImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCameraGallery, @NonNull ImageView removeImage) {
    this.rootView = rootView;
    this.imgCameraGallery = imgCameraGallery;
    this.removeImage = removeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemCameraImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemCameraImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens afterward and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_item_camera_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemCameraImageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.img_camera_gallery;
      ImageView imgCameraGallery = rootView.findViewById(id);
      if (imgCameraGallery == null) {
        break missingId;
      }

      id = R.id.remove_image;
      ImageView removeImage = rootView.findViewById(id);
      if (removeImage == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new SingleItemCameraImageBinding((ConstraintLayout) rootView, imgCameraGallery,
          removeImage);
    }
    // id still holds the id of the failed lookup, converted here to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
