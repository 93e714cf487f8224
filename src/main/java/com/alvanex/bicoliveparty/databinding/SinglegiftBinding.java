/*
 * Binds the singlegift layout, a LinearLayout root with an image view and two text views beneath
 * it. The inflate methods create the tree from the resource and delegate to bind. bind looks up
 * the three children, exposes the root again as lrngift, and builds the holder. The constructor is
 * private, so bind is the only path to an instance.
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

public final class SinglegiftBinding implements ViewBinding {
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

  private SinglegiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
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
  public static SinglegiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglegiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout parameters; attaching is done below so bind always sees
    // the layout root.
    View root = inflater.inflate(R.layout.singlegift, parent, false);
    if (attachToParent) {
      // If attachToParent is true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglegiftBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child view that is missing.
    int id;
    missingId: {
      // img is checked first. If it is missing, the error is raised before the root cast below is
      // tried.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout, before txtcoin and
      // txtname are looked up.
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

      return new SinglegiftBinding((LinearLayout) rootView, img, lrngift, txtcoin, txtname);
    }
    // Reached only by a break; id holds the first missing child, and its resource name is used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
