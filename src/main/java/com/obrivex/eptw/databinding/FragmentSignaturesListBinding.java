/*
 * Binds the fragment_signatures_list layout's button, card, signatures list and one text view to
 * fields. inflate builds the view tree and passes its root to bind. bind searches under that root
 * for each of the four ids in field order and either returns a complete binding or throws
 * NullPointerException with the first missing id, so no instance ever holds a null view.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Instances hold only view references, with no listeners or data; nothing here wires the button or
 * sets an adapter on the list, so callers do that through these fields.
 */
public final class FragmentSignaturesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnViewCheckList2;

  @NonNull
  public final MaterialCardView materialCardViewSignatureList;

  @NonNull
  public final RecyclerView recyclerViewSignautersList;

  @NonNull
  public final TextView textView29;

  /**
   * Private and called only from bind after all four checks pass, which is what makes the NonNull
   * annotations on the fields hold.
   */
  private FragmentSignaturesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnViewCheckList2, @NonNull MaterialCardView materialCardViewSignatureList,
      @NonNull RecyclerView recyclerViewSignautersList, @NonNull TextView textView29) {
    this.rootView = rootView;
    this.btnViewCheckList2 = btnViewCheckList2;
    this.materialCardViewSignatureList = materialCardViewSignatureList;
    this.recyclerViewSignautersList = recyclerViewSignautersList;
    this.textView29 = textView29;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignaturesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only to build layout parameters; with attachToRoot forced to
   * false, the inflater returns the layout's own root, which bind needs, and addView attaches it
   * when asked.
   */
  @NonNull
  public static FragmentSignaturesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signatures_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignaturesListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each id is stored before its search, so after a break, id holds the failing one. For
    // example, a missing textView29 yields "Missing required view with ID:
    // com.obrivex.eptw:id/textView29".
    missingId: {
      id = R.id.btn_view_checkList2;
      Button btnViewCheckList2 = rootView.findViewById(id);
      if (btnViewCheckList2 == null) {
        break missingId;
      }

      id = R.id.materialCardView_signature_list;
      MaterialCardView materialCardViewSignatureList = rootView.findViewById(id);
      if (materialCardViewSignatureList == null) {
        break missingId;
      }

      id = R.id.recyclerView_signauters_list;
      RecyclerView recyclerViewSignautersList = rootView.findViewById(id);
      if (recyclerViewSignautersList == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookups, so a wrong root type fails
      // with ClassCastException, not with the missing-view message.
      return new FragmentSignaturesListBinding((ConstraintLayout) rootView, btnViewCheckList2,
          materialCardViewSignatureList, recyclerViewSignautersList, textView29);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
