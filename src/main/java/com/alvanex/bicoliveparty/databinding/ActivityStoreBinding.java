/*
 * Binds the activity_store layout, whose root is a LinearLayout, to fields for a TabLayout with
 * two TabItem entries, a RecyclerView, eight LinearLayouts, two TextViews and a CircleImageView.
 * Both inflate overloads end in bind, which looks up each view by id below the root in a fixed
 * order. The two TabItem lookups have no check, so those fields are the only ones callers must
 * null-check before use.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final with a private constructor; instances come only from bind, called directly or through
 * inflate.
 */
public final class ActivityStoreBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Every field except the two tab items is required. bind throws if any required view is not
     * found below the root. The tab items are null because the tab layout turns them into tabs.
     */
    @Nullable
    public final TabItem item1;

    @Nullable
    public final TabItem item2;

    @NonNull
    public final LinearLayout lrn1;

    @NonNull
    public final LinearLayout lrn2;

    @NonNull
    public final LinearLayout lrn3;

    @NonNull
    public final LinearLayout lrn4;

    @NonNull
    public final LinearLayout lrn5;

    @NonNull
    public final LinearLayout lrn6;

    /**
     * lrnpay1 and lrnpay2 are plain LinearLayouts like lrn1 to lrn6, and bind requires all eight
     * of them.
     */
    @NonNull
    public final LinearLayout lrnpay1;

    @NonNull
    public final LinearLayout lrnpay2;

    /**
     * Spelled recyler, matching the id R.id.recyler read in bind; the two must change together.
     */
    @NonNull
    public final RecyclerView recyler;

    /**
     * Unlike item1 and item2, this field is checked in bind and is never null, so tabs can be
     * reached through TabLayout methods such as getTabAt even when those fields are null.
     */
    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView txtcoin;

    @NonNull
    public final TextView txtwarning;

    @NonNull
    public final CircleImageView userimg;

    /**
     * Stores the references as given; only the two TabItem parameters may be null.
     */
    private ActivityStoreBinding(@NonNull LinearLayout rootView,
                                 @Nullable TabItem item1,
                                 @Nullable TabItem item2,
                                 @NonNull LinearLayout lrn1,
                                 @NonNull LinearLayout lrn2,
                                 @NonNull LinearLayout lrn3,
                                 @NonNull LinearLayout lrn4,
                                 @NonNull LinearLayout lrn5,
                                 @NonNull LinearLayout lrn6,
                                 @NonNull LinearLayout lrnpay1,
                                 @NonNull LinearLayout lrnpay2,
                                 @NonNull RecyclerView recyler,
                                 @NonNull TabLayout tablayout,
                                 @NonNull TextView txtcoin,
                                 @NonNull TextView txtwarning,
                                 @NonNull CircleImageView userimg) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.lrn1 = lrn1;
        this.lrn2 = lrn2;
        this.lrn3 = lrn3;
        this.lrn4 = lrn4;
        this.lrn5 = lrn5;
        this.lrn6 = lrn6;
        this.lrnpay1 = lrnpay1;
        this.lrnpay2 = lrnpay2;
        this.recyler = recyler;
        this.tablayout = tablayout;
        this.txtcoin = txtcoin;
        this.txtwarning = txtwarning;
        this.userimg = userimg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's LinearLayout root, which bind
        // needs; attaching to the parent is done by hand on the next line.
        View root = inflater.inflate(R.layout.activity_store, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Expects a LinearLayout root with every required id below it; the two TabItem ids may be
     * absent.
     */
    @NonNull
    public static ActivityStoreBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.item1;
        // No null check follows, so whatever findChildViewById returns, a view or null, is kept as
        // it is.
        TabItem item1 = ViewBindings.findChildViewById(rootView, id);

        id = R.id.item2;
        TabItem item2 = ViewBindings.findChildViewById(rootView, id);

        id = R.id.lrn1;
        // First required lookup. From here on each missing id stops bind with a
        // NullPointerException whose message carries the resource name, such as
        // com.alvanex.bicoliveparty:id/lrn1.
        LinearLayout lrn1 = ViewBindings.findChildViewById(rootView, id);
        if (lrn1 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lrn2;
        LinearLayout lrn2 = ViewBindings.findChildViewById(rootView, id);
        if (lrn2 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lrn3;
        LinearLayout lrn3 = ViewBindings.findChildViewById(rootView, id);
        if (lrn3 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lrn4;
        LinearLayout lrn4 = ViewBindings.findChildViewById(rootView, id);
        if (lrn4 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lrn5;
        LinearLayout lrn5 = ViewBindings.findChildViewById(rootView, id);
        if (lrn5 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lrn6;
        LinearLayout lrn6 = ViewBindings.findChildViewById(rootView, id);
        if (lrn6 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lrnpay1;
        LinearLayout lrnpay1 = ViewBindings.findChildViewById(rootView, id);
        if (lrnpay1 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lrnpay2;
        LinearLayout lrnpay2 = ViewBindings.findChildViewById(rootView, id);
        if (lrnpay2 == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Typed as RecyclerView; an element of another class with this id fails the assignment
        // with ClassCastException, not the null check.
        id = R.id.recyler;
        RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
        if (recyler == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tablayout;
        TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
        if (tablayout == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.txtcoin;
        TextView txtcoin = ViewBindings.findChildViewById(rootView, id);
        if (txtcoin == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.txtwarning;
        TextView txtwarning = ViewBindings.findChildViewById(rootView, id);
        if (txtwarning == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.userimg;
        CircleImageView userimg = ViewBindings.findChildViewById(rootView, id);
        if (userimg == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The LinearLayout cast comes after all the lookups, so a root of another class that has
        // every id fails only here.
        return new ActivityStoreBinding(
                (LinearLayout) rootView,
                item1,
                item2,
                lrn1,
                lrn2,
                lrn3,
                lrn4,
                lrn5,
                lrn6,
                lrnpay1,
                lrnpay2,
                recyler,
                tablayout,
                txtcoin,
                txtwarning,
                userimg
        );
    }
}
