/*
 * Binds the fragment_pending layout's progress bar and pending-permits list to fields, following
 * the same inflate-then-bind path as the other binding classes here. Either inflate overload
 * inflates the layout and calls bind, which looks up both views by id under the root and throws
 * NullPointerException naming the first one missing. A returned instance therefore always holds
 * both views, and its root is a ConstraintLayout.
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

public final class FragmentPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPendingWorkPermits;

  private FragmentPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewPendingWorkPermits) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewPendingWorkPermits = recyclerViewPendingWorkPermits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added to it after inflation
   * and before the lookups run.
   */
  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_pending_work_permits;
      RecyclerView recyclerViewPendingWorkPermits = rootView.findViewById(id);
      if (recyclerViewPendingWorkPermits == null) {
        break missingId;
      }

      // Only progressBar and the list are checked; any other views in the layout stay reachable
      // through getRoot but get no field of their own.
      return new FragmentPendingBinding((ConstraintLayout) rootView, progressBar,
          recyclerViewPendingWorkPermits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
