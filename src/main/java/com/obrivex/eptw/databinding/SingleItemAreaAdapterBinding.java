/*
 * Wraps the single_item_area_adapter layout, a ConstraintLayout root with a single TextView, in a
 * typed holder. The inflate overloads build the view and call bind, which looks up the text view
 * and either returns the holder or throws a NullPointerException naming the absent id.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class SingleItemAreaAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  private SingleItemAreaAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemAreaAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemAreaAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this method returns the layout root. When attaching,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.single_item_area_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemAreaAdapterBinding bind(@NonNull View rootView) {
    // With only one child to find, the check is a plain if rather than a labeled block.
    int id = R.id.textView;
    TextView textView = rootView.findViewById(id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to ConstraintLayout runs after the lookup, so a root of another class holding a
    // textView id fails here with ClassCastException.
    return new SingleItemAreaAdapterBinding((ConstraintLayout) rootView, textView);
  }
}
