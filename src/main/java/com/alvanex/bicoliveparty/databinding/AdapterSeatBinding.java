/*
 * Binds the adapter_seat layout, a LinearLayout root containing nested layouts, a circular host
 * image, a name label, a mic icon and several animation views from the SVGA and Lottie libraries.
 * inflate creates the tree, and bind looks up all twelve child ids in declaration order. It exits
 * the labeled block at the first absent id and throws with that id's resource name. When every
 * lookup succeeds, the private constructor stores the views, so all public fields are non-null.
 * Calling the three-argument inflate with a parent and attachToParent false gives the root layout
 * params from that container without adding the root to it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alvanex.bicoliveparty.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This class contains references to the Views in adapter_seat.xml file.
 */
public final class AdapterSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardback;

  @NonNull
  public final LinearLayout cardback1;

  @NonNull
  public final CircleImageView hostImage;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final SVGAImageView imgsvgasingle;

  /**
   * lottiemoji is declared as an SVGAImageView, not a LottieAnimationView, so code that drives it
   * must use the SVGA player API.
   */
  @NonNull
  public final SVGAImageView lottiemoji;

  @NonNull
  public final RelativeLayout lrnimg;

  @NonNull
  public final LinearLayout seat;

  @NonNull
  public final ImageView seatmic;

  /**
   * supr is the only Lottie view. supr1 is a plain ImageView and suprsvga an SVGAImageView, so
   * each needs its own library's calls.
   */
  @NonNull
  public final LottieAnimationView supr;

  @NonNull
  public final ImageView supr1;

  @NonNull
  public final SVGAImageView suprsvga;

  private AdapterSeatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardback,
      @NonNull LinearLayout cardback1, @NonNull CircleImageView hostImage,
      @NonNull TextView hostName, @NonNull SVGAImageView imgsvgasingle,
      @NonNull SVGAImageView lottiemoji, @NonNull RelativeLayout lrnimg, @NonNull LinearLayout seat,
      @NonNull ImageView seatmic, @NonNull LottieAnimationView supr, @NonNull ImageView supr1,
      @NonNull SVGAImageView suprsvga) {
    this.rootView = rootView;
    this.cardback = cardback;
    this.cardback1 = cardback1;
    this.hostImage = hostImage;
    this.hostName = hostName;
    this.imgsvgasingle = imgsvgasingle;
    this.lottiemoji = lottiemoji;
    this.lrnimg = lrnimg;
    this.seat = seat;
    this.seatmic = seatmic;
    this.supr = supr;
    this.supr1 = supr1;
    this.suprsvga = suprsvga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSeatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cardback;
      LinearLayout cardback = ViewBindings.findChildViewById(rootView, id);
      if (cardback == null) {
        break missingId;
      }

      id = R.id.cardback1;
      LinearLayout cardback1 = ViewBindings.findChildViewById(rootView, id);
      if (cardback1 == null) {
        break missingId;
      }

      id = R.id.host_image;
      // The element at host_image must be a CircleImageView, or the assignment from the generic
      // lookup throws ClassCastException.
      CircleImageView hostImage = ViewBindings.findChildViewById(rootView, id);
      if (hostImage == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.imgsvgasingle;
      SVGAImageView imgsvgasingle = ViewBindings.findChildViewById(rootView, id);
      if (imgsvgasingle == null) {
        break missingId;
      }

      id = R.id.lottiemoji;
      SVGAImageView lottiemoji = ViewBindings.findChildViewById(rootView, id);
      if (lottiemoji == null) {
        break missingId;
      }

      // lrnimg is resolved as a RelativeLayout, while the other container lookups here expect
      // LinearLayout.
      id = R.id.lrnimg;
      RelativeLayout lrnimg = ViewBindings.findChildViewById(rootView, id);
      if (lrnimg == null) {
        break missingId;
      }

      id = R.id.seat;
      LinearLayout seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.seatmic;
      ImageView seatmic = ViewBindings.findChildViewById(rootView, id);
      if (seatmic == null) {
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

      id = R.id.suprsvga;
      SVGAImageView suprsvga = ViewBindings.findChildViewById(rootView, id);
      if (suprsvga == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one. seat is a
      // separate child lookup, not the root.
      return new AdapterSeatBinding((LinearLayout) rootView, cardback, cardback1, hostImage,
          hostName, imgsvgasingle, lottiemoji, lrnimg, seat, seatmic, supr, supr1, suprsvga);
    }
    // Example: if only suprsvga is absent, all eleven earlier lookups pass and the message names
    // suprsvga's resource in package:id/suprsvga form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
