/*
 * Binds one observation card layout and keeps each child in a public final field. The children are
 * a tag image, text views for area, type, date, creator and a title or comment, a department
 * container and two guidelines. inflate creates the view tree from the layout resource and
 * delegates to bind. bind finds all ten child views by id, stops at the first missing one, and
 * otherwise calls the private constructor. Callers set texts and images through the fields and add
 * getRoot, the outer card, to their container.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

public final class SingleItemHseObservationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout departmentLayout;

  /**
   * Guidelines are ConstraintLayout positioning helpers with no drawn content, yet bind still
   * requires them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView imgTag;

  @NonNull
  public final TextView txtAreaName;

  @NonNull
  public final TextView txtCreated;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitleComment;

  @NonNull
  public final TextView txtType;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private SingleItemHseObservationBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout departmentLayout, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull AppCompatImageView imgTag,
      @NonNull TextView txtAreaName, @NonNull TextView txtCreated, @NonNull TextView txtCreatedBy,
      @NonNull TextView txtDate, @NonNull TextView txtTitleComment, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.departmentLayout = departmentLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imgTag = imgTag;
    this.txtAreaName = txtAreaName;
    this.txtCreated = txtCreated;
    this.txtCreatedBy = txtCreatedBy;
    this.txtDate = txtDate;
    this.txtTitleComment = txtTitleComment;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemHseObservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemHseObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater does not add the view, so the parent only shapes
    // layout parameters. The explicit addView below does the attach and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_item_hse_observation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemHseObservationBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // A failed findViewById breaks out of this block and skips the return, so control reaches the
    // throw only with id set to the view that was not found.
    missingId: {
      id = R.id.departmentLayout;
      ConstraintLayout departmentLayout = rootView.findViewById(id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_tag;
      // The assignment casts the found view, so a different view type under this id throws
      // ClassCastException instead of the missing-view error.
      AppCompatImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.txt_area_name;
      TextView txtAreaName = rootView.findViewById(id);
      if (txtAreaName == null) {
        break missingId;
      }

      id = R.id.txt_created;
      TextView txtCreated = rootView.findViewById(id);
      if (txtCreated == null) {
        break missingId;
      }

      id = R.id.txt_created_by;
      TextView txtCreatedBy = rootView.findViewById(id);
      if (txtCreatedBy == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_title_comment;
      TextView txtTitleComment = rootView.findViewById(id);
      if (txtTitleComment == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a MaterialCardView.
      return new SingleItemHseObservationBinding((MaterialCardView) rootView, departmentLayout,
          guideline, guideline2, imgTag, txtAreaName, txtCreated, txtCreatedBy, txtDate,
          txtTitleComment, txtType);
    }
    // Reports the resource name, for example the txt_type entry when that is the only lookup that
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
