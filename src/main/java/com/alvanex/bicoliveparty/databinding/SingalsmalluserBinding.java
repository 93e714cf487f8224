/*
 * Binds the singalsmalluser layout, a RelativeLayout root with four required children. These are a
 * circular image view, an SVGA player view, a Lottie animation view and a plain ImageView. The
 * inflate methods build the tree and pass its root to bind. bind looks up each child and wraps
 * them all in a new instance. If any one child is absent the whole binding fails, so callers never
 * see a partly filled instance.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvanex.bicoliveparty.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingalsmalluserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final SVGAImageView imgsinglesvga;

  @NonNull
  public final LottieAnimationView supr;

  @NonNull
  public final ImageView supr1;

  private SingalsmalluserBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView img,
      @NonNull SVGAImageView imgsinglesvga, @NonNull LottieAnimationView supr,
      @NonNull ImageView supr1) {
    this.rootView = rootView;
    this.img = img;
    this.imgsinglesvga = imgsinglesvga;
    this.supr = supr;
    this.supr1 = supr1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingalsmalluserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingalsmalluserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the attach step below is separate so bind
    // gets the layout root.
    View root = inflater.inflate(R.layout.singalsmalluser, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingalsmalluserBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child view that is missing.
    int id;
    missingId: {
      // Lookup order is img, imgsinglesvga, supr, supr1. For example, if supr and supr1 are both
      // missing, the error names supr.
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgsinglesvga;
      SVGAImageView imgsinglesvga = ViewBindings.findChildViewById(rootView, id);
      if (imgsinglesvga == null) {
        break missingId;
      }

      id = R.id.supr;
      LottieAnimationView supr = ViewBindings.findChildViewById(rootView, id);
      if (supr == null) {
        break missingId;
      }

      id = R.id.supr1;
      ImageView supr1 = ViewBindings.findChildViewById(rootView, id);
      if (supr1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SingalsmalluserBinding((RelativeLayout) rootView, img, imgsinglesvga, supr, supr1);
    }
    // Only reached by a break; id is the first child not found, and its resource name forms the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
