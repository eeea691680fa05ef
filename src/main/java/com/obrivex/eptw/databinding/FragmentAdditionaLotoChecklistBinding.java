/*
 * Binds the fragment_additiona_loto_checklist layout, whose ScrollView root contains five included
 * sub-layouts, each wrapped in its own SingleItemAdditionalLotoInfoBinding. bind finds each
 * included view by its ID and hands it straight to SingleItemAdditionalLotoInfoBinding.bind before
 * looking up the next one. The five nested bindings are therefore built in order, include through
 * include5. A missing include ID makes bind throw a NullPointerException naming that ID, and no
 * binding is returned.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class FragmentAdditionaLotoChecklistBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * All five fields have the same binding type but each wraps a separate included view, so changes
   * through include3 touch only the third include.
   */
  @NonNull
  public final SingleItemAdditionalLotoInfoBinding include;

  @NonNull
  public final SingleItemAdditionalLotoInfoBinding include2;

  @NonNull
  public final SingleItemAdditionalLotoInfoBinding include3;

  @NonNull
  public final SingleItemAdditionalLotoInfoBinding include4;

  @NonNull
  public final SingleItemAdditionalLotoInfoBinding include5;

  /**
   * Private; bind passes the five nested bindings in the same order they were built.
   */
  private FragmentAdditionaLotoChecklistBinding(@NonNull ScrollView rootView,
      @NonNull SingleItemAdditionalLotoInfoBinding include,
      @NonNull SingleItemAdditionalLotoInfoBinding include2,
      @NonNull SingleItemAdditionalLotoInfoBinding include3,
      @NonNull SingleItemAdditionalLotoInfoBinding include4,
      @NonNull SingleItemAdditionalLotoInfoBinding include5) {
    this.rootView = rootView;
    this.include = include;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.include5 = include5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionaLotoChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionaLotoChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_additiona_loto_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionaLotoChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the root view of each include is looked up here; each found root is passed to the
    // nested bind call, and that call's result is what gets stored.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before include2 is checked, so if this nested bind throws, the later includes are
      // never looked up.
      SingleItemAdditionalLotoInfoBinding binding_include = SingleItemAdditionalLotoInfoBinding.bind(include);

      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      SingleItemAdditionalLotoInfoBinding binding_include2 = SingleItemAdditionalLotoInfoBinding.bind(include2);

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      SingleItemAdditionalLotoInfoBinding binding_include3 = SingleItemAdditionalLotoInfoBinding.bind(include3);

      id = R.id.include4;
      View include4 = rootView.findViewById(id);
      if (include4 == null) {
        break missingId;
      }
      SingleItemAdditionalLotoInfoBinding binding_include4 = SingleItemAdditionalLotoInfoBinding.bind(include4);

      id = R.id.include5;
      View include5 = rootView.findViewById(id);
      if (include5 == null) {
        break missingId;
      }
      SingleItemAdditionalLotoInfoBinding binding_include5 = SingleItemAdditionalLotoInfoBinding.bind(include5);

      // Reached only when all five include roots were found; the outer root must be a ScrollView
      // for this cast to succeed.
      return new FragmentAdditionaLotoChecklistBinding((ScrollView) rootView, binding_include,
          binding_include2, binding_include3, binding_include4, binding_include5);
    }
    // Example: with include4 absent, id still holds R.id.include4 and the message ends with a name
    // of the form package:id/include4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
