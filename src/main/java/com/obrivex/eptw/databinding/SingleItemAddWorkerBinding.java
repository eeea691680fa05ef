/*
 * Binds the single_item_add_worker layout, a MaterialCardView containing two CheckBoxes and seven
 * EditTexts, into an object with one final field per view. inflate builds the layout and calls
 * bind. bind finds each child by id in a fixed order and passes them all to the private
 * constructor, or throws a NullPointerException naming the first absent id. Because every path to
 * an instance goes through bind, callers can read the public fields without null checks, and the
 * root view is reached through getRoot.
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

public final class SingleItemAddWorkerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CheckBox cbMedicalDone;

  @NonNull
  public final CheckBox cbSafetyDone;

  @NonNull
  public final EditText etCnic;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final EditText etDesignation;

  @NonNull
  public final EditText etErNo;

  @NonNull
  public final EditText etKcbLocation;

  @NonNull
  public final EditText etLockNo;

  @NonNull
  public final EditText etWorkerName;

  private SingleItemAddWorkerBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckBox cbMedicalDone, @NonNull CheckBox cbSafetyDone, @NonNull EditText etCnic,
      @NonNull EditText etComments, @NonNull EditText etDesignation, @NonNull EditText etErNo,
      @NonNull EditText etKcbLocation, @NonNull EditText etLockNo,
      @NonNull EditText etWorkerName) {
    this.rootView = rootView;
    this.cbMedicalDone = cbMedicalDone;
    this.cbSafetyDone = cbSafetyDone;
    this.etCnic = etCnic;
    this.etComments = etComments;
    this.etDesignation = etDesignation;
    this.etErNo = etErNo;
    this.etKcbLocation = etKcbLocation;
    this.etLockNo = etLockNo;
    this.etWorkerName = etWorkerName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemAddWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false, so
    // the card is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemAddWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the card itself, which bind needs.
    // Attaching is then done separately by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_item_add_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemAddWorkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks the nine ids from cb_medical_done to et_worker_name in this order; only the first
    // absent one is reported, even if several are absent.
    missingId: {
      // findViewById also matches rootView itself and searches depth first, so if an id repeats in
      // the layout, the first match found is used.
      id = R.id.cb_medical_done;
      CheckBox cbMedicalDone = rootView.findViewById(id);
      if (cbMedicalDone == null) {
        break missingId;
      }

      id = R.id.cb_safety_done;
      CheckBox cbSafetyDone = rootView.findViewById(id);
      if (cbSafetyDone == null) {
        break missingId;
      }

      id = R.id.et_cnic;
      EditText etCnic = rootView.findViewById(id);
      if (etCnic == null) {
        break missingId;
      }

      id = R.id.et_comments;
      EditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.et_designation;
      EditText etDesignation = rootView.findViewById(id);
      if (etDesignation == null) {
        break missingId;
      }

      id = R.id.et_er_no;
      EditText etErNo = rootView.findViewById(id);
      if (etErNo == null) {
        break missingId;
      }

      id = R.id.et_kcb_location;
      EditText etKcbLocation = rootView.findViewById(id);
      if (etKcbLocation == null) {
        break missingId;
      }

      id = R.id.et_lock_no;
      EditText etLockNo = rootView.findViewById(id);
      if (etLockNo == null) {
        break missingId;
      }

      id = R.id.et_worker_name;
      EditText etWorkerName = rootView.findViewById(id);
      if (etWorkerName == null) {
        break missingId;
      }

      // All nine lookups have passed when execution reaches this point, so no constructor argument
      // is null.
      return new SingleItemAddWorkerBinding((MaterialCardView) rootView, cbMedicalDone,
          cbSafetyDone, etCnic, etComments, etDesignation, etErNo, etKcbLocation, etLockNo,
          etWorkerName);
    }
    // For example, if the two check boxes and et_cnic are found but et_comments is absent, id
    // still equals R.id.et_comments here, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
