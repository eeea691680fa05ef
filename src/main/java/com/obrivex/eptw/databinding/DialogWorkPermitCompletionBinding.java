/*
 * Inflates or wraps the dialog_work_permit_completion layout and keeps typed references to four
 * views under a LinearLayout root: a MaterialCardView, two TextViews and a Button. Both inflate
 * overloads finish in bind. bind constructs the binding only after every lookup has returned a
 * view, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogWorkPermitCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView congratulationCard;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button readBtn;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all four views were found.
   */
  private DialogWorkPermitCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView congratulationCard, @NonNull TextView message,
      @NonNull Button readBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.congratulationCard = congratulationCard;
    this.message = message;
    this.readBtn = readBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkPermitCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkPermitCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; that happens only through the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_work_permit_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkPermitCompletionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is congratulation_card, message, read_btn, title. If both message and title
    // were absent, the exception would name message, the first one checked.
    missingId: {
      id = R.id.congratulation_card;
      MaterialCardView congratulationCard = rootView.findViewById(id);
      if (congratulationCard == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.read_btn;
      Button readBtn = rootView.findViewById(id);
      if (readBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogWorkPermitCompletionBinding((LinearLayout) rootView, congratulationCard,
          message, readBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
