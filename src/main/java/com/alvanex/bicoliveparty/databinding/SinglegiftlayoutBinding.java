/*
 * Binds the singlegiftlayout layout, a CardView root with six required children: one image view,
 * two LinearLayouts and three text views. The inflate methods build the tree from the layout
 * resource and hand its root to bind. bind looks up each child in a fixed order and stops at the
 * first absent one. Otherwise it returns an instance that exposes all six children and the root.
 * Instances come only through the static methods.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class SinglegiftlayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final LinearLayout lrncn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView onlinestatus;

  @NonNull
  public final TextView talntcoins;

  private SinglegiftlayoutBinding(@NonNull CardView rootView, @NonNull ImageView imageview,
      @NonNull LinearLayout llayout, @NonNull LinearLayout lrncn, @NonNull TextView name,
      @NonNull TextView onlinestatus, @NonNull TextView talntcoins) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.llayout = llayout;
    this.lrncn = lrncn;
    this.name = name;
    this.onlinestatus = onlinestatus;
    this.talntcoins = talntcoins;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglegiftlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglegiftlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines layout parameters. The attach step is separate, so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.singlegiftlayout, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglegiftlayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child view that is missing.
    int id;
    missingId: {
      // Lookup order is imageview, llayout, lrncn, name, onlinestatus, talntcoins. For example,
      // with lrncn and talntcoins both missing, the error names lrncn.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.llayout;
      LinearLayout llayout = ViewBindings.findChildViewById(rootView, id);
      if (llayout == null) {
        break missingId;
      }

      id = R.id.lrncn;
      LinearLayout lrncn = ViewBindings.findChildViewById(rootView, id);
      if (lrncn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.onlinestatus;
      TextView onlinestatus = ViewBindings.findChildViewById(rootView, id);
      if (onlinestatus == null) {
        break missingId;
      }

      id = R.id.talntcoins;
      TextView talntcoins = ViewBindings.findChildViewById(rootView, id);
      if (talntcoins == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, only after all six children
      // were found.
      return new SinglegiftlayoutBinding((CardView) rootView, imageview, llayout, lrncn, name,
          onlinestatus, talntcoins);
    }
    // id is the first child whose lookup returned null; its resource name is put into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
