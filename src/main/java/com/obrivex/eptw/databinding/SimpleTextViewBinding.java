/*
 * Binds the simple_text_view layout, a ConstraintLayout holding one ImageView and one TextView,
 * into a holder with typed fields. The inflate overloads build the layout and delegate to bind,
 * which finds both children by id or throws a NullPointerException naming the first one it could
 * not find.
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

public final class SimpleTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView tvAutoComplete;

  private SimpleTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull TextView tvAutoComplete) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.tvAutoComplete = tvAutoComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned. If attachToParent is true,
    // it is added to parent by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.simple_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.tv_auto_complete;
      TextView tvAutoComplete = rootView.findViewById(id);
      if (tvAutoComplete == null) {
        break missingId;
      }

      // The lookups succeed for any view with these ids below it, but this cast then requires the
      // root itself to be a ConstraintLayout.
      return new SimpleTextViewBinding((ConstraintLayout) rootView, imageView6, tvAutoComplete);
    }
    // id still holds imageView6 if the first lookup failed, or tv_auto_complete if only the second
    // did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
