/*
 * Binds the followhost layout: a LinearLayout root and nineteen child views of mixed types, among
 * them TextViews, ImageViews, a RelativeLayout, a LottieAnimationView and a CircleImageView.
 * Callers get an instance only through inflate or bind, since the constructor is private and only
 * stores what bind found. bind is the single place where ids are resolved. Adding a view to this
 * binding therefore takes a field, a constructor parameter and a lookup step, kept in the same
 * order.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FollowhostBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnfollow;

  @NonNull
  public final TextView btnkickout;

  @NonNull
  public final TextView btnmessage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView guestcall;

  /**
   * Declared as LottieAnimationView, so the view with this id in the layout must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imgsinglesuper;

  @NonNull
  public final ImageView imgsinglesuper1;

  @NonNull
  public final ImageView option;

  @NonNull
  public final RelativeLayout reltivesingle;

  @NonNull
  public final TextView singlename;

  @NonNull
  public final TextView txtblock;

  @NonNull
  public final TextView txtsingledimonds;

  @NonNull
  public final TextView txtsinglefans;

  @NonNull
  public final TextView txtsinglegems;

  @NonNull
  public final TextView txtverified;

  @NonNull
  public final TextView uniqueid;

  @NonNull
  public final ImageView verifiedimg;

  /**
   * Same rule as above: the layout element for R.id.viewerimg must be a CircleImageView for bind
   * to succeed.
   */
  @NonNull
  public final CircleImageView viewerimg;

  /**
   * Parameters follow the field order and bind passes them in that same order; since many share
   * the TextView type, swapping two would still compile but attach each field to the wrong view.
   */
  private FollowhostBinding(@NonNull LinearLayout rootView, @NonNull TextView btnfollow,
      @NonNull TextView btnkickout, @NonNull TextView btnmessage, @NonNull ImageView close,
      @NonNull TextView coin, @NonNull ImageView guestcall,
      @NonNull LottieAnimationView imgsinglesuper, @NonNull ImageView imgsinglesuper1,
      @NonNull ImageView option, @NonNull RelativeLayout reltivesingle,
      @NonNull TextView singlename, @NonNull TextView txtblock, @NonNull TextView txtsingledimonds,
      @NonNull TextView txtsinglefans, @NonNull TextView txtsinglegems,
      @NonNull TextView txtverified, @NonNull TextView uniqueid, @NonNull ImageView verifiedimg,
      @NonNull CircleImageView viewerimg) {
    this.rootView = rootView;
    this.btnfollow = btnfollow;
    this.btnkickout = btnkickout;
    this.btnmessage = btnmessage;
    this.close = close;
    this.coin = coin;
    this.guestcall = guestcall;
    this.imgsinglesuper = imgsinglesuper;
    this.imgsinglesuper1 = imgsinglesuper1;
    this.option = option;
    this.reltivesingle = reltivesingle;
    this.singlename = singlename;
    this.txtblock = txtblock;
    this.txtsingledimonds = txtsingledimonds;
    this.txtsinglefans = txtsinglefans;
    this.txtsinglegems = txtsinglegems;
    this.txtverified = txtverified;
    this.uniqueid = uniqueid;
    this.verifiedimg = verifiedimg;
    this.viewerimg = viewerimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowhostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing attachToRoot false gives the root the parent's layout
    // params but leaves adding it to the explicit branch below.
    View root = inflater.inflate(R.layout.followhost, parent, false);
    // When this is true the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowhostBinding bind(@NonNull View rootView) {
    // Each step overwrites id before searching, so on a break it identifies the failing view; e.g.
    // if every view up to txtblock is found but txtsingledimonds is absent, id equals
    // R.id.txtsingledimonds and the message names it.
    int id;
    missingId: {
      id = R.id.btnfollow;
      TextView btnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnfollow == null) {
        break missingId;
      }

      id = R.id.btnkickout;
      TextView btnkickout = ViewBindings.findChildViewById(rootView, id);
      if (btnkickout == null) {
        break missingId;
      }

      id = R.id.btnmessage;
      TextView btnmessage = ViewBindings.findChildViewById(rootView, id);
      if (btnmessage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.guestcall;
      ImageView guestcall = ViewBindings.findChildViewById(rootView, id);
      if (guestcall == null) {
        break missingId;
      }

      id = R.id.imgsinglesuper;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a layout view of another class fails here, not later when the field is used.
      LottieAnimationView imgsinglesuper = ViewBindings.findChildViewById(rootView, id);
      if (imgsinglesuper == null) {
        break missingId;
      }

      id = R.id.imgsinglesuper1;
      ImageView imgsinglesuper1 = ViewBindings.findChildViewById(rootView, id);
      if (imgsinglesuper1 == null) {
        break missingId;
      }

      id = R.id.option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.reltivesingle;
      RelativeLayout reltivesingle = ViewBindings.findChildViewById(rootView, id);
      if (reltivesingle == null) {
        break missingId;
      }

      id = R.id.singlename;
      TextView singlename = ViewBindings.findChildViewById(rootView, id);
      if (singlename == null) {
        break missingId;
      }

      id = R.id.txtblock;
      TextView txtblock = ViewBindings.findChildViewById(rootView, id);
      if (txtblock == null) {
        break missingId;
      }

      id = R.id.txtsingledimonds;
      TextView txtsingledimonds = ViewBindings.findChildViewById(rootView, id);
      if (txtsingledimonds == null) {
        break missingId;
      }

      id = R.id.txtsinglefans;
      TextView txtsinglefans = ViewBindings.findChildViewById(rootView, id);
      if (txtsinglefans == null) {
        break missingId;
      }

      id = R.id.txtsinglegems;
      TextView txtsinglegems = ViewBindings.findChildViewById(rootView, id);
      if (txtsinglegems == null) {
        break missingId;
      }

      id = R.id.txtverified;
      TextView txtverified = ViewBindings.findChildViewById(rootView, id);
      if (txtverified == null) {
        break missingId;
      }

      id = R.id.uniqueid;
      TextView uniqueid = ViewBindings.findChildViewById(rootView, id);
      if (uniqueid == null) {
        break missingId;
      }

      id = R.id.verifiedimg;
      ImageView verifiedimg = ViewBindings.findChildViewById(rootView, id);
      if (verifiedimg == null) {
        break missingId;
      }

      id = R.id.viewerimg;
      CircleImageView viewerimg = ViewBindings.findChildViewById(rootView, id);
      if (viewerimg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root cast requires the inflated root
      // to be a LinearLayout.
      return new FollowhostBinding((LinearLayout) rootView, btnfollow, btnkickout, btnmessage,
          close, coin, guestcall, imgsinglesuper, imgsinglesuper1, option, reltivesingle,
          singlename, txtblock, txtsingledimonds, txtsinglefans, txtsinglegems, txtverified,
          uniqueid, verifiedimg, viewerimg);
    }
    // Runs only after a break; the missing id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
