/*
 * Binds the activity_test layout's ConstraintLayout root to a Button and two ImageViews found by
 * id below it. inflate passes the inflated root to bind. bind throws NullPointerException naming
 * the first missing id, then casts the root and stores all four references through the private
 * constructor.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityTestBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSpin;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivSelectedTattoo;

    /**
     * Only stores the references; bind has already checked that none is null.
     */
    private ActivityTestBinding(@NonNull ConstraintLayout rootView,
                                @NonNull Button btnSpin,
                                @NonNull ImageView ivArrow,
                                @NonNull ImageView ivSelectedTattoo) {
        this.rootView = rootView;
        this.btnSpin = btnSpin;
        this.ivArrow = ivArrow;
        this.ivSelectedTattoo = ivSelectedTattoo;
    }

    /**
     * Returns the ConstraintLayout type, so callers need no cast for layout-specific calls.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        // parent must be non-null when attachToParent is true. inflate above was told not to
        // attach, so the root is added once, here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        int id;

        // Order is btnSpin, ivArrow, ivSelectedTattoo; with both ivArrow and ivSelectedTattoo
        // missing, the message names ivArrow only.
        id = R.id.btnSpin;
        Button btnSpin = ViewBindings.findChildViewById(rootView, id);
        if (btnSpin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivArrow;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivSelectedTattoo;
        ImageView ivSelectedTattoo = ViewBindings.findChildViewById(rootView, id);
        if (ivSelectedTattoo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
        // three lookups have passed.
        return new ActivityTestBinding((ConstraintLayout) rootView, btnSpin, ivArrow, ivSelectedTattoo);
    }
}
