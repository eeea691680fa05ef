/*
 * Holds typed references to the views of the fragment_overview layout, so callers can reach its
 * charts, cards, date fields, spinner and list without repeated lookups. Callers get an instance
 * from either inflate overload or by passing an already inflated root to bind. Both paths end in
 * bind, which finds each required view by id under the root and hands all of them to the private
 * constructor. If any required view is absent, bind throws instead of returning a partial object,
 * so every public field of a returned instance is non-null. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.card.MaterialCardView;

/**
 * All view fields are final and set once in the constructor, so an instance stays tied to the view
 * tree it was bound to; inflating again produces a new instance with new views rather than
 * refreshing this one.
 */
public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View, so callers can use layout-specific methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final HorizontalBarChart empObservationHorizontalBarChart;

  @NonNull
  public final ConstraintLayout fromdateLayout;

  /**
   * A Guideline is still a View found by id, so removing it from the layout makes bind fail just
   * like any other missing view.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView materialCardView7;

  /**
   * Declared as WebView: bind assigns its lookup result to a WebView variable, so a view of an
   * unrelated class under this id throws ClassCastException there rather than reporting a missing
   * view.
   */
  @NonNull
  public final WebView pieChartWorkPermit;

  @NonNull
  public final RecyclerView recyclerViewClassificationCount;

  @NonNull
  public final Spinner spinnerReportType;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final ConstraintLayout todateLayout;

  @NonNull
  public final BarChart top3BarChart;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtDepttsTitle3;

  @NonNull
  public final TextView txtFromLabel;

  @NonNull
  public final TextView txtToLabel;

  @NonNull
  public final TextView txtTopThree;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all 23
   * lookups succeed; the parameters follow the same order as the fields and the lookups.
   */
  private FragmentOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout6,
      @NonNull HorizontalBarChart empObservationHorizontalBarChart,
      @NonNull ConstraintLayout fromdateLayout, @NonNull Guideline guideline2,
      @NonNull MaterialCardView materialCardView10, @NonNull MaterialCardView materialCardView4,
      @NonNull MaterialCardView materialCardView5, @NonNull MaterialCardView materialCardView7,
      @NonNull WebView pieChartWorkPermit, @NonNull RecyclerView recyclerViewClassificationCount,
      @NonNull Spinner spinnerReportType, @NonNull TextView textView10,
      @NonNull TextView textView30, @NonNull ConstraintLayout todateLayout,
      @NonNull BarChart top3BarChart, @NonNull TextView txtAll, @NonNull TextView txtDateFrom,
      @NonNull TextView txtDateTo, @NonNull TextView txtDepttsTitle3,
      @NonNull TextView txtFromLabel, @NonNull TextView txtToLabel,
      @NonNull TextView txtTopThree) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout6 = constraintLayout6;
    this.empObservationHorizontalBarChart = empObservationHorizontalBarChart;
    this.fromdateLayout = fromdateLayout;
    this.guideline2 = guideline2;
    this.materialCardView10 = materialCardView10;
    this.materialCardView4 = materialCardView4;
    this.materialCardView5 = materialCardView5;
    this.materialCardView7 = materialCardView7;
    this.pieChartWorkPermit = pieChartWorkPermit;
    this.recyclerViewClassificationCount = recyclerViewClassificationCount;
    this.spinnerReportType = spinnerReportType;
    this.textView10 = textView10;
    this.textView30 = textView30;
    this.todateLayout = todateLayout;
    this.top3BarChart = top3BarChart;
    this.txtAll = txtAll;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
    this.txtDepttsTitle3 = txtDepttsTitle3;
    this.txtFromLabel = txtFromLabel;
    this.txtToLabel = txtToLabel;
    this.txtTopThree = txtTopThree;
  }

  /**
   * Implements ViewBinding.getRoot with a narrowed return type and returns the exact view that
   * bind received, so callers attach or return this view instead of inflating the layout again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes, which need a parent to build
   * layout parameters, are not applied; use the three-argument overload when a container is
   * available.
   */
  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // for the parent's type without adding the view, and makes it return the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException; the view is
    // added before bind runs, so a missing-view failure in bind leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each failed check breaks out of this labeled block to the error path below; reaching the
    // return at its end means every lookup found a view.
    missingId: {
      id = R.id.constraintLayout10;
      // findViewById searches rootView itself and all its descendants, so each id needs to appear
      // somewhere in this tree; if an id occurs more than once, only one of those views is bound.
      ConstraintLayout constraintLayout10 = rootView.findViewById(id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.empObservationHorizontalBarChart;
      HorizontalBarChart empObservationHorizontalBarChart = rootView.findViewById(id);
      if (empObservationHorizontalBarChart == null) {
        break missingId;
      }

      id = R.id.fromdate_layout;
      ConstraintLayout fromdateLayout = rootView.findViewById(id);
      if (fromdateLayout == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.materialCardView10;
      MaterialCardView materialCardView10 = rootView.findViewById(id);
      if (materialCardView10 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = rootView.findViewById(id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = rootView.findViewById(id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.materialCardView7;
      MaterialCardView materialCardView7 = rootView.findViewById(id);
      if (materialCardView7 == null) {
        break missingId;
      }

      id = R.id.pieChartWorkPermit;
      WebView pieChartWorkPermit = rootView.findViewById(id);
      if (pieChartWorkPermit == null) {
        break missingId;
      }

      id = R.id.recyclerViewClassificationCount;
      RecyclerView recyclerViewClassificationCount = rootView.findViewById(id);
      if (recyclerViewClassificationCount == null) {
        break missingId;
      }

      id = R.id.spinnerReportType;
      Spinner spinnerReportType = rootView.findViewById(id);
      if (spinnerReportType == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.todate_layout;
      ConstraintLayout todateLayout = rootView.findViewById(id);
      if (todateLayout == null) {
        break missingId;
      }

      id = R.id.top3BarChart;
      BarChart top3BarChart = rootView.findViewById(id);
      if (top3BarChart == null) {
        break missingId;
      }

      id = R.id.txt_all;
      TextView txtAll = rootView.findViewById(id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_date_from;
      TextView txtDateFrom = rootView.findViewById(id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = rootView.findViewById(id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txt_deptts_title3;
      TextView txtDepttsTitle3 = rootView.findViewById(id);
      if (txtDepttsTitle3 == null) {
        break missingId;
      }

      id = R.id.txt_from_label;
      TextView txtFromLabel = rootView.findViewById(id);
      if (txtFromLabel == null) {
        break missingId;
      }

      id = R.id.txt_to_label;
      TextView txtToLabel = rootView.findViewById(id);
      if (txtToLabel == null) {
        break missingId;
      }

      id = R.id.txt_top_three;
      TextView txtTopThree = rootView.findViewById(id);
      if (txtTopThree == null) {
        break missingId;
      }

      // rootView is not cast until this point, so a root that is not a ConstraintLayout passes
      // every lookup and then throws ClassCastException here instead of the missing-view message.
      return new FragmentOverviewBinding((ConstraintLayout) rootView, constraintLayout10,
          constraintLayout6, empObservationHorizontalBarChart, fromdateLayout, guideline2,
          materialCardView10, materialCardView4, materialCardView5, materialCardView7,
          pieChartWorkPermit, recyclerViewClassificationCount, spinnerReportType, textView10,
          textView30, todateLayout, top3BarChart, txtAll, txtDateFrom, txtDateTo, txtDepttsTitle3,
          txtFromLabel, txtToLabel, txtTopThree);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.obrivex.eptw:id/guideline2"
    // when that guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing null is dereferenced;
    // the only way to tell which view was missing is the resource name in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
