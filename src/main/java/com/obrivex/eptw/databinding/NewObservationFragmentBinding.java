/*
 * Gives typed access to the twenty-five views that bind looks up by id in the
 * new_observation_fragment layout, whose root must be a ScrollView: title and description
 * EditTexts, three Spinners, a RecyclerView, a ProgressBar, three ImageViews, a button, three
 * ConstraintLayouts, a MaterialCardView and the text views around them. Callers get an instance
 * from inflate, which inflates the layout and forwards its root to bind, or by calling bind on a
 * tree they already hold. bind checks the views one at a time in field order and either throws on
 * the first id it cannot resolve or builds the binding from all of them. Nothing here sets text,
 * adapters, visibility or listeners.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every public field is final and non-null once built, because bind is the only caller of the
 * constructor and checks each view first.
 */
public final class NewObservationFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed ImageView, not Button, despite the btn prefix, as is btnSelectGallery; a click
     * listener can still be set on it since setOnClickListener belongs to View.
     */
    @NonNull
    public final ImageView btnOpenCamera;

    @NonNull
    public final ImageView btnSelectGallery;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    @NonNull
    public final ConstraintLayout constraintLayoutArea;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final MaterialCardView materialCardView;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ImageView qrCodeScan;

    /**
     * bind only finds this RecyclerView; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView recyclerViewCameraPictures;

    /**
     * bind attaches no adapter or selection listener to spArea, spPreDefined or spSeverity; any
     * entries they show come from the layout itself or from the caller.
     */
    @NonNull
    public final Spinner spArea;

    @NonNull
    public final Spinner spPreDefined;

    @NonNull
    public final Spinner spSeverity;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView txtAreaTitle;

    @NonNull
    public final TextView txtDescriptionTitle;

    @NonNull
    public final TextView txtPreDefinedTitle;

    @NonNull
    public final TextView txtQrCodeScan;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtTitleNewComment;

    @NonNull
    public final TextView txtTitleSeverity;

    /**
     * Reached only from bind after all twenty-five views were found; parameters follow field
     * declaration order.
     */
    private NewObservationFragmentBinding(@NonNull ScrollView rootView,
            @NonNull ImageView btnOpenCamera, @NonNull ImageView btnSelectGallery,
            @NonNull Button btnUpdate, @NonNull ConstraintLayout constraintLayout7,
            @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayoutArea,
            @NonNull EditText etDescription, @NonNull EditText etTitle,
            @NonNull MaterialCardView materialCardView, @NonNull ProgressBar progressBar2,
            @NonNull ImageView qrCodeScan, @NonNull RecyclerView recyclerViewCameraPictures,
            @NonNull Spinner spArea, @NonNull Spinner spPreDefined, @NonNull Spinner spSeverity,
            @NonNull TextView textView2, @NonNull TextView textView22, @NonNull TextView textView6,
            @NonNull TextView txtAreaTitle, @NonNull TextView txtDescriptionTitle,
            @NonNull TextView txtPreDefinedTitle, @NonNull TextView txtQrCodeScan,
            @NonNull TextView txtTitle, @NonNull TextView txtTitleNewComment,
            @NonNull TextView txtTitleSeverity) {
        this.rootView = rootView;
        this.btnOpenCamera = btnOpenCamera;
        this.btnSelectGallery = btnSelectGallery;
        this.btnUpdate = btnUpdate;
        this.constraintLayout7 = constraintLayout7;
        this.constraintLayout8 = constraintLayout8;
        this.constraintLayoutArea = constraintLayoutArea;
        this.etDescription = etDescription;
        this.etTitle = etTitle;
        this.materialCardView = materialCardView;
        this.progressBar2 = progressBar2;
        this.qrCodeScan = qrCodeScan;
        this.recyclerViewCameraPictures = recyclerViewCameraPictures;
        this.spArea = spArea;
        this.spPreDefined = spPreDefined;
        this.spSeverity = spSeverity;
        this.textView2 = textView2;
        this.textView22 = textView22;
        this.textView6 = textView6;
        this.txtAreaTitle = txtAreaTitle;
        this.txtDescriptionTitle = txtDescriptionTitle;
        this.txtPreDefinedTitle = txtPreDefinedTitle;
        this.txtQrCodeScan = txtQrCodeScan;
        this.txtTitle = txtTitle;
        this.txtTitleNewComment = txtTitleNewComment;
        this.txtTitleSeverity = txtTitleSeverity;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView handed to bind, detached or attached exactly as inflate or the
        // caller left it.
        return rootView;
    }

    @NonNull
    public static NewObservationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewObservationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, which bind
        // casts to ScrollView; parent is passed only so the root gets layout params of the
        // parent's type.
        View root = inflater.inflate(R.layout.new_observation_fragment, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws while the tree is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static NewObservationFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A labeled block: each failed check breaks past the return, leaving id set to the id that
        // failed, and control reaches the throw below.
        missingId: {
            // Only the first missing view is reported: if btn_open_camera, btn_select_gallery and
            // btn_update are found but constraintLayout7 is not, id is R.id.constraintLayout7 when
            // the block is left and the remaining twenty-one views are never searched.
            id = R.id.btn_open_camera;
            // findViewById infers its return type from the assignment, so a view of another class
            // under this id fails with ClassCastException rather than reaching the null check;
            // with a repeated id, the first match found is bound.
            ImageView btnOpenCamera = rootView.findViewById(id);
            if (btnOpenCamera == null) {
                break missingId;
            }

            id = R.id.btn_select_gallery;
            ImageView btnSelectGallery = rootView.findViewById(id);
            if (btnSelectGallery == null) {
                break missingId;
            }

            id = R.id.btn_update;
            Button btnUpdate = rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.constraintLayout7;
            ConstraintLayout constraintLayout7 = rootView.findViewById(id);
            if (constraintLayout7 == null) {
                break missingId;
            }

            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = rootView.findViewById(id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.constraint_layout_area;
            ConstraintLayout constraintLayoutArea = rootView.findViewById(id);
            if (constraintLayoutArea == null) {
                break missingId;
            }

            id = R.id.et_description;
            EditText etDescription = rootView.findViewById(id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.materialCardView;
            MaterialCardView materialCardView = rootView.findViewById(id);
            if (materialCardView == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = rootView.findViewById(id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.qr_code_scan;
            ImageView qrCodeScan = rootView.findViewById(id);
            if (qrCodeScan == null) {
                break missingId;
            }

            id = R.id.recycler_view_camera_pictures;
            RecyclerView recyclerViewCameraPictures = rootView.findViewById(id);
            if (recyclerViewCameraPictures == null) {
                break missingId;
            }

            id = R.id.sp_area;
            Spinner spArea = rootView.findViewById(id);
            if (spArea == null) {
                break missingId;
            }

            id = R.id.sp_pre_defined;
            Spinner spPreDefined = rootView.findViewById(id);
            if (spPreDefined == null) {
                break missingId;
            }

            id = R.id.sp_severity;
            Spinner spSeverity = rootView.findViewById(id);
            if (spSeverity == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = rootView.findViewById(id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.txt_area_title;
            TextView txtAreaTitle = rootView.findViewById(id);
            if (txtAreaTitle == null) {
                break missingId;
            }

            id = R.id.txt_description_title;
            TextView txtDescriptionTitle = rootView.findViewById(id);
            if (txtDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.txt_pre_defined_title;
            TextView txtPreDefinedTitle = rootView.findViewById(id);
            if (txtPreDefinedTitle == null) {
                break missingId;
            }

            id = R.id.txt_qr_code_scan;
            TextView txtQrCodeScan = rootView.findViewById(id);
            if (txtQrCodeScan == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_title_new_comment;
            TextView txtTitleNewComment = rootView.findViewById(id);
            if (txtTitleNewComment == null) {
                break missingId;
            }

            id = R.id.txt_title_severity;
            TextView txtTitleSeverity = rootView.findViewById(id);
            if (txtTitleSeverity == null) {
                break missingId;
            }

            // The ScrollView cast comes after all twenty-five checks, so a root of another type
            // passes every lookup and then fails here with ClassCastException.
            return new NewObservationFragmentBinding((ScrollView) rootView, btnOpenCamera,
                    btnSelectGallery, btnUpdate, constraintLayout7, constraintLayout8,
                    constraintLayoutArea, etDescription, etTitle, materialCardView, progressBar2,
                    qrCodeScan, recyclerViewCameraPictures, spArea, spPreDefined, spSeverity,
                    textView2, textView22, textView6, txtAreaTitle, txtDescriptionTitle,
                    txtPreDefinedTitle, txtQrCodeScan, txtTitle, txtTitleNewComment, txtTitleSeverity);
        }
        // getResourceName gives the package:type/entry name of the failed id, so the
        // constraintLayout7 case yields a message ending in id/constraintLayout7.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind and of every
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
