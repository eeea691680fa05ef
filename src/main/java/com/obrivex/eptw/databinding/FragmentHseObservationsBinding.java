/*
 * Gives typed access to the four child views of the fragment_hse_observations layout, whose root
 * is a ConstraintLayout: a progress bar, a RecyclerView, a TabLayout and a text view. inflate
 * builds the tree and passes it to bind. bind finds each view by ID in order and throws a
 * NullPointerException naming the first absent ID, otherwise returning a binding whose final
 * fields are all non-null.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.tabs.TabLayout;

/**
 * HSE观察界面
 */
public final class FragmentHseObservationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewHseObservations;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtNothing;

  private FragmentHseObservationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewHseObservations,
      @NonNull TabLayout tabLayout, @NonNull TextView txtNothing) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewHseObservations = recyclerViewHseObservations;
    this.tabLayout = tabLayout;
    this.txtNothing = txtNothing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHseObservationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHseObservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root explicitly, so the method returns the
    // layout root itself. When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hse_observations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHseObservationsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return below. id still holds the ID that was just searched,
    // so the error names that view; for example, if both tabLayout and txt_nothing are missing,
    // only tabLayout is reported.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_hse_observations;
      RecyclerView recyclerViewHseObservations = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewHseObservations == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_nothing;
      TextView txtNothing = (TextView) rootView.findViewById(id);
      if (txtNothing == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; another root class throws
      // ClassCastException even when all four children were found.
      return new FragmentHseObservationsBinding((ConstraintLayout) rootView, progressBar,
          recyclerViewHseObservations, tabLayout, txtNothing);
    }
    // getResourceName maps the failing ID to its resource name for the message, which then
    // propagates out of inflate as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
