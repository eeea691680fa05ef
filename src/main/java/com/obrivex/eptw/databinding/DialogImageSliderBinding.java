/*
 * Binds the dialog_image_slider layout, exposing a SliderView from the autoimageslider library and
 * a ProgressBar under a ConstraintLayout root. inflate hands the new view to bind, which looks up
 * both children by id and throws, naming the first one missing.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.smarteist.autoimageslider.SliderView;

public final class DialogImageSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ProgressBar progressBarSlider;

  private DialogImageSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderView imageSlider, @NonNull ProgressBar progressBarSlider) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.progressBarSlider = progressBarSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout parameters here; the view is added to it below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, so the
    // failure message after it can name it.
    missingId: {
      id = R.id.imageSlider;
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.progressBar_slider;
      ProgressBar progressBarSlider = rootView.findViewById(id);
      if (progressBarSlider == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast assumes the layout root is a
      // ConstraintLayout.
      return new DialogImageSliderBinding((ConstraintLayout) rootView, imageSlider,
          progressBarSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
