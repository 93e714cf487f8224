/*
 * Binds the rv_model layout to typed view references. The inflate methods build the tree from that
 * resource and pass its root to bind. bind checks for three required children beneath a
 * ConstraintLayout root and returns a holder that exposes them as public fields. The root appears
 * twice, privately for getRoot and publicly as constraintLayout, and both refer to one object.
 * Instances are created only through the static methods.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class RvModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvMediaName;

  private RvModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull ImageView imageView2, @NonNull TextView tvMediaName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.imageView2 = imageView2;
    this.tvMediaName = tvMediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here. Attaching happens separately, so
    // bind gets the layout root itself.
    View root = inflater.inflate(R.layout.rv_model, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvModelBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-child error can arise.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Children are checked in the order divider, imageView2, tv_media_name. Only the first
      // absent one is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_media_name;
      TextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the constraintLayout field.
      return new RvModelBinding((ConstraintLayout) rootView, constraintLayout, divider, imageView2,
          tvMediaName);
    }
    // id still holds the child whose lookup returned null; it is turned into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
