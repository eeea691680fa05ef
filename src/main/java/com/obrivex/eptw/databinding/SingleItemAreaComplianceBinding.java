/*
 * Binds the single_item_area_compliance layout into a holder of typed views under a
 * MaterialCardView root: an inner ConstraintLayout, a Guideline, a nested card, a PieChart from
 * the charting library and four TextViews. inflate creates the layout and passes it to bind. bind
 * resolves the eight children by id in a fixed order and hands them to the private constructor, or
 * throws a NullPointerException that names the first id absent from the tree. The fields are final
 * and assigned once, so a holder keeps pointing at the same views for its whole life.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

public final class SingleItemAreaComplianceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * The Guideline is bound like any other child, so the layout must contain a guideline4 view or
   * bind fails.
   */
  @NonNull
  public final Guideline guideline4;

  /**
   * This card is a separate view found by id below the root card; it is not the object that
   * getRoot returns.
   */
  @NonNull
  public final MaterialCardView materialCardView3;

  /**
   * Typed as the charting library's PieChart, so the layout element with this id must be that
   * class or one of its subclasses for the assignment in bind to hold.
   */
  @NonNull
  public final PieChart pieChartObservations;

  @NonNull
  public final TextView txtCountMinor;

  @NonNull
  public final TextView txtCountSerious;

  @NonNull
  public final TextView txtCountTotal;

  @NonNull
  public final TextView txtEmployeeName;

  private SingleItemAreaComplianceBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline guideline4,
      @NonNull MaterialCardView materialCardView3, @NonNull PieChart pieChartObservations,
      @NonNull TextView txtCountMinor, @NonNull TextView txtCountSerious,
      @NonNull TextView txtCountTotal, @NonNull TextView txtEmployeeName) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.guideline4 = guideline4;
    this.materialCardView3 = materialCardView3;
    this.pieChartObservations = pieChartObservations;
    this.txtCountMinor = txtCountMinor;
    this.txtCountSerious = txtCountSerious;
    this.txtCountTotal = txtCountTotal;
    this.txtEmployeeName = txtEmployeeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemAreaComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemAreaComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the card itself comes back. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.single_item_area_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemAreaComplianceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run from constraintLayout2 through txt_employee_name, and each sets id first, so the
    // block exits with the id of the first absent view.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = rootView.findViewById(id);
      if (materialCardView3 == null) {
        break missingId;
      }

      // If the element behind pieChartObservations is a view of another class, the implicit cast
      // on assignment throws ClassCastException rather than this method's NullPointerException.
      id = R.id.pieChartObservations;
      PieChart pieChartObservations = rootView.findViewById(id);
      if (pieChartObservations == null) {
        break missingId;
      }

      id = R.id.txt_count_minor;
      TextView txtCountMinor = rootView.findViewById(id);
      if (txtCountMinor == null) {
        break missingId;
      }

      id = R.id.txt_count_serious;
      TextView txtCountSerious = rootView.findViewById(id);
      if (txtCountSerious == null) {
        break missingId;
      }

      id = R.id.txt_count_total;
      TextView txtCountTotal = rootView.findViewById(id);
      if (txtCountTotal == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = rootView.findViewById(id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      // All eight children are non-null here. The final cast requires the passed root to be a
      // MaterialCardView.
      return new SingleItemAreaComplianceBinding((MaterialCardView) rootView, constraintLayout2,
          guideline4, materialCardView3, pieChartObservations, txtCountMinor, txtCountSerious,
          txtCountTotal, txtEmployeeName);
    }
    // For example, if the four chart and layout views exist but txt_count_minor does not, the
    // message names txt_count_minor, and the other three counts are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
