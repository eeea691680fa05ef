/*
 * Holds the image view and progress bar of one slider item layout so callers can reach both
 * without repeated lookups. inflate builds the layout and passes its root to bind. bind finds both
 * children, or throws naming the first missing id, before constructing the instance around the
 * ConstraintLayout root.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class SingleItemImageSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSlider;

  /**
   * Required like the image; a layout without progressBar3 makes bind throw rather than leaving
   * this null.
   */
  @NonNull
  public final ProgressBar progressBar3;

  private SingleItemImageSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSlider, @NonNull ProgressBar progressBar3) {
    this.rootView = rootView;
    this.imageViewSlider = imageViewSlider;
    this.progressBar3 = progressBar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView call below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.single_item_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemImageSliderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.image_view_slider;
      ImageView imageViewSlider = rootView.findViewById(id);
      if (imageViewSlider == null) {
        break missingId;
      }

      // Checked second, so it is reported only when image_view_slider was found.
      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      return new SingleItemImageSliderBinding((ConstraintLayout) rootView, imageViewSlider,
          progressBar3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
