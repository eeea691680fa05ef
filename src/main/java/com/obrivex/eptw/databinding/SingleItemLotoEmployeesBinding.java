/*
 * Binds one card of text inputs: seven EditText fields and an AutoCompleteTextView for the worker
 * name, each stored in a public final field. inflate builds the layout resource and calls bind,
 * which looks up the eight inputs in a fixed order and throws on the first one absent. Otherwise
 * bind wraps them with the root card. Callers read and write entry values through these fields,
 * and getRoot gives the card to add to a container.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

public final class SingleItemLotoEmployeesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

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
  public final EditText etLockingPoint;

  @NonNull
  public final EditText etTagPoint;

  /**
   * Unlike the other inputs, this is an AutoCompleteTextView, so it can take an adapter of
   * suggestions; the lookup below casts to this type.
   */
  @NonNull
  public final AutoCompleteTextView etWorkerName;

  /**
   * Private so that instances exist only after bind has found all eight inputs.
   */
  private SingleItemLotoEmployeesBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText etComments, @NonNull EditText etDesignation, @NonNull EditText etErNo,
      @NonNull EditText etKcbLocation, @NonNull EditText etLockNo, @NonNull EditText etLockingPoint,
      @NonNull EditText etTagPoint, @NonNull AutoCompleteTextView etWorkerName) {
    this.rootView = rootView;
    this.etComments = etComments;
    this.etDesignation = etDesignation;
    this.etErNo = etErNo;
    this.etKcbLocation = etKcbLocation;
    this.etLockNo = etLockNo;
    this.etLockingPoint = etLockingPoint;
    this.etTagPoint = etTagPoint;
    this.etWorkerName = etWorkerName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemLotoEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemLotoEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so it does not add the view and the parent only
    // supplies layout parameters. The addView below attaches when asked and fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.single_item_loto_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemLotoEmployeesBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // A break from this block skips construction and falls through to the throw, with id set to
    // the lookup that failed.
    missingId: {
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

      id = R.id.et_locking_point;
      EditText etLockingPoint = rootView.findViewById(id);
      if (etLockingPoint == null) {
        break missingId;
      }

      id = R.id.et_tag_point;
      EditText etTagPoint = rootView.findViewById(id);
      if (etTagPoint == null) {
        break missingId;
      }

      // Checked last, so if both et_comments and et_worker_name are missing, only et_comments is
      // reported.
      id = R.id.et_worker_name;
      AutoCompleteTextView etWorkerName = rootView.findViewById(id);
      if (etWorkerName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView.
      return new SingleItemLotoEmployeesBinding((MaterialCardView) rootView, etComments,
          etDesignation, etErNo, etKcbLocation, etLockNo, etLockingPoint, etTagPoint, etWorkerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
