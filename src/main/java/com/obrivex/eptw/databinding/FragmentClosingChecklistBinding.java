/*
 * Binds the fragment_closing_checklist layout, exposing a button, a checklist RecyclerView and a
 * title TextView under a ConstraintLayout root. inflate builds the tree and hands the root to
 * bind, which resolves the three children by id in a fixed order. bind either returns a fully
 * populated binding or throws a NullPointerException naming the first missing id.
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

public final class FragmentClosingChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClosingCheckList;

  @NonNull
  public final RecyclerView recyclerViewCheckList;

  @NonNull
  public final TextView txtChecklistTitle;

  private FragmentClosingChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClosingCheckList, @NonNull RecyclerView recyclerViewCheckList,
      @NonNull TextView txtChecklistTitle) {
    this.rootView = rootView;
    this.btnClosingCheckList = btnClosingCheckList;
    this.recyclerViewCheckList = recyclerViewCheckList;
    this.txtChecklistTitle = txtChecklistTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosingChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosingChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters; the view is attached
    // below only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_closing_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosingChecklistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first lookup that returns null breaks out with id still set. For example, a missing
    // recyclerView_checkList stops the search before txt_checklist_title and is the id reported.
    missingId: {
      id = R.id.btn_closing_checkList;
      Button btnClosingCheckList = (Button) rootView.findViewById(id);
      if (btnClosingCheckList == null) {
        break missingId;
      }

      id = R.id.recyclerView_checkList;
      RecyclerView recyclerViewCheckList = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewCheckList == null) {
        break missingId;
      }

      id = R.id.txt_checklist_title;
      TextView txtChecklistTitle = (TextView) rootView.findViewById(id);
      if (txtChecklistTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new FragmentClosingChecklistBinding((ConstraintLayout) rootView, btnClosingCheckList,
          recyclerViewCheckList, txtChecklistTitle);
    }
    // getResourceName converts the int id into package:id/name text, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
