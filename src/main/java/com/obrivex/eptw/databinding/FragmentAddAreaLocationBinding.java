/*
 * Inflates or wraps the fragment_add_area_location layout and holds typed references to thirteen
 * of its views under a ScrollView root, among them a Spinner, a ProgressBar and several TextViews.
 * Both inflate overloads pass the new root to bind, and bind can also be called on a view inflated
 * elsewhere. bind checks each ID in a fixed order. It either returns a binding with every field
 * non-null or throws a NullPointerException naming the first ID it could not find.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAddAreaLocationBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout departmentOldLayout;

  @NonNull
  public final MaterialCardView materialCardViewAddLocation;

  /**
   * Like every field here, this is assigned once and never reassigned. It keeps pointing at the
   * view found in the tree given to bind, even if that tree is later detached.
   */
  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final Spinner spAreas;

  @NonNull
  public final TextView textViewOld;

  @NonNull
  public final TextView txtAccuracy;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public final TextView txtNothing;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleArea;

  /**
   * Private; the only caller is bind, once all thirteen lookups have succeeded.
   */
  private FragmentAddAreaLocationBinding(@NonNull ScrollView rootView, @NonNull Button btnUpdate,
      @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout departmentOldLayout,
      @NonNull MaterialCardView materialCardViewAddLocation, @NonNull ProgressBar prgBar,
      @NonNull Spinner spAreas, @NonNull TextView textViewOld, @NonNull TextView txtAccuracy,
      @NonNull TextView txtLat, @NonNull TextView txtLong, @NonNull TextView txtNothing,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleArea) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.constraintLayout7 = constraintLayout7;
    this.departmentOldLayout = departmentOldLayout;
    this.materialCardViewAddLocation = materialCardViewAddLocation;
    this.prgBar = prgBar;
    this.spAreas = spAreas;
    this.textViewOld = textViewOld;
    this.txtAccuracy = txtAccuracy;
    this.txtLat = txtLat;
    this.txtLong = txtLong;
    this.txtNothing = txtNothing;
    this.txtTitle = txtTitle;
    this.txtTitleArea = txtTitleArea;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAreaLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAreaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater only uses the parent for layout params;
    // adding to the parent is handled by the check below.
    View root = inflater.inflate(R.layout.fragment_add_area_location, parent, false);
    // A true attachToParent requires a non-null parent, as addView is invoked on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAreaLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one shared exit: any null lookup breaks out and skips the return,
    // and id keeps the ID that failed.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.department_old_layout;
      ConstraintLayout departmentOldLayout = rootView.findViewById(id);
      if (departmentOldLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView_add_location;
      MaterialCardView materialCardViewAddLocation = rootView.findViewById(id);
      if (materialCardViewAddLocation == null) {
        break missingId;
      }

      id = R.id.prg_bar;
      ProgressBar prgBar = rootView.findViewById(id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.sp_areas;
      Spinner spAreas = rootView.findViewById(id);
      if (spAreas == null) {
        break missingId;
      }

      id = R.id.textView_old;
      TextView textViewOld = rootView.findViewById(id);
      if (textViewOld == null) {
        break missingId;
      }

      // findViewById searches the root and all descendants and returns the first match. The result
      // is cast to the declared local type, so a view of another class throws ClassCastException
      // here.
      id = R.id.txt_accuracy;
      TextView txtAccuracy = rootView.findViewById(id);
      if (txtAccuracy == null) {
        break missingId;
      }

      id = R.id.txt_lat;
      TextView txtLat = rootView.findViewById(id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txt_long;
      TextView txtLong = rootView.findViewById(id);
      if (txtLong == null) {
        break missingId;
      }

      id = R.id.txt_nothing;
      TextView txtNothing = rootView.findViewById(id);
      if (txtNothing == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_area;
      TextView txtTitleArea = rootView.findViewById(id);
      if (txtTitleArea == null) {
        break missingId;
      }

      // The given root must itself be a ScrollView, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentAddAreaLocationBinding((ScrollView) rootView, btnUpdate, constraintLayout7,
          departmentOldLayout, materialCardViewAddLocation, prgBar, spAreas, textViewOld,
          txtAccuracy, txtLat, txtLong, txtNothing, txtTitle, txtTitleArea);
    }
    // For instance, if txt_lat were missing while btn_update through txt_accuracy were present,
    // the message would end with the resource name for txt_lat, in the form package:id/txt_lat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
