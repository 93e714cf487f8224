/*
 * Binds the singleemoji layout, a LinearLayout root holding an image view and two text views. The
 * inflate methods build the tree and pass its root to bind. bind finds the three children, reuses
 * the root as the lrngift field, and returns an instance with public final fields. If any required
 * child is missing, bind throws an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class SingleemojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lrngift;

  @NonNull
  public final TextView txtcoin;

  @NonNull
  public final TextView txtname;

  private SingleemojiBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout lrngift, @NonNull TextView txtcoin, @NonNull TextView txtname) {
    this.rootView = rootView;
    this.img = img;
    this.lrngift = lrngift;
    this.txtcoin = txtcoin;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleemojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleemojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters only, and attaching follows as a separate step so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.singleemoji, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleemojiBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child view that is missing.
    int id;
    missingId: {
      // Order is img, txtcoin, txtname, with the root cast taking place between the first and
      // second lookups.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, but only after img has been found.
      // A missing img is reported first.
      LinearLayout lrngift = (LinearLayout) rootView;

      id = R.id.txtcoin;
      TextView txtcoin = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      return new SingleemojiBinding((LinearLayout) rootView, img, lrngift, txtcoin, txtname);
    }
    // id is the child that was not found, and its resource name becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
