/*
 * Binds the fragment_basic_vip layout, whose root is a FrameLayout, to ten typed fields: two
 * TextViews, six LinearLayouts and two SVGAImageViews from the svgaplayer library. inflate builds
 * the tree from R.layout.fragment_basic_vip and forwards the root to bind. bind resolves all ten
 * ids in field order before the private constructor stores them. A binding is therefore never
 * created with some views missing; a failed lookup ends in an exception instead.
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

public final class FragmentBasicVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
   * The layout element with this id must be an SVGAImageView or subclass, otherwise bind fails
   * with ClassCastException when assigning it.
   */
  @NonNull
  public final SVGAImageView suprsvga;

  @NonNull
  public final SVGAImageView suprsvga1;

  /**
   * Argument order matches the field order; the six LinearLayout parameters share one type, so a
   * swap would compile yet bind the wrong rows.
   */
  private FragmentBasicVipBinding(@NonNull FrameLayout rootView, @NonNull TextView btnpurchase,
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
  public static FragmentBasicVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root ends up detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attachment is decided only by the flag below,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_basic_vip, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes addView throw, so callers must pass a parent whenever
      // they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicVipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; passing all ten
    // checks returns instead, so the code after the block runs only on failure.
    missingId: {
      // id is reassigned before every lookup; e.g. if lrnheadwear is absent, id still equals
      // R.id.lrnheadwear at the break, so that name appears in the exception.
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

      // The FrameLayout cast throws ClassCastException if bind was handed a root of another class.
      return new FragmentBasicVipBinding((FrameLayout) rootView, btnpurchase, btnsend, lrnbubble,
          lrnentery, lrnheadwear, lrnidentity, lrnmicsound, lrnroomcard, suprsvga, suprsvga1);
    }
    // getResourceName turns the int id into its package:type/entry name, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
