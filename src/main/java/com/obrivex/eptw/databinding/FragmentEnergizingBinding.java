/*
 * Holds typed references to the views of the fragment_energizing layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from one of the two inflate methods, which
 * build the view tree from the layout and pass it to bind, or calls bind directly on a tree it
 * already inflated. bind looks up each required view by ID in a fixed order. It stops with a
 * NullPointerException naming the first ID not found, and otherwise passes every view to the
 * private constructor. All fields are final and set once there, and the root is a ScrollView.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 通电界面
 */
public final class FragmentEnergizingBinding implements ViewBinding {
  /**
   * This is the tree handed to bind, and it is the same object as btnSignatureOwner, because bind
   * assigns the root to that field instead of looking it up.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView areaIncharge;

  @NonNull
  public final ConstraintLayout areaInchargeLayout;

  @NonNull
  public final ConstraintLayout areaOperatorLayout;

  @NonNull
  public final Button btnElectrical;

  @NonNull
  public final Button btnProcess;

  @NonNull
  public final Button btnService;

  /**
   * This field is not found by ID: bind stores the root ScrollView here, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final ScrollView btnSignatureOwner;

  @NonNull
  public final ConstraintLayout constraintLayoutType;

  @NonNull
  public final ConstraintLayout departmentLayout;

  @NonNull
  public final MaterialCardView materialCardViewAreaIncharge;

  @NonNull
  public final MaterialCardView materialCardViewDepartment;

  @NonNull
  public final MaterialCardView materialCardViewExtension;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final CircleImageView profileImageAreaIncharge;

  @NonNull
  public final CircleImageView profileImageDepartmet;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textViewDepartment;

  @NonNull
  public final TextView txtTitleScreen;

  /**
   * Only bind calls this constructor, after checking each argument for null, so none of the public
   * fields ever holds null.
   */
  private FragmentEnergizingBinding(@NonNull ScrollView rootView, @NonNull TextView areaIncharge,
      @NonNull ConstraintLayout areaInchargeLayout, @NonNull ConstraintLayout areaOperatorLayout,
      @NonNull Button btnElectrical, @NonNull Button btnProcess, @NonNull Button btnService,
      @NonNull ScrollView btnSignatureOwner, @NonNull ConstraintLayout constraintLayoutType,
      @NonNull ConstraintLayout departmentLayout,
      @NonNull MaterialCardView materialCardViewAreaIncharge,
      @NonNull MaterialCardView materialCardViewDepartment,
      @NonNull MaterialCardView materialCardViewExtension, @NonNull CircleImageView profileImage,
      @NonNull CircleImageView profileImageAreaIncharge,
      @NonNull CircleImageView profileImageDepartmet, @NonNull TextView textView19,
      @NonNull TextView textView25, @NonNull TextView textViewDepartment,
      @NonNull TextView txtTitleScreen) {
    this.rootView = rootView;
    this.areaIncharge = areaIncharge;
    this.areaInchargeLayout = areaInchargeLayout;
    this.areaOperatorLayout = areaOperatorLayout;
    this.btnElectrical = btnElectrical;
    this.btnProcess = btnProcess;
    this.btnService = btnService;
    this.btnSignatureOwner = btnSignatureOwner;
    this.constraintLayoutType = constraintLayoutType;
    this.departmentLayout = departmentLayout;
    this.materialCardViewAreaIncharge = materialCardViewAreaIncharge;
    this.materialCardViewDepartment = materialCardViewDepartment;
    this.materialCardViewExtension = materialCardViewExtension;
    this.profileImage = profileImage;
    this.profileImageAreaIncharge = profileImageAreaIncharge;
    this.profileImageDepartmet = profileImageDepartmet;
    this.textView19 = textView19;
    this.textView25 = textView25;
    this.textViewDepartment = textViewDepartment;
    this.txtTitleScreen = txtTitleScreen;
  }

  /**
   * Narrows the interface's View return type to ScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnergizingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, with no layout parameters
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnergizingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching. The parent then serves only to build the root's
    // layout parameters, and the returned view is the layout root itself rather than the parent.
    // Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_energizing, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnergizingBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it still holds the ID that failed,
    // and that ID can be turned into a readable name after the block.
    int id;
    // Each break skips the return and jumps to the error path, so the block ends normally only by
    // returning a complete binding. Lookups run in order: if both area_incharge and btn_process
    // are absent, only area_incharge is reported.
    missingId: {
      id = R.id.area_incharge;
      // Each lookup searches the whole subtree under the root. Each cast assumes the found view
      // has the declared class and throws ClassCastException if the layout uses another type.
      TextView areaIncharge = (TextView) rootView.findViewById(id);
      if (areaIncharge == null) {
        break missingId;
      }

      id = R.id.area_incharge_layout;
      ConstraintLayout areaInchargeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (areaInchargeLayout == null) {
        break missingId;
      }

      id = R.id.area_operator_layout;
      ConstraintLayout areaOperatorLayout = (ConstraintLayout) rootView.findViewById(id);
      if (areaOperatorLayout == null) {
        break missingId;
      }

      id = R.id.btn_electrical;
      Button btnElectrical = (Button) rootView.findViewById(id);
      if (btnElectrical == null) {
        break missingId;
      }

      id = R.id.btn_process;
      Button btnProcess = (Button) rootView.findViewById(id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.btn_service;
      Button btnService = (Button) rootView.findViewById(id);
      if (btnService == null) {
        break missingId;
      }

      // The root is cast rather than searched, with no null check. A root that is not a ScrollView
      // throws ClassCastException here, after the six lookups above have succeeded.
      ScrollView btnSignatureOwner = (ScrollView) rootView;

      id = R.id.constraintLayout_type;
      ConstraintLayout constraintLayoutType = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutType == null) {
        break missingId;
      }

      id = R.id.departmentLayout;
      ConstraintLayout departmentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView_areaIncharge;
      MaterialCardView materialCardViewAreaIncharge = (MaterialCardView) rootView.findViewById(id);
      if (materialCardViewAreaIncharge == null) {
        break missingId;
      }

      id = R.id.materialCardView_department;
      MaterialCardView materialCardViewDepartment = (MaterialCardView) rootView.findViewById(id);
      if (materialCardViewDepartment == null) {
        break missingId;
      }

      id = R.id.materialCardView_extension;
      MaterialCardView materialCardViewExtension = (MaterialCardView) rootView.findViewById(id);
      if (materialCardViewExtension == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = (CircleImageView) rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_area_incharge;
      CircleImageView profileImageAreaIncharge = (CircleImageView) rootView.findViewById(id);
      if (profileImageAreaIncharge == null) {
        break missingId;
      }

      id = R.id.profile_image_departmet;
      CircleImageView profileImageDepartmet = (CircleImageView) rootView.findViewById(id);
      if (profileImageDepartmet == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = (TextView) rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = (TextView) rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView_department;
      TextView textViewDepartment = (TextView) rootView.findViewById(id);
      if (textViewDepartment == null) {
        break missingId;
      }

      id = R.id.txt_title_screen;
      TextView txtTitleScreen = (TextView) rootView.findViewById(id);
      if (txtTitleScreen == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast to ScrollView again for
      // the private root field.
      return new FragmentEnergizingBinding((ScrollView) rootView, areaIncharge, areaInchargeLayout,
          areaOperatorLayout, btnElectrical, btnProcess, btnService, btnSignatureOwner,
          constraintLayoutType, departmentLayout, materialCardViewAreaIncharge,
          materialCardViewDepartment, materialCardViewExtension, profileImage,
          profileImageAreaIncharge, profileImageDepartmet, textView19, textView25,
          textViewDepartment, txtTitleScreen);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; for
    // example, the name ends in id/txt_title_screen if that view was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate methods, so a layout lacking any required
    // ID fails when the binding is created, not when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
