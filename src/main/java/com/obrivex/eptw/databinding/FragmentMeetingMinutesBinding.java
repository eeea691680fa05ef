/*
 * Wraps the fragment_meeting_minutes layout, whose root is a ConstraintLayout, and gives typed
 * references to seven of its child views. Both inflate methods end in bind, which finds each
 * required id in turn and throws, naming the first one that is absent. When every id is found,
 * bind stores the views through the private constructor.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class FragmentMeetingMinutesBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to ConstraintLayout, so a tree with another
   * root type fails with ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etSpecialInstructions;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewMeetingMinutes;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView txtViewMeetingMinutesTitle;

  private FragmentMeetingMinutesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull EditText etSpecialInstructions,
      @NonNull ImageView imageView7, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewMeetingMinutes, @NonNull TextView textView16,
      @NonNull TextView txtViewMeetingMinutesTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etSpecialInstructions = etSpecialInstructions;
    this.imageView7 = imageView7;
    this.progressBar = progressBar;
    this.recyclerViewMeetingMinutes = recyclerViewMeetingMinutes;
    this.textView16 = textView16;
    this.txtViewMeetingMinutesTitle = txtViewMeetingMinutesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and calls addView only when asked, so passing attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_meeting_minutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingMinutesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming the view that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.et_special_instructions;
      EditText etSpecialInstructions = rootView.findViewById(id);
      if (etSpecialInstructions == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_meeting_minutes;
      RecyclerView recyclerViewMeetingMinutes = rootView.findViewById(id);
      if (recyclerViewMeetingMinutes == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.txtViewMeetingMinutesTitle;
      TextView txtViewMeetingMinutesTitle = rootView.findViewById(id);
      if (txtViewMeetingMinutesTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentMeetingMinutesBinding((ConstraintLayout) rootView, btnProceed,
          etSpecialInstructions, imageView7, progressBar, recyclerViewMeetingMinutes, textView16,
          txtViewMeetingMinutesTitle);
    }
    // Converts the id to its resource name for the message. The exception is thrown instead of
    // returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
