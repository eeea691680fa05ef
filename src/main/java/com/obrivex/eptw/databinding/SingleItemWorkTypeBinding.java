/*
 * Binds a work type card whose one required child is the work type name text view. inflate builds
 * single_item_work_type and hands its root to bind, which throws a NullPointerException naming the
 * id if that text view is absent.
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
import com.google.android.material.card.MaterialCardView;

public final class SingleItemWorkTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView txtViewWorkTypeName;

  private SingleItemWorkTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView txtViewWorkTypeName) {
    this.rootView = rootView;
    this.txtViewWorkTypeName = txtViewWorkTypeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemWorkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, and attaching happens below, so bind always
    // sees the card root and not the parent.
    View root = inflater.inflate(R.layout.single_item_work_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemWorkTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txtView_work_type_name;
      TextView txtViewWorkTypeName = (TextView) rootView.findViewById(id);
      if (txtViewWorkTypeName == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new SingleItemWorkTypeBinding((MaterialCardView) rootView, txtViewWorkTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
