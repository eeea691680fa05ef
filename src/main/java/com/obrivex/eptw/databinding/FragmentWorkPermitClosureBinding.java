/*
 * Binds the fragment_work_permit_closure layout, whose root must be a ScrollView, to nineteen
 * typed fields so callers can reach its buttons, checkbox, constraint layouts, cards, circular
 * images and text views without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, and bind can also wrap a tree inflated elsewhere. bind looks up each
 * view by id in field order, throws on the first one it cannot find, and otherwise passes all of
 * them to the private constructor. The object only stores these references; it sets no text,
 * listeners or visibility.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, which null-checks every lookup before calling the constructor, so
 * each public field of a built binding refers to a view inside rootView's tree.
 */
public final class FragmentWorkPermitClosureBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the View return type of ViewBinding to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnClosingCheckList;

    @NonNull
    public final Button btnDangerousScrap;

    @NonNull
    public final Button btnOil;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final Button btnScrap;

    @NonNull
    public final CheckBox cbScrapReuired;

    @NonNull
    public final ConstraintLayout constraintLayoutScrapRequired;

    @NonNull
    public final ConstraintLayout managerLayout;

    @NonNull
    public final MaterialCardView materialCardViewDepartment;

    @NonNull
    public final MaterialCardView materialCardViewExtension;

    @NonNull
    public final ConstraintLayout operatorLayout;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final CircleImageView profileImageDepartmet;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView26;

    @NonNull
    public final TextView textViewAreaManger;

    @NonNull
    public final TextView textViewDepartment;

    @NonNull
    public final TextView textViewTransfer;

    @NonNull
    public final TextView txtClosureTitle;

    /**
     * Called only from bind once all nineteen lookups have succeeded; parameters follow the field
     * declaration order.
     */
    private FragmentWorkPermitClosureBinding(@NonNull ScrollView rootView, @NonNull Button btnClosingCheckList,
            @NonNull Button btnDangerousScrap, @NonNull Button btnOil, @NonNull Button btnProceed,
            @NonNull Button btnScrap, @NonNull CheckBox cbScrapReuired,
            @NonNull ConstraintLayout constraintLayoutScrapRequired, @NonNull ConstraintLayout managerLayout,
            @NonNull MaterialCardView materialCardViewDepartment,
            @NonNull MaterialCardView materialCardViewExtension, @NonNull ConstraintLayout operatorLayout,
            @NonNull CircleImageView profileImage, @NonNull CircleImageView profileImageDepartmet,
            @NonNull TextView textView21, @NonNull TextView textView26, @NonNull TextView textViewAreaManger,
            @NonNull TextView textViewDepartment, @NonNull TextView textViewTransfer,
            @NonNull TextView txtClosureTitle) {
        this.rootView = rootView;
        this.btnClosingCheckList = btnClosingCheckList;
        this.btnDangerousScrap = btnDangerousScrap;
        this.btnOil = btnOil;
        this.btnProceed = btnProceed;
        this.btnScrap = btnScrap;
        this.cbScrapReuired = cbScrapReuired;
        this.constraintLayoutScrapRequired = constraintLayoutScrapRequired;
        this.managerLayout = managerLayout;
        this.materialCardViewDepartment = materialCardViewDepartment;
        this.materialCardViewExtension = materialCardViewExtension;
        this.operatorLayout = operatorLayout;
        this.profileImage = profileImage;
        this.profileImageDepartmet = profileImageDepartmet;
        this.textView21 = textView21;
        this.textView26 = textView26;
        this.textViewAreaManger = textViewAreaManger;
        this.textViewDepartment = textViewDepartment;
        this.textViewTransfer = textViewTransfer;
        this.txtClosureTitle = txtClosureTitle;
    }

    /**
     * Returns the exact ScrollView given to bind, so it is detached after the one-argument inflate
     * and already inside parent after inflate with attachToParent true.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to resolve
     * against; use the three-argument form when that matters.
     */
    @NonNull
    public static FragmentWorkPermitClosureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkPermitClosureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind casts to
        // ScrollView, while passing parent still lets the inflater build layout params of the
        // parent's type.
        View root = inflater.inflate(R.layout.fragment_work_permit_closure, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the tree
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentWorkPermitClosureBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A labeled block: a failed check breaks past the return below, id still holds the id that
        // failed, and control falls through to the throw.
        missingId: {
            // Only the first missing view is reported: if btn_closing_checkList and
            // btn_dangerous_scrap are found but btn_oil is not, the break leaves id equal to
            // R.id.btn_oil and the sixteen views after it are never searched.
            id = R.id.btn_closing_checkList;
            // findViewById checks rootView itself and its descendants; if an id occurs more than
            // once, only the first match it meets is bound, and a view of another class under that
            // id fails the assignment with ClassCastException.
            Button btnClosingCheckList = rootView.findViewById(id);
            if (btnClosingCheckList == null) {
                break missingId;
            }

            id = R.id.btn_dangerous_scrap;
            Button btnDangerousScrap = rootView.findViewById(id);
            if (btnDangerousScrap == null) {
                break missingId;
            }

            id = R.id.btn_oil;
            Button btnOil = rootView.findViewById(id);
            if (btnOil == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = rootView.findViewById(id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.btn_scrap;
            Button btnScrap = rootView.findViewById(id);
            if (btnScrap == null) {
                break missingId;
            }

            id = R.id.cb_scrap_reuired;
            CheckBox cbScrapReuired = rootView.findViewById(id);
            if (cbScrapReuired == null) {
                break missingId;
            }

            id = R.id.constraintLayout_scrap_required;
            ConstraintLayout constraintLayoutScrapRequired = rootView.findViewById(id);
            if (constraintLayoutScrapRequired == null) {
                break missingId;
            }

            id = R.id.manager_layout;
            ConstraintLayout managerLayout = rootView.findViewById(id);
            if (managerLayout == null) {
                break missingId;
            }

            id = R.id.materialCardView_department;
            MaterialCardView materialCardViewDepartment = rootView.findViewById(id);
            if (materialCardViewDepartment == null) {
                break missingId;
            }

            id = R.id.materialCardView_extension;
            MaterialCardView materialCardViewExtension = rootView.findViewById(id);
            if (materialCardViewExtension == null) {
                break missingId;
            }

            id = R.id.operator_layout;
            ConstraintLayout operatorLayout = rootView.findViewById(id);
            if (operatorLayout == null) {
                break missingId;
            }

            id = R.id.profile_image;
            CircleImageView profileImage = rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.profile_image_departmet;
            CircleImageView profileImageDepartmet = rootView.findViewById(id);
            if (profileImageDepartmet == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = rootView.findViewById(id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = rootView.findViewById(id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.textView_area_manger;
            TextView textViewAreaManger = rootView.findViewById(id);
            if (textViewAreaManger == null) {
                break missingId;
            }

            id = R.id.textView_department;
            TextView textViewDepartment = rootView.findViewById(id);
            if (textViewDepartment == null) {
                break missingId;
            }

            id = R.id.textView_transfer;
            TextView textViewTransfer = rootView.findViewById(id);
            if (textViewTransfer == null) {
                break missingId;
            }

            id = R.id.txt_closure_title;
            TextView txtClosureTitle = rootView.findViewById(id);
            if (txtClosureTitle == null) {
                break missingId;
            }

            // The ScrollView cast comes only after all nineteen lookups succeed, so a root of
            // another type passes every null check and then fails here with ClassCastException.
            return new FragmentWorkPermitClosureBinding((ScrollView) rootView, btnClosingCheckList,
                    btnDangerousScrap, btnOil, btnProceed, btnScrap, cbScrapReuired,
                    constraintLayoutScrapRequired, managerLayout, materialCardViewDepartment,
                    materialCardViewExtension, operatorLayout, profileImage, profileImageDepartmet,
                    textView21, textView26, textViewAreaManger, textViewDepartment, textViewTransfer,
                    txtClosureTitle);
        }
        // getResourceName gives the package:type/entry name of the failed id, so in the btn_oil
        // case the message ends in id/btn_oil instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull return and the non-null fields
        // of every binding true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
