/*
 * Binds the area_text_view layout, whose root is itself a TextView, so one view is held under two
 * names. inflate builds the view and hands it to bind, which rejects null and casts the root.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class AreaTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAutoComplete;

  private AreaTextViewBinding(@NonNull TextView rootView, @NonNull TextView tvAutoComplete) {
    this.rootView = rootView;
    this.tvAutoComplete = tvAutoComplete;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by hand below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.area_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException; tvAutoComplete and
    // getRoot() return the same object.
    TextView tvAutoComplete = (TextView) rootView;

    return new AreaTextViewBinding((TextView) rootView, tvAutoComplete);
  }
}
