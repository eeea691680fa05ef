/*
 * Holds a message input and a fixed text view of one card layout, located once by bind after
 * inflate has built the tree from the layout resource. bind throws NullPointerException naming the
 * first absent id, and getRoot returns the card for placing in a container.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

public final class SingleItemMeetingMinutesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText editTextMessage;

  /**
   * Required even though it is not an input; bind throws if the layout lacks the staticView id.
   */
  @NonNull
  public final TextView staticView;

  private SingleItemMeetingMinutesBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText editTextMessage, @NonNull TextView staticView) {
    this.rootView = rootView;
    this.editTextMessage = editTextMessage;
    this.staticView = staticView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemMeetingMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemMeetingMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. The addView below attaches the view
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_item_meeting_minutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemMeetingMinutesBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.editTextMessage;
      EditText editTextMessage = rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.staticView;
      TextView staticView = rootView.findViewById(id);
      if (staticView == null) {
        break missingId;
      }

      // The cast assumes a MaterialCardView root and throws ClassCastException otherwise.
      return new SingleItemMeetingMinutesBinding((MaterialCardView) rootView, editTextMessage,
          staticView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
