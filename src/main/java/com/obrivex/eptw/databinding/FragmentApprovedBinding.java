/*
 * Binds the fragment_approved layout, exposing a progress bar and a RecyclerView for work permits,
 * both held in a ConstraintLayout root. Both inflate overloads end in bind, which finds each child
 * by id. bind throws a NullPointerException naming the first child that is missing, so a returned
 * binding always has both fields set.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class FragmentApprovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewWorkpermits;

  private FragmentApprovedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewWorkpermits) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewWorkpermits = recyclerViewWorkpermits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only borrows the parent's layout parameters. addView
    // below attaches the view when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // progressBar is looked up before recyclerViewWorkpermits, so if both are absent, only
    // progressBar is named in the exception.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewWorkpermits;
      RecyclerView recyclerViewWorkpermits = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewWorkpermits == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new FragmentApprovedBinding((ConstraintLayout) rootView, progressBar,
          recyclerViewWorkpermits);
    }
    // Every successful path returns inside the block, so control reaches here only after a break,
    // with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
