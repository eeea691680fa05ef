/*
 * Wraps one inflated card layout that shows a named item's counts (closed, completed, pending,
 * total and three tag types), a pie chart and a details button, and holds each child view in a
 * public final field. The static inflate methods build the view tree from the layout resource and
 * hand its root to bind. bind looks up every child by id once and then calls the private
 * constructor. Callers then read the fields instead of repeating findViewById, and getRoot returns
 * the outer card for adding to a list or container.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

public final class SingleItemAreaWiseBinding implements ViewBinding {
  /**
   * The outer card that inflate produced; it is the same object passed to bind, not a separate
   * lookup.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final MaterialCardView materialCardView3;

  /**
   * Chart view from the charting library; this class only locates it, so data and styling are set
   * by whoever holds the binding.
   */
  @NonNull
  public final PieChart pieChartDeptt;

  @NonNull
  public final TextView txtDepttName;

  @NonNull
  public final TextView txtNoClosed;

  @NonNull
  public final TextView txtNoCompleted;

  @NonNull
  public final TextView txtNoPending;

  @NonNull
  public final TextView txtNoTagtypeA;

  @NonNull
  public final TextView txtNoTagtypeB;

  @NonNull
  public final TextView txtNoTagtypeC;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private SingleItemAreaWiseBinding(@NonNull MaterialCardView rootView, @NonNull Button btnDetails,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline guideline4,
      @NonNull MaterialCardView materialCardView3, @NonNull PieChart pieChartDeptt,
      @NonNull TextView txtDepttName, @NonNull TextView txtNoClosed,
      @NonNull TextView txtNoCompleted, @NonNull TextView txtNoPending,
      @NonNull TextView txtNoTagtypeA, @NonNull TextView txtNoTagtypeB,
      @NonNull TextView txtNoTagtypeC, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.constraintLayout2 = constraintLayout2;
    this.guideline4 = guideline4;
    this.materialCardView3 = materialCardView3;
    this.pieChartDeptt = pieChartDeptt;
    this.txtDepttName = txtDepttName;
    this.txtNoClosed = txtNoClosed;
    this.txtNoCompleted = txtNoCompleted;
    this.txtNoPending = txtNoPending;
    this.txtNoTagtypeA = txtNoTagtypeA;
    this.txtNoTagtypeB = txtNoTagtypeB;
    this.txtNoTagtypeC = txtNoTagtypeC;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes get no container to build
   * parameters from until some parent adds it.
   */
  @NonNull
  public static SingleItemAreaWiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemAreaWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters and the add
    // happens in the next step. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.single_item_area_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemAreaWiseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the value set just before that lookup.
    missingId: {
      // Lookups run in this order, so if btn_details is found but guideline4 is not, the break
      // leaves id equal to R.id.guideline4 and that is the name reported.
      id = R.id.btn_details;
      Button btnDetails = rootView.findViewById(id);
      if (btnDetails == null) {
        break missingId;
      }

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

      id = R.id.pieChartDeptt;
      PieChart pieChartDeptt = rootView.findViewById(id);
      if (pieChartDeptt == null) {
        break missingId;
      }

      id = R.id.txt_deptt_name;
      TextView txtDepttName = rootView.findViewById(id);
      if (txtDepttName == null) {
        break missingId;
      }

      id = R.id.txt_no_closed;
      TextView txtNoClosed = rootView.findViewById(id);
      if (txtNoClosed == null) {
        break missingId;
      }

      id = R.id.txt_no_completed;
      TextView txtNoCompleted = rootView.findViewById(id);
      if (txtNoCompleted == null) {
        break missingId;
      }

      id = R.id.txt_no_pending;
      TextView txtNoPending = rootView.findViewById(id);
      if (txtNoPending == null) {
        break missingId;
      }

      id = R.id.txt_no_tagtype_a;
      TextView txtNoTagtypeA = rootView.findViewById(id);
      if (txtNoTagtypeA == null) {
        break missingId;
      }

      id = R.id.txt_no_tagtype_b;
      TextView txtNoTagtypeB = rootView.findViewById(id);
      if (txtNoTagtypeB == null) {
        break missingId;
      }

      id = R.id.txt_no_tagtype_c;
      TextView txtNoTagtypeC = rootView.findViewById(id);
      if (txtNoTagtypeC == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a MaterialCardView; any other root type
      // throws ClassCastException here after all lookups succeed.
      return new SingleItemAreaWiseBinding((MaterialCardView) rootView, btnDetails,
          constraintLayout2, guideline4, materialCardView3, pieChartDeptt, txtDepttName,
          txtNoClosed, txtNoCompleted, txtNoPending, txtNoTagtypeA, txtNoTagtypeB, txtNoTagtypeC,
          txtTotal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
