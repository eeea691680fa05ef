/*
 * Binds a worker details card that holds three check boxes and three text inputs, found by id
 * under the card root and kept in public final fields. inflate builds single_item_worker_details
 * and passes its root to bind. Only bind calls the private constructor, so each instance has all
 * six views present. Lookups run in a fixed order, and the first absent id ends the search with a
 * NullPointerException.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

public final class SingleItemWorkerDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CheckBox cbMedicalDone;

  @NonNull
  public final CheckBox cbSafetyDone;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etCnic;

  @NonNull
  public final EditText etDesignation;

  @NonNull
  public final EditText etWorkerName;

  private SingleItemWorkerDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckBox cbMedicalDone, @NonNull CheckBox cbSafetyDone, @NonNull CheckBox checkBox,
      @NonNull EditText etCnic, @NonNull EditText etDesignation, @NonNull EditText etWorkerName) {
    this.rootView = rootView;
    this.cbMedicalDone = cbMedicalDone;
    this.cbSafetyDone = cbSafetyDone;
    this.checkBox = checkBox;
    this.etCnic = etCnic;
    this.etDesignation = etDesignation;
    this.etWorkerName = etWorkerName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card given to the constructor, which bind takes from the view it was passed.
    return rootView;
  }

  @NonNull
  public static SingleItemWorkerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemWorkerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the card itself. Passing
    // the parent still lets it provide layout params.
    View root = inflater.inflate(R.layout.single_item_worker_details, parent, false);
    // A true flag with a null parent throws from addView, since the parent is not checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemWorkerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_medical_done;
      // A view with this id but of another class makes the cast throw ClassCastException rather
      // than the missing-view error.
      CheckBox cbMedicalDone = (CheckBox) rootView.findViewById(id);
      if (cbMedicalDone == null) {
        break missingId;
      }

      id = R.id.cb_safety_done;
      CheckBox cbSafetyDone = (CheckBox) rootView.findViewById(id);
      if (cbSafetyDone == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_cnic;
      EditText etCnic = (EditText) rootView.findViewById(id);
      if (etCnic == null) {
        break missingId;
      }

      id = R.id.et_designation;
      EditText etDesignation = (EditText) rootView.findViewById(id);
      if (etDesignation == null) {
        break missingId;
      }

      id = R.id.et_worker_name;
      EditText etWorkerName = (EditText) rootView.findViewById(id);
      if (etWorkerName == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The root cast needs the layout's
      // root to be a MaterialCardView.
      return new SingleItemWorkerDetailsBinding((MaterialCardView) rootView, cbMedicalDone,
          cbSafetyDone, checkBox, etCnic, etDesignation, etWorkerName);
    }
    // getResourceName returns the package:type/name form, so a missing et_cnic gives "Missing
    // required view with ID: com.obrivex.eptw:id/et_cnic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
