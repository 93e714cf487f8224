/*
 * Binds the activity_splash layout: its RelativeLayout root plus one ImageView, one LinearLayout
 * and one TextView, each looked up by id below the root. inflate inflates the layout and passes
 * its root to bind. bind throws NullPointerException naming the first missing id; otherwise the
 * private constructor stores the references.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgsplash;

    @NonNull
    public final LinearLayout lrnicon;

    @NonNull
    public final TextView pleasewait;

    /**
     * Takes views that bind has already checked and only stores them; bind is its one caller.
     */
    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ImageView imgsplash,
                                  @NonNull LinearLayout lrnicon,
                                  @NonNull TextView pleasewait) {
        this.rootView = rootView;
        this.imgsplash = imgsplash;
        this.lrnicon = lrnicon;
        this.pleasewait = pleasewait;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated with attachToRoot false, so inflate returns the layout's root, which bind casts
        // to RelativeLayout. Any parent is attached to afterwards and must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;

        // Looked up in the order imgsplash, lrnicon, pleasewait; the first one missing is the one
        // named in the exception.
        id = R.id.imgsplash;
        ImageView imgsplash = ViewBindings.findChildViewById(rootView, id);
        if (imgsplash == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lrnicon;
        LinearLayout lrnicon = ViewBindings.findChildViewById(rootView, id);
        if (lrnicon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pleasewait;
        TextView pleasewait = ViewBindings.findChildViewById(rootView, id);
        if (pleasewait == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast comes after all three checks; a root that is not a RelativeLayout throws
        // ClassCastException here.
        return new ActivitySplashBinding((RelativeLayout) rootView,
                imgsplash,
                lrnicon,
                pleasewait);
    }
}
