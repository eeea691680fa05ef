/*
 * Binds a work permit card: it finds twelve required child views under the card root and keeps
 * them in public final fields. They are a layout container, a guideline, an image and nine text
 * views. inflate creates single_item_workpermit and delegates to bind. Only bind calls the private
 * constructor, so a returned binding has every field non-null. Lookups run one by one in a fixed
 * order, and the first absent id stops the search, so a layout missing several views names only
 * the earliest. The binding stores view references only and adds no listeners or other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

public final class SingleItemWorkpermitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  /**
   * bind declares and casts this view as a TextView, so the view under this id must be a TextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView imgShowWebView;

  @NonNull
  public final TextView txtAreaName;

  @NonNull
  public final TextView txtAuthorizer;

  @NonNull
  public final TextView txtFromDateTime;

  @NonNull
  public final TextView txtIssuer;

  @NonNull
  public final TextView txtPtwNo;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtToDateTime;

  @NonNull
  public final TextView txtWorkType;

  private SingleItemWorkpermitBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Guideline guideline3,
      @NonNull ImageView imageView4, @NonNull TextView imgShowWebView, @NonNull TextView txtAreaName,
      @NonNull TextView txtAuthorizer, @NonNull TextView txtFromDateTime, @NonNull TextView txtIssuer,
      @NonNull TextView txtPtwNo, @NonNull TextView txtStatus, @NonNull TextView txtToDateTime,
      @NonNull TextView txtWorkType) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.imgShowWebView = imgShowWebView;
    this.txtAreaName = txtAreaName;
    this.txtAuthorizer = txtAuthorizer;
    this.txtFromDateTime = txtFromDateTime;
    this.txtIssuer = txtIssuer;
    this.txtPtwNo = txtPtwNo;
    this.txtStatus = txtStatus;
    this.txtToDateTime = txtToDateTime;
    this.txtWorkType = txtWorkType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the view that bind received, cast to MaterialCardView.
    return rootView;
  }

  @NonNull
  public static SingleItemWorkpermitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container-specific layout params are generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemWorkpermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the card and not the parent. The parent,
    // if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.single_item_workpermit, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemWorkpermitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // The guideline must be found like any other view. If it is removed from the layout, bind
      // fails even though the guideline only positions other views.
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_show_webView;
      // A view under this id that is not a TextView throws ClassCastException here, before any
      // later id is checked.
      TextView imgShowWebView = (TextView) rootView.findViewById(id);
      if (imgShowWebView == null) {
        break missingId;
      }

      id = R.id.txt_area_name;
      TextView txtAreaName = (TextView) rootView.findViewById(id);
      if (txtAreaName == null) {
        break missingId;
      }

      id = R.id.txt_authorizer;
      TextView txtAuthorizer = (TextView) rootView.findViewById(id);
      if (txtAuthorizer == null) {
        break missingId;
      }

      id = R.id.txt_from_date_time;
      TextView txtFromDateTime = (TextView) rootView.findViewById(id);
      if (txtFromDateTime == null) {
        break missingId;
      }

      id = R.id.txt_issuer;
      TextView txtIssuer = (TextView) rootView.findViewById(id);
      if (txtIssuer == null) {
        break missingId;
      }

      id = R.id.txt_ptw_no;
      TextView txtPtwNo = (TextView) rootView.findViewById(id);
      if (txtPtwNo == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = (TextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_to_date_time;
      TextView txtToDateTime = (TextView) rootView.findViewById(id);
      if (txtToDateTime == null) {
        break missingId;
      }

      id = R.id.txt_work_type;
      TextView txtWorkType = (TextView) rootView.findViewById(id);
      if (txtWorkType == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root is cast without a search, so a non-card
      // root throws ClassCastException and not the missing-view error.
      return new SingleItemWorkpermitBinding((MaterialCardView) rootView, constraintLayout3,
          guideline3, imageView4, imgShowWebView, txtAreaName, txtAuthorizer, txtFromDateTime,
          txtIssuer, txtPtwNo, txtStatus, txtToDateTime, txtWorkType);
    }
    // Gives the package:type/name form, for example "com.obrivex.eptw:id/txt_ptw_no" when txt_ptw_no
    // is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
