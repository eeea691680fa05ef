/*
 * Holds typed references to the fourteen child views of the delete layout plus its
 * ConstraintLayout root. inflate builds the view tree and hands it to bind; bind looks up each
 * child in a fixed order and either constructs the binding or throws, naming the first id not
 * found. The child fields are public and final, set once in the private constructor, so a binding
 * always reflects the tree it was made from.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class DeleteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView81;

  @NonNull
  public final TextView startDateDate;

  @NonNull
  public final TextView startDateDay;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView toDateDate;

  @NonNull
  public final TextView toDateDay;

  @NonNull
  public final TextView toDateTime;

  @NonNull
  public final ConstraintLayout txtFrom;

  @NonNull
  public final ConstraintLayout txtTo;

  private DeleteBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline21, @NonNull ImageView imageView8,
      @NonNull ImageView imageView81, @NonNull TextView startDateDate,
      @NonNull TextView startDateDay, @NonNull TextView startDateTime, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView toDateDate, @NonNull TextView toDateDay,
      @NonNull TextView toDateTime, @NonNull ConstraintLayout txtFrom,
      @NonNull ConstraintLayout txtTo) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline21 = guideline21;
    this.imageView8 = imageView8;
    this.imageView81 = imageView81;
    this.startDateDate = startDateDate;
    this.startDateDay = startDateDay;
    this.startDateTime = startDateTime;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.toDateDate = toDateDate;
    this.toDateDay = toDateDay;
    this.toDateTime = toDateTime;
    this.txtFrom = txtFrom;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the inflated root gets no container layout parameters
   * and stays detached.
   */
  @NonNull
  public static DeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters suited
    // to that parent without adding the view; the add is done explicitly below so both paths end
    // in bind.
    View root = inflater.inflate(R.layout.delete, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path,
    // while id, declared outside, still holds the id that failed.
    missingId: {
      // Each id is stored before its lookup; reordering these steps changes which id the exception
      // reports when several are missing.
      id = R.id.guideline2;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = rootView.findViewById(id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView81;
      ImageView imageView81 = rootView.findViewById(id);
      if (imageView81 == null) {
        break missingId;
      }

      id = R.id.startDate_date;
      TextView startDateDate = rootView.findViewById(id);
      if (startDateDate == null) {
        break missingId;
      }

      id = R.id.startDate_day;
      TextView startDateDay = rootView.findViewById(id);
      if (startDateDay == null) {
        break missingId;
      }

      id = R.id.startDate_time;
      TextView startDateTime = rootView.findViewById(id);
      if (startDateTime == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.toDate_date;
      TextView toDateDate = rootView.findViewById(id);
      if (toDateDate == null) {
        break missingId;
      }

      id = R.id.toDate_day;
      TextView toDateDay = rootView.findViewById(id);
      if (toDateDay == null) {
        break missingId;
      }

      id = R.id.toDate_time;
      TextView toDateTime = rootView.findViewById(id);
      if (toDateTime == null) {
        break missingId;
      }

      id = R.id.txt_From;
      ConstraintLayout txtFrom = rootView.findViewById(id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txt_to;
      ConstraintLayout txtTo = rootView.findViewById(id);
      if (txtTo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is of another type.
      return new DeleteBinding((ConstraintLayout) rootView, guideline2, guideline21, imageView8,
          imageView81, startDateDate, startDateDay, startDateTime, textView17, textView18,
          toDateDate, toDateDay, toDateTime, txtFrom, txtTo);
    }
    // This point is reached only through a break; getResourceName turns the numeric id into a
    // readable name such as com.obrivex.eptw:id/guideline2.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if textView17 is absent but the eight views checked before it exist, id holds
    // R.id.textView17 at the break and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
