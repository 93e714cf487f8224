/*
 * Binds the roommood layout to typed view references. The inflate methods build the view tree from
 * that layout resource and hand its root to bind. bind finds three image views beneath a
 * LinearLayout root and wraps them, together with the root, in a new instance. Callers then read
 * the public fields directly. The private constructor means instances come only from inflate or
 * bind.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class RoommoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView seat10;

  @NonNull
  public final ImageView seat15;

  @NonNull
  public final ImageView seat5;

  private RoommoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView seat10,
      @NonNull ImageView seat15, @NonNull ImageView seat5) {
    this.rootView = rootView;
    this.seat10 = seat10;
    this.seat15 = seat15;
    this.seat5 = seat5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoommoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoommoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater size the root for that parent.
    // Attaching is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.roommood, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoommoodBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child view that is missing.
    int id;
    // Lookups run in the order seat10, seat15, seat5, so when several are absent the error names
    // the earliest, seat10.
    missingId: {
      id = R.id.seat10;
      ImageView seat10 = ViewBindings.findChildViewById(rootView, id);
      if (seat10 == null) {
        break missingId;
      }

      id = R.id.seat15;
      ImageView seat15 = ViewBindings.findChildViewById(rootView, id);
      if (seat15 == null) {
        break missingId;
      }

      id = R.id.seat5;
      ImageView seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all three
      // children were found.
      return new RoommoodBinding((LinearLayout) rootView, seat10, seat15, seat5);
    }
    // Reached only through a break, with id holding the first child that was not found; its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
