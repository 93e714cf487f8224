/*
 * Wraps the fragment_gold_vip layout, exposing two text views, six linear layouts and two SVGA
 * animation views as final fields. Either inflate call creates the tree and forwards it to bind,
 * which resolves the ten children by id in declaration order. The first absent child aborts the
 * remaining lookups, and its resource name goes into a NullPointerException. The private
 * constructor runs only when every lookup succeeds, so an instance never holds a null child.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentGoldVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the matching layout elements may be any TextView subclass, including
   * Button.
   */
  @NonNull
  public final TextView btnpurchase;

  @NonNull
  public final TextView btnsend;

  @NonNull
  public final LinearLayout lrnbubble;

  @NonNull
  public final LinearLayout lrnentery;

  @NonNull
  public final LinearLayout lrnheadwear;

  @NonNull
  public final LinearLayout lrnidentity;

  @NonNull
  public final LinearLayout lrnmicsound;

  @NonNull
  public final LinearLayout lrnroomcard;

  /**
   * SVGAImageView comes from the svgaplayer library. Both this element and suprsvga1 must be that
   * class in the layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SVGAImageView suprsvga;

  @NonNull
  public final SVGAImageView suprsvga1;

  private FragmentGoldVipBinding(@NonNull FrameLayout rootView, @NonNull TextView btnpurchase,
      @NonNull TextView btnsend, @NonNull LinearLayout lrnbubble, @NonNull LinearLayout lrnentery,
      @NonNull LinearLayout lrnheadwear, @NonNull LinearLayout lrnidentity,
      @NonNull LinearLayout lrnmicsound, @NonNull LinearLayout lrnroomcard,
      @NonNull SVGAImageView suprsvga, @NonNull SVGAImageView suprsvga1) {
    this.rootView = rootView;
    this.btnpurchase = btnpurchase;
    this.btnsend = btnsend;
    this.lrnbubble = lrnbubble;
    this.lrnentery = lrnentery;
    this.lrnheadwear = lrnheadwear;
    this.lrnidentity = lrnidentity;
    this.lrnmicsound = lrnmicsound;
    this.lrnroomcard = lrnroomcard;
    this.suprsvga = suprsvga;
    this.suprsvga1 = suprsvga1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout params while the call
    // returns the layout root itself. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_gold_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so whichever lookup fails leaves its id in id
    // for the error path. With ten checks, a missing lrnmicsound stops at the seventh, and the
    // three after it are never looked for.
    missingId: {
      id = R.id.btnpurchase;
      TextView btnpurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnpurchase == null) {
        break missingId;
      }

      id = R.id.btnsend;
      TextView btnsend = ViewBindings.findChildViewById(rootView, id);
      if (btnsend == null) {
        break missingId;
      }

      id = R.id.lrnbubble;
      LinearLayout lrnbubble = ViewBindings.findChildViewById(rootView, id);
      if (lrnbubble == null) {
        break missingId;
      }

      id = R.id.lrnentery;
      LinearLayout lrnentery = ViewBindings.findChildViewById(rootView, id);
      if (lrnentery == null) {
        break missingId;
      }

      id = R.id.lrnheadwear;
      LinearLayout lrnheadwear = ViewBindings.findChildViewById(rootView, id);
      if (lrnheadwear == null) {
        break missingId;
      }

      id = R.id.lrnidentity;
      LinearLayout lrnidentity = ViewBindings.findChildViewById(rootView, id);
      if (lrnidentity == null) {
        break missingId;
      }

      id = R.id.lrnmicsound;
      LinearLayout lrnmicsound = ViewBindings.findChildViewById(rootView, id);
      if (lrnmicsound == null) {
        break missingId;
      }

      id = R.id.lrnroomcard;
      LinearLayout lrnroomcard = ViewBindings.findChildViewById(rootView, id);
      if (lrnroomcard == null) {
        break missingId;
      }

      id = R.id.suprsvga;
      SVGAImageView suprsvga = ViewBindings.findChildViewById(rootView, id);
      if (suprsvga == null) {
        break missingId;
      }

      id = R.id.suprsvga1;
      SVGAImageView suprsvga1 = ViewBindings.findChildViewById(rootView, id);
      if (suprsvga1 == null) {
        break missingId;
      }

      return new FragmentGoldVipBinding((FrameLayout) rootView, btnpurchase, btnsend, lrnbubble,
          lrnentery, lrnheadwear, lrnidentity, lrnmicsound, lrnroomcard, suprsvga, suprsvga1);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as one ending in
    // id/lrnmicsound, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
