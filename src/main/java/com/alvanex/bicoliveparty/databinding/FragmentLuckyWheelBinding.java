/*
 * Binds the fragment_lucky_wheel layout to twelve typed children, including a LuckyWheelView
 * declared in the app's own Util package. Either inflate overload creates the tree and passes it
 * to bind, which resolves each child by id in declaration order. bind stops at the first missing
 * id with a NullPointerException carrying its resource name. Only a complete set reaches the
 * private constructor, which stores every reference once in a final field.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.alvanex.bicoliveparty.Util.LuckyWheelView;

public final class FragmentLuckyWheelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names match the layout ids exactly, capitals included, so R.id.CoinSHowTb pairs with
   * CoinSHowTb.
   */
  @NonNull
  public final TextView CoinSHowTb;

  @NonNull
  public final LinearLayout L1;

  @NonNull
  public final LinearLayout L2;

  @NonNull
  public final ImageView MuteBtn;

  @NonNull
  public final ImageView SpinBackBtn;

  @NonNull
  public final TextView SpinCountTb;

  @NonNull
  public final TextView coin200;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView spinBtn;

  /**
   * LuckyWheelView is the app's own view class. The wheelview element must be that class or a
   * subclass, or bind fails with ClassCastException when assigning it.
   */
  @NonNull
  public final LuckyWheelView wheelview;

  private FragmentLuckyWheelBinding(@NonNull FrameLayout rootView, @NonNull TextView CoinSHowTb,
      @NonNull LinearLayout L1, @NonNull LinearLayout L2, @NonNull ImageView MuteBtn,
      @NonNull ImageView SpinBackBtn, @NonNull TextView SpinCountTb, @NonNull TextView coin200,
      @NonNull ImageView imageView10, @NonNull ImageView imageView14, @NonNull ImageView imageView8,
      @NonNull ImageView spinBtn, @NonNull LuckyWheelView wheelview) {
    this.rootView = rootView;
    this.CoinSHowTb = CoinSHowTb;
    this.L1 = L1;
    this.L2 = L2;
    this.MuteBtn = MuteBtn;
    this.SpinBackBtn = SpinBackBtn;
    this.SpinCountTb = SpinCountTb;
    this.coin200 = coin200;
    this.imageView10 = imageView10;
    this.imageView14 = imageView14;
    this.imageView8 = imageView8;
    this.spinBtn = spinBtn;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own FrameLayout root. When given, parent
    // only supplies layout params unless attachToParent asks for addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_lucky_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyWheelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup, so after a break id names the child that was absent.
    // For example, if imageView14 is missing, the eight lookups before it succeed, and imageView8,
    // spinBtn and wheelview are never searched for.
    missingId: {
      id = R.id.CoinSHowTb;
      TextView CoinSHowTb = ViewBindings.findChildViewById(rootView, id);
      if (CoinSHowTb == null) {
        break missingId;
      }

      id = R.id.L1;
      LinearLayout L1 = ViewBindings.findChildViewById(rootView, id);
      if (L1 == null) {
        break missingId;
      }

      id = R.id.L2;
      LinearLayout L2 = ViewBindings.findChildViewById(rootView, id);
      if (L2 == null) {
        break missingId;
      }

      id = R.id.MuteBtn;
      ImageView MuteBtn = ViewBindings.findChildViewById(rootView, id);
      if (MuteBtn == null) {
        break missingId;
      }

      id = R.id.SpinBackBtn;
      ImageView SpinBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (SpinBackBtn == null) {
        break missingId;
      }

      id = R.id.SpinCountTb;
      TextView SpinCountTb = ViewBindings.findChildViewById(rootView, id);
      if (SpinCountTb == null) {
        break missingId;
      }

      id = R.id.coin200;
      TextView coin200 = ViewBindings.findChildViewById(rootView, id);
      if (coin200 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.spinBtn;
      ImageView spinBtn = ViewBindings.findChildViewById(rootView, id);
      if (spinBtn == null) {
        break missingId;
      }

      id = R.id.wheelview;
      LuckyWheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      // Runs only if all twelve lookups found their views. The cast requires the root to be a
      // FrameLayout, matching getRoot's return type.
      return new FragmentLuckyWheelBinding((FrameLayout) rootView, CoinSHowTb, L1, L2, MuteBtn,
          SpinBackBtn, SpinCountTb, coin200, imageView10, imageView14, imageView8, spinBtn,
          wheelview);
    }
    // The resource name replaces the raw integer so the message identifies the missing child in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
