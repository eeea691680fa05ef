/*
 * Binds three views of the fragment_watchman layout, whose root is a ConstraintLayout rather than
 * a ScrollView. The two inflate overloads feed bind, which looks up et_worker_name2, textView11
 * and textView12 in that order. It either builds the binding or throws a NullPointerException
 * naming the first id not found.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class FragmentWatchmanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWorkerName2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Private, so callers must go through bind, which rejects any null view before calling here.
   */
  private FragmentWatchmanBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWorkerName2, @NonNull TextView textView11, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.etWorkerName2 = etWorkerName2;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to LayoutInflater. When attachToParent is true, the root is
   * added with addView, which requires a non-null parent.
   */
  @NonNull
  public static FragmentWatchmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watchman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to ConstraintLayout only after all three lookups succeed. Binding a view whose
   * root has another type fails with ClassCastException.
   */
  @NonNull
  public static FragmentWatchmanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.et_worker_name2;
      EditText etWorkerName2 = rootView.findViewById(id);
      if (etWorkerName2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      return new FragmentWatchmanBinding((ConstraintLayout) rootView, etWorkerName2, textView11,
          textView12);
    }
    // With textView11 missing, for example, id still holds that id, and the message ends in
    // id/textView11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
