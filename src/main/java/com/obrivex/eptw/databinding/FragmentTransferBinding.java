/*
 * Holds final references to the thirteen views of the fragment_transfer layout so callers reach
 * them as fields instead of looking them up by id. Both inflate overloads inflate that layout and
 * pass its root to bind. bind can also be called directly on a view already inflated from that
 * layout. bind finds every required view under the root in a fixed order and only then calls the
 * private constructor, so a finished instance never holds a null view. If any view is absent,
 * construction stops with an exception naming the first id that was not found.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTransferBinding implements ViewBinding {
  /**
   * The view that bind received. bind casts it to ScrollView, so the layout's top-level element
   * must be a ScrollView or a subclass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout areaNewLayout;

  @NonNull
  public final Button btnAuthorizer;

  @NonNull
  public final Button btnIssuer;

  @NonNull
  public final ConstraintLayout departmentOldLayout;

  @NonNull
  public final MaterialCardView materialCardViewNew;

  @NonNull
  public final MaterialCardView materialCardViewOld;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final CircleImageView profileImageDepartmet;

  @NonNull
  public final TextInputLayout textInputLayoutSpinner;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textViewNew;

  @NonNull
  public final TextView textViewOld;

  @NonNull
  public final MaterialAutoCompleteTextView txtAutoComplete;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentTransferBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout areaNewLayout, @NonNull Button btnAuthorizer,
      @NonNull Button btnIssuer, @NonNull ConstraintLayout departmentOldLayout,
      @NonNull MaterialCardView materialCardViewNew, @NonNull MaterialCardView materialCardViewOld,
      @NonNull CircleImageView profileImage, @NonNull CircleImageView profileImageDepartmet,
      @NonNull TextInputLayout textInputLayoutSpinner, @NonNull TextView textView25,
      @NonNull TextView textViewNew, @NonNull TextView textViewOld,
      @NonNull MaterialAutoCompleteTextView txtAutoComplete) {
    this.rootView = rootView;
    this.areaNewLayout = areaNewLayout;
    this.btnAuthorizer = btnAuthorizer;
    this.btnIssuer = btnIssuer;
    this.departmentOldLayout = departmentOldLayout;
    this.materialCardViewNew = materialCardViewNew;
    this.materialCardViewOld = materialCardViewOld;
    this.profileImage = profileImage;
    this.profileImageDepartmet = profileImageDepartmet;
    this.textInputLayoutSpinner = textInputLayoutSpinner;
    this.textView25 = textView25;
    this.textViewNew = textViewNew;
    this.textViewOld = textViewOld;
    this.txtAutoComplete = txtAutoComplete;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView and returns the same object bind was
   * given.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater has no container to build layout params from
   * and the root's layout_ attributes take no effect at this point.
   */
  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, so the parent only supplies layout params, and attaches
   * with addView itself when asked. With attachToParent true the parent must be non-null, or
   * addView throws NullPointerException. The binding wraps the inflated root, not the parent.
   */
  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Lookups run in the order below and stop at
   * the first failure, so if btn_authorizer and btn_issuer are both missing, only btn_authorizer
   * is reported.
   */
  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.area_new_layout;
      ConstraintLayout areaNewLayout = rootView.findViewById(id);
      if (areaNewLayout == null) {
        break missingId;
      }

      id = R.id.btn_authorizer;
      Button btnAuthorizer = rootView.findViewById(id);
      if (btnAuthorizer == null) {
        break missingId;
      }

      id = R.id.btn_issuer;
      Button btnIssuer = rootView.findViewById(id);
      if (btnIssuer == null) {
        break missingId;
      }

      id = R.id.department_old_layout;
      ConstraintLayout departmentOldLayout = rootView.findViewById(id);
      if (departmentOldLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView_new;
      MaterialCardView materialCardViewNew = rootView.findViewById(id);
      if (materialCardViewNew == null) {
        break missingId;
      }

      id = R.id.materialCardView_old;
      MaterialCardView materialCardViewOld = rootView.findViewById(id);
      if (materialCardViewOld == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_departmet;
      CircleImageView profileImageDepartmet = rootView.findViewById(id);
      if (profileImageDepartmet == null) {
        break missingId;
      }

      id = R.id.textInputLayout_spinner;
      TextInputLayout textInputLayoutSpinner = rootView.findViewById(id);
      if (textInputLayoutSpinner == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView_new;
      TextView textViewNew = rootView.findViewById(id);
      if (textViewNew == null) {
        break missingId;
      }

      id = R.id.textView_old;
      TextView textViewOld = rootView.findViewById(id);
      if (textViewOld == null) {
        break missingId;
      }

      id = R.id.txt_autoComplete;
      MaterialAutoCompleteTextView txtAutoComplete = rootView.findViewById(id);
      if (txtAutoComplete == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. A root that is not a ScrollView
      // fails here with ClassCastException, after the missing-view checks.
      return new FragmentTransferBinding((ScrollView) rootView, areaNewLayout, btnAuthorizer,
          btnIssuer, departmentOldLayout, materialCardViewNew, materialCardViewOld, profileImage,
          profileImageDepartmet, textInputLayoutSpinner, textView25, textViewNew, textViewOld,
          txtAutoComplete);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a missing
    // btn_issuer gives a message ending in id/btn_issuer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
