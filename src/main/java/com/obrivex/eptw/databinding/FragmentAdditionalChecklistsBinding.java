/*
 * Wraps the fragment_additional_checklists layout so callers reach its proceed button, its
 * checklist RecyclerView and its title text through typed fields instead of repeated lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind can also be called on a
 * view that was inflated elsewhere. The private constructor is called only from bind, after every
 * lookup has succeeded, so each public field is non-null once a binding exists.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class FragmentAdditionalChecklistsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final RecyclerView recyclerViewAdditionalChecklists;

  @NonNull
  public final TextView txtCheckListTitle;

  private FragmentAdditionalChecklistsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull RecyclerView recyclerViewAdditionalChecklists,
      @NonNull TextView txtCheckListTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.recyclerViewAdditionalChecklists = recyclerViewAdditionalChecklists;
    this.txtCheckListTitle = txtCheckListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalChecklistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalChecklistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the view is
    // attached separately below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_additional_checklists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalChecklistsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first view not found, so only that id is
    // reported. For example, if btn_proceed is absent, id still holds R.id.btn_proceed, the
    // RecyclerView is never searched, and the exception names btn_proceed.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = (Button) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.recyclerViewAdditionalChecklists;
      RecyclerView recyclerViewAdditionalChecklists = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewAdditionalChecklists == null) {
        break missingId;
      }

      id = R.id.txt_checkList_title;
      TextView txtCheckListTitle = (TextView) rootView.findViewById(id);
      if (txtCheckListTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, and the missing-view message does not cover that case.
      return new FragmentAdditionalChecklistsBinding((ConstraintLayout) rootView, btnProceed,
          recyclerViewAdditionalChecklists, txtCheckListTitle);
    }
    // Reached only through a break, so id holds the failed lookup's id; getResourceName turns it
    // into readable text of the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
