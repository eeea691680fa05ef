/*
 * Binds the views of the fragment_loto_add_worker_info layout to typed final fields: a button, two
 * edit texts, two recycler views, two text views, and the ScrollView root, which is also exposed
 * as etSystem. inflate inflates the layout and passes the tree to bind, which looks up each child
 * id in order and throws a NullPointerException naming the first one missing.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class FragmentLotoAddWorkerInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etAffectedAuthorizer;

  @NonNull
  public final EditText etAffectedEmployee;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up, so it can
   * never be the cause of a missing-view failure.
   */
  @NonNull
  public final ScrollView etSystem;

  @NonNull
  public final RecyclerView recyclerViewAffected;

  @NonNull
  public final RecyclerView recyclerViewAuthorizer;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  /**
   * Private; only bind calls it, once every lookup has returned non-null.
   */
  private FragmentLotoAddWorkerInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button btnProceed, @NonNull EditText etAffectedAuthorizer,
      @NonNull EditText etAffectedEmployee, @NonNull ScrollView etSystem,
      @NonNull RecyclerView recyclerViewAffected, @NonNull RecyclerView recyclerViewAuthorizer,
      @NonNull TextView textView27, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etAffectedAuthorizer = etAffectedAuthorizer;
    this.etAffectedEmployee = etAffectedEmployee;
    this.etSystem = etSystem;
    this.recyclerViewAffected = recyclerViewAffected;
    this.recyclerViewAuthorizer = recyclerViewAuthorizer;
    this.textView27 = textView27;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotoAddWorkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotoAddWorkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the view is attached below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loto_add_worker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotoAddWorkerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from any failed lookup skips the return and falls through to the throw below.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = (Button) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.et_affected_authorizer;
      EditText etAffectedAuthorizer = (EditText) rootView.findViewById(id);
      if (etAffectedAuthorizer == null) {
        break missingId;
      }

      id = R.id.et_affected_employee;
      EditText etAffectedEmployee = (EditText) rootView.findViewById(id);
      if (etAffectedEmployee == null) {
        break missingId;
      }

      // The root view itself carries the et_system id.
      ScrollView etSystem = (ScrollView) rootView;

      id = R.id.recycler_view_affected;
      RecyclerView recyclerViewAffected = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewAffected == null) {
        break missingId;
      }

      id = R.id.recycler_view_authorizer;
      RecyclerView recyclerViewAuthorizer = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewAuthorizer == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = (TextView) rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as etSystem.
      return new FragmentLotoAddWorkerInfoBinding((ScrollView) rootView, btnProceed,
          etAffectedAuthorizer, etAffectedEmployee, etSystem, recyclerViewAffected,
          recyclerViewAuthorizer, textView27, textView28);
    }
    // The message names the first absent id in lookup order, for example recycler_view_affected
    // when both recycler views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
