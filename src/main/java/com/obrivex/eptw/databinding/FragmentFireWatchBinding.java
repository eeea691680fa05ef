/*
 * Gives typed access to the views of the fragment_fire_watch layout, whose root is a ScrollView.
 * The two inflate methods build the tree from that layout and hand it to bind. bind looks up ten
 * views by ID in a fixed order, reuses the root itself for btnSignatureOwner, and passes
 * everything to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing ID, so no partly filled binding is ever returned.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 防火监视界面
 */
public final class FragmentFireWatchBinding implements ViewBinding {
  /**
   * This is the same object as btnSignatureOwner, because bind assigns the root to both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView areaIncharge;

  @NonNull
  public final ConstraintLayout authorizerConstraintLayout;

  /**
   * This field is not looked up by ID: it holds the root ScrollView, so scrolling or listeners
   * applied here act on the whole screen's root.
   */
  @NonNull
  public final ScrollView btnSignatureOwner;

  @NonNull
  public final ConstraintLayout constraintLayoutType;

  @NonNull
  public final ConstraintLayout invigilatorConstraintLayout;

  @NonNull
  public final MaterialCardView materialCardViewAuthorizer;

  @NonNull
  public final MaterialCardView materialCardViewInvigilator;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final CircleImageView profileImageAreaIncharge;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView txtTitleScreen;

  /**
   * Called only from bind once every view has been found, so each field is non-null from
   * construction on.
   */
  private FragmentFireWatchBinding(@NonNull ScrollView rootView, @NonNull TextView areaIncharge,
      @NonNull ConstraintLayout authorizerConstraintLayout, @NonNull ScrollView btnSignatureOwner,
      @NonNull ConstraintLayout constraintLayoutType,
      @NonNull ConstraintLayout invigilatorConstraintLayout,
      @NonNull MaterialCardView materialCardViewAuthorizer,
      @NonNull MaterialCardView materialCardViewInvigilator,
      @NonNull CircleImageView profileImage, @NonNull CircleImageView profileImageAreaIncharge,
      @NonNull TextView textView19, @NonNull TextView txtTitleScreen) {
    this.rootView = rootView;
    this.areaIncharge = areaIncharge;
    this.authorizerConstraintLayout = authorizerConstraintLayout;
    this.btnSignatureOwner = btnSignatureOwner;
    this.constraintLayoutType = constraintLayoutType;
    this.invigilatorConstraintLayout = invigilatorConstraintLayout;
    this.materialCardViewAuthorizer = materialCardViewAuthorizer;
    this.materialCardViewInvigilator = materialCardViewInvigilator;
    this.profileImage = profileImage;
    this.profileImageAreaIncharge = profileImageAreaIncharge;
    this.textView19 = textView19;
    this.txtTitleScreen = txtTitleScreen;
  }

  /**
   * Returns the ScrollView type rather than View, so callers need no cast to scroll the screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFireWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, and layout parameters come only from
    // whatever container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFireWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters. With attachToParent true, addView
    // attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_fire_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFireWatchBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves the block before the return and falls through to the throw. For example, if
    // both authorizer_constraint_layout and textView19 are missing, the message names only
    // authorizer_constraint_layout, because it is checked first.
    missingId: {
      id = R.id.area_incharge;
      // Each cast assumes the view with this ID has the declared class; a different type in the
      // layout throws ClassCastException rather than the missing-view error.
      TextView areaIncharge = (TextView) rootView.findViewById(id);
      if (areaIncharge == null) {
        break missingId;
      }

      id = R.id.authorizer_constraint_layout;
      ConstraintLayout authorizerConstraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (authorizerConstraintLayout == null) {
        break missingId;
      }

      // The root is cast without a lookup or null check. If the root is not a ScrollView this
      // throws ClassCastException after the first two lookups have passed.
      ScrollView btnSignatureOwner = (ScrollView) rootView;

      id = R.id.constraintLayout_type;
      ConstraintLayout constraintLayoutType = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayoutType == null) {
        break missingId;
      }

      id = R.id.invigilator_constraint_layout;
      ConstraintLayout invigilatorConstraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (invigilatorConstraintLayout == null) {
        break missingId;
      }

      // These card IDs use underscores, unlike materialCardView_authorizer in the extension
      // layout, so the two are distinct resource IDs.
      id = R.id.material_card_view_authorizer;
      MaterialCardView materialCardViewAuthorizer = (MaterialCardView) rootView.findViewById(id);
      if (materialCardViewAuthorizer == null) {
        break missingId;
      }

      id = R.id.material_card_view_invigilator;
      MaterialCardView materialCardViewInvigilator = (MaterialCardView) rootView.findViewById(id);
      if (materialCardViewInvigilator == null) {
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

      id = R.id.textView19;
      TextView textView19 = (TextView) rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.txt_title_screen;
      TextView txtTitleScreen = (TextView) rootView.findViewById(id);
      if (txtTitleScreen == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The root is cast once more for the private root
      // field.
      return new FragmentFireWatchBinding((ScrollView) rootView, areaIncharge,
          authorizerConstraintLayout, btnSignatureOwner, constraintLayoutType,
          invigilatorConstraintLayout, materialCardViewAuthorizer, materialCardViewInvigilator,
          profileImage, profileImageAreaIncharge, textView19, txtTitleScreen);
    }
    // Turns the failing numeric ID into its full resource name, so the message shows a readable ID
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
