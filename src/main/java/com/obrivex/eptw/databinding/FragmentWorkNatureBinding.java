/*
 * Binds the single RecyclerView of the fragment_work_nature layout under its ScrollView root. The
 * inflate overloads lead into bind, which builds the instance.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class FragmentWorkNatureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView recyclerViewWorkTypes;

  private FragmentWorkNatureBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView recyclerViewWorkTypes) {
    this.rootView = rootView;
    this.recyclerViewWorkTypes = recyclerViewWorkTypes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and calls addView only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentWorkNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, bind needs no labeled block and throws at once if the
   * recyclerView_workTypes id is absent. The message has the same form as in the other bindings.
   */
  @NonNull
  public static FragmentWorkNatureBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView_workTypes;
    RecyclerView recyclerViewWorkTypes = rootView.findViewById(id);
    if (recyclerViewWorkTypes == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the RecyclerView was found. A root that is not a ScrollView fails here
    // with ClassCastException.
    return new FragmentWorkNatureBinding((ScrollView) rootView, recyclerViewWorkTypes);
  }
}
