/*
 * Gives typed access to the views of the fragment_luckybag layout, so callers skip separate
 * findViewById calls. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, and then pass the root to bind. bind looks up each child by ID and
 * builds the binding through the private constructor. All fields are final and set once, so a
 * binding always reflects the view tree it was built from.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds typed references to the views of fragment_luckybag under a FrameLayout root. The tab items
 * are null because the tab layouts turn them into tabs; bind requires every other view.
 */
public final class FragmentLuckybagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnsend;

  @NonNull
  public final TabLayout coinstab;

  @NonNull
  public final ImageView imgclose;

  @NonNull
  public final TabLayout personstab;

  @Nullable
  public final TabItem ptab1;

  @Nullable
  public final TabItem ptab2;

  @Nullable
  public final TabItem ptab3;

  @Nullable
  public final TabItem ptab4;

  @Nullable
  public final TabItem tab1;

  @Nullable
  public final TabItem tab2;

  @Nullable
  public final TabItem tab3;

  @Nullable
  public final TabItem tab4;

  @NonNull
  public final TextView txtlearnmore;

  private FragmentLuckybagBinding(@NonNull FrameLayout rootView, @NonNull TextView btnsend,
      @NonNull TabLayout coinstab, @NonNull ImageView imgclose, @NonNull TabLayout personstab,
      @Nullable TabItem ptab1, @Nullable TabItem ptab2, @Nullable TabItem ptab3,
      @Nullable TabItem ptab4, @Nullable TabItem tab1, @Nullable TabItem tab2,
      @Nullable TabItem tab3, @Nullable TabItem tab4, @NonNull TextView txtlearnmore) {
    // The constructor only stores references; bind does the null checks and the cast before
    // calling it.
    this.rootView = rootView;
    this.btnsend = btnsend;
    this.coinstab = coinstab;
    this.imgclose = imgclose;
    this.personstab = personstab;
    this.ptab1 = ptab1;
    this.ptab2 = ptab2;
    this.ptab3 = ptab3;
    this.ptab4 = ptab4;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.txtlearnmore = txtlearnmore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that was passed to bind, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentLuckybagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not matched to any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckybagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; when attachToParent is true the root is added by hand, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_luckybag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckybagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnsend;
      TextView btnsend = ViewBindings.findChildViewById(rootView, id);
      if (btnsend == null) {
        break missingId;
      }

      id = R.id.coinstab;
      TabLayout coinstab = ViewBindings.findChildViewById(rootView, id);
      if (coinstab == null) {
        break missingId;
      }

      id = R.id.imgclose;
      ImageView imgclose = ViewBindings.findChildViewById(rootView, id);
      if (imgclose == null) {
        break missingId;
      }

      id = R.id.personstab;
      TabLayout personstab = ViewBindings.findChildViewById(rootView, id);
      if (personstab == null) {
        break missingId;
      }

      // The tab item lookups have no null check, so a missing item is stored as null instead of
      // ending the bind.
      id = R.id.ptab1;
      TabItem ptab1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ptab2;
      TabItem ptab2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ptab3;
      TabItem ptab3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ptab4;
      TabItem ptab4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tab1;
      TabItem tab1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tab2;
      TabItem tab2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tab3;
      TabItem tab3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tab4;
      TabItem tab4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txtlearnmore;
      TextView txtlearnmore = ViewBindings.findChildViewById(rootView, id);
      if (txtlearnmore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLuckybagBinding((FrameLayout) rootView, btnsend, coinstab, imgclose,
          personstab, ptab1, ptab2, ptab3, ptab4, tab1, tab2, tab3, tab4, txtlearnmore);
    }
    // id still holds the ID whose lookup failed, because each step sets it before searching;
    // getResourceName turns it into a form such as com.alvanex.bicoliveparty:id/btnsend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
