/*
 * Binds the fragment_trans_cancel_extend layout, whose root is a ConstraintLayout, to typed final
 * fields for its twenty-four required child views. inflate loads the layout and hands the root to
 * bind. bind looks up every child by ID in a fixed order, then either constructs the holder or
 * throws a NullPointerException naming the first ID it could not find. Several fields use
 * CircleImageView and MaterialCardView, so the layout must declare those classes, or subclasses of
 * them, at the matching IDs for the typed assignments to succeed.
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
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance keeps the references it was built with, so it reflects one inflated tree.
 * Inflating again gives a separate instance with its own views.
 */
public final class FragmentTransCancelExtendBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, not ScrollView as in the other fragment bindings, because this
   * layout's top element is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout constraintLayoutObservation;

  /**
   * The four imgView fields are CircleImageView from the de.hdodenhof library, not plain
   * ImageView, so that library must be on the classpath for this class to load.
   */
  @NonNull
  public final CircleImageView imgViewCancel;

  @NonNull
  public final CircleImageView imgViewClosure;

  @NonNull
  public final CircleImageView imgViewEnergize;

  @NonNull
  public final CircleImageView imgViewFireWatch;

  /**
   * Seven MaterialCardView fields, one per card ID. Each is a separate view, and bind requires all
   * seven to be present.
   */
  @NonNull
  public final MaterialCardView materialCardViewCancel;

  @NonNull
  public final MaterialCardView materialCardViewClosure;

  @NonNull
  public final MaterialCardView materialCardViewEnergize;

  @NonNull
  public final MaterialCardView materialCardViewExtension;

  @NonNull
  public final MaterialCardView materialCardViewFireWatch;

  @NonNull
  public final MaterialCardView materialCardViewObservation;

  @NonNull
  public final MaterialCardView materialCardViewTransfer;

  /**
   * profileIage, profileImag and profileImage map to three distinct IDs: profile_iage,
   * profile_imag and profile_image. Renaming one ID in the layout breaks only the matching lookup.
   */
  @NonNull
  public final CircleImageView profileIage;

  @NonNull
  public final CircleImageView profileImag;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewEnergize;

  @NonNull
  public final TextView textViewFireWatch;

  @NonNull
  public final TextView txtClosure;

  @NonNull
  public final TextView txtTo;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty-four lookups
   * have returned non-null views.
   */
  private FragmentTransCancelExtendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout constraintLayoutObservation,
      @NonNull CircleImageView imgViewCancel, @NonNull CircleImageView imgViewClosure,
      @NonNull CircleImageView imgViewEnergize, @NonNull CircleImageView imgViewFireWatch,
      @NonNull MaterialCardView materialCardViewCancel,
      @NonNull MaterialCardView materialCardViewClosure,
      @NonNull MaterialCardView materialCardViewEnergize,
      @NonNull MaterialCardView materialCardViewExtension,
      @NonNull MaterialCardView materialCardViewFireWatch,
      @NonNull MaterialCardView materialCardViewObservation,
      @NonNull MaterialCardView materialCardViewTransfer, @NonNull CircleImageView profileIage,
      @NonNull CircleImageView profileImag, @NonNull CircleImageView profileImage,
      @NonNull TextView textView, @NonNull TextView textView119, @NonNull TextView textView19,
      @NonNull TextView textViewCancel, @NonNull TextView textViewEnergize,
      @NonNull TextView textViewFireWatch, @NonNull TextView txtClosure, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintLayoutObservation = constraintLayoutObservation;
    this.imgViewCancel = imgViewCancel;
    this.imgViewClosure = imgViewClosure;
    this.imgViewEnergize = imgViewEnergize;
    this.imgViewFireWatch = imgViewFireWatch;
    this.materialCardViewCancel = materialCardViewCancel;
    this.materialCardViewClosure = materialCardViewClosure;
    this.materialCardViewEnergize = materialCardViewEnergize;
    this.materialCardViewExtension = materialCardViewExtension;
    this.materialCardViewFireWatch = materialCardViewFireWatch;
    this.materialCardViewObservation = materialCardViewObservation;
    this.materialCardViewTransfer = materialCardViewTransfer;
    this.profileIage = profileIage;
    this.profileImag = profileImag;
    this.profileImage = profileImage;
    this.textView = textView;
    this.textView119 = textView119;
    this.textView19 = textView19;
    this.textViewCancel = textViewCancel;
    this.textViewEnergize = textViewEnergize;
    this.textViewFireWatch = textViewFireWatch;
    this.txtClosure = txtClosure;
    this.txtTo = txtTo;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view a fragment would return
   * from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransCancelExtendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root keeps no parent layout params and
    // the caller must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransCancelExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout rather than the parent. A non-null
    // parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.fragment_trans_cancel_extend, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view of type ConstraintLayout whose subtree, including the view itself, contains
   * all twenty-four IDs. Other children of the tree are ignored.
   */
  @NonNull
  public static FragmentTransCancelExtendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves the block with id set to the lookup that just failed. Because lookups run top
    // to bottom, with btn_close and txt_to both absent, btn_close is reported.
    missingId: {
      id = R.id.btn_close;
      // findViewById is generic, so the assignment casts the result to the declared type. A view
      // of a different class at this ID throws ClassCastException rather than breaking out.
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout_observation;
      ConstraintLayout constraintLayoutObservation = rootView.findViewById(id);
      if (constraintLayoutObservation == null) {
        break missingId;
      }

      id = R.id.imgView_cancel;
      CircleImageView imgViewCancel = rootView.findViewById(id);
      if (imgViewCancel == null) {
        break missingId;
      }

      id = R.id.imgView_closure;
      CircleImageView imgViewClosure = rootView.findViewById(id);
      if (imgViewClosure == null) {
        break missingId;
      }

      id = R.id.imgView_energize;
      CircleImageView imgViewEnergize = rootView.findViewById(id);
      if (imgViewEnergize == null) {
        break missingId;
      }

      id = R.id.imgView_fire_watch;
      CircleImageView imgViewFireWatch = rootView.findViewById(id);
      if (imgViewFireWatch == null) {
        break missingId;
      }

      id = R.id.materialCardView_cancel;
      MaterialCardView materialCardViewCancel = rootView.findViewById(id);
      if (materialCardViewCancel == null) {
        break missingId;
      }

      id = R.id.materialCardView_closure;
      MaterialCardView materialCardViewClosure = rootView.findViewById(id);
      if (materialCardViewClosure == null) {
        break missingId;
      }

      id = R.id.materialCardView_energize;
      MaterialCardView materialCardViewEnergize = rootView.findViewById(id);
      if (materialCardViewEnergize == null) {
        break missingId;
      }

      id = R.id.materialCardView_extension;
      MaterialCardView materialCardViewExtension = rootView.findViewById(id);
      if (materialCardViewExtension == null) {
        break missingId;
      }

      id = R.id.materialCardView_fire_watch;
      MaterialCardView materialCardViewFireWatch = rootView.findViewById(id);
      if (materialCardViewFireWatch == null) {
        break missingId;
      }

      id = R.id.materialCardView_observation;
      MaterialCardView materialCardViewObservation = rootView.findViewById(id);
      if (materialCardViewObservation == null) {
        break missingId;
      }

      id = R.id.materialCardView_transfer;
      MaterialCardView materialCardViewTransfer = rootView.findViewById(id);
      if (materialCardViewTransfer == null) {
        break missingId;
      }

      id = R.id.profile_iage;
      CircleImageView profileIage = rootView.findViewById(id);
      if (profileIage == null) {
        break missingId;
      }

      id = R.id.profile_imag;
      CircleImageView profileImag = rootView.findViewById(id);
      if (profileImag == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = rootView.findViewById(id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView_cancel;
      TextView textViewCancel = rootView.findViewById(id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textView_energize;
      TextView textViewEnergize = rootView.findViewById(id);
      if (textViewEnergize == null) {
        break missingId;
      }

      id = R.id.textView_fire_watch;
      TextView textViewFireWatch = rootView.findViewById(id);
      if (textViewFireWatch == null) {
        break missingId;
      }

      id = R.id.txt_closure;
      TextView txtClosure = rootView.findViewById(id);
      if (txtClosure == null) {
        break missingId;
      }

      id = R.id.txt_to;
      TextView txtTo = rootView.findViewById(id);
      if (txtTo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root is any other type.
      return new FragmentTransCancelExtendBinding((ConstraintLayout) rootView, btnClose,
          constraintLayoutObservation, imgViewCancel, imgViewClosure, imgViewEnergize,
          imgViewFireWatch, materialCardViewCancel, materialCardViewClosure,
          materialCardViewEnergize, materialCardViewExtension, materialCardViewFireWatch,
          materialCardViewObservation, materialCardViewTransfer, profileIage, profileImag,
          profileImage, textView, textView119, textView19, textViewCancel, textViewEnergize,
          textViewFireWatch, txtClosure, txtTo);
    }
    // Converts the failing numeric id to its full resource name. getResourceName throws
    // Resources.NotFoundException instead if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.obrivex.eptw:id/txt_to".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
