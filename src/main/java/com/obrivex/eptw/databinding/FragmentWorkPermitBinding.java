/*
 * Binds eleven views of the fragment_work_permit layout, among them a TabLayout, a ViewPager and
 * two Guidelines, under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks each view in a fixed order and builds the binding only when
 * all are present; otherwise it throws, naming the first missing id. The binding only stores
 * references, so wiring the tabs to the pager or filling the date texts is left to whoever holds
 * it.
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
import androidx.viewpager.widget.ViewPager;

import com.obrivex.eptw.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWorkPermitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout fromdateLayout;

  /**
   * Guideline is a View, so findViewById returns it like any other child, and bind fails if it is
   * missing from the layout.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout todateLayout;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtFromLabel;

  @NonNull
  public final TextView txtToLabel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance is built by bind after all eleven lookups have succeeded.
   */
  private FragmentWorkPermitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout fromdateLayout,
      @NonNull Guideline guideline2, @NonNull Guideline guidelineMiddle,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout todateLayout,
      @NonNull TextView txtDateFrom, @NonNull TextView txtDateTo, @NonNull TextView txtFromLabel,
      @NonNull TextView txtToLabel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.fromdateLayout = fromdateLayout;
    this.guideline2 = guideline2;
    this.guidelineMiddle = guidelineMiddle;
    this.tabLayout = tabLayout;
    this.todateLayout = todateLayout;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
    this.txtFromLabel = txtFromLabel;
    this.txtToLabel = txtToLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkPermitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches the root here; addView does so when attachToParent is true. That
   * path needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentWorkPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below and stop at the first failure. If guideline_middle and
   * view_pager are both absent, id holds guideline_middle when the block exits, and only that name
   * appears in the error.
   */
  @NonNull
  public static FragmentWorkPermitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = rootView.findViewById(id);
      if (constraintLayout5 == null) {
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

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = rootView.findViewById(id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.todate_layout;
      ConstraintLayout todateLayout = rootView.findViewById(id);
      if (todateLayout == null) {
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

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every view was found, so a root of another type
      // fails with ClassCastException, not the missing-view error.
      return new FragmentWorkPermitBinding((ConstraintLayout) rootView, constraintLayout5,
          fromdateLayout, guideline2, guidelineMiddle, tabLayout, todateLayout, txtDateFrom,
          txtDateTo, txtFromLabel, txtToLabel, viewPager);
    }
    // getResourceName gives the full package:type/entry name. A missing tab_layout, for example,
    // yields a message ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
