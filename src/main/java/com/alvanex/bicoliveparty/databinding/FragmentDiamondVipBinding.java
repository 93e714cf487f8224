/*
 * Binds the fragment_diamond_vip layout, rooted in a FrameLayout, to twenty-one typed public
 * fields. They are four text views, a card, twelve LinearLayouts, a scroll view, two SVGAImageView
 * animation views and an image view. The inflate overloads create the tree and pass its root to
 * bind, which checks every required id in field order and throws on the first absent one, naming
 * it. A successful bind returns a holder whose final fields keep the same views for its lifetime.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentDiamondVipBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView; bind fails with ClassCastException if the layout puts an incompatible view
   * type under this id.
   */
  @NonNull
  public final TextView btnpurchase;

  @NonNull
  public final TextView btnsend;

  @NonNull
  public final CardView cardbuy;

  @NonNull
  public final LinearLayout lrnbubble;

  @NonNull
  public final LinearLayout lrncomnt;

  @NonNull
  public final LinearLayout lrncrown;

  /**
   * lrnentery and lrnentry are two distinct ids and both are required; removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final LinearLayout lrnentery;

  @NonNull
  public final LinearLayout lrnentry;

  @NonNull
  public final LinearLayout lrnheadwear;

  @NonNull
  public final LinearLayout lrnidentity;

  @NonNull
  public final LinearLayout lrnmembership;

  @NonNull
  public final LinearLayout lrnmicsound;

  @NonNull
  public final LinearLayout lrnroomcard;

  @NonNull
  public final LinearLayout lrnsupportchat;

  @NonNull
  public final LinearLayout lrnvipidentity;

  @NonNull
  public final ScrollView scrolprevilg;

  /**
   * SVGAImageView comes from the svgaplayer library. Like every other field it must exist under
   * its own id, and suprsvga1 is looked up separately.
   */
  @NonNull
  public final SVGAImageView suprsvga;

  @NonNull
  public final SVGAImageView suprsvga1;

  @NonNull
  public final TextView txtcoin;

  @NonNull
  public final TextView txtvipname;

  @NonNull
  public final ImageView viptaj;

  /**
   * Takes the root plus all twenty-one children in field order. It is private so only bind, after
   * checking each one, can create an instance.
   */
  private FragmentDiamondVipBinding(@NonNull FrameLayout rootView, @NonNull TextView btnpurchase,
      @NonNull TextView btnsend, @NonNull CardView cardbuy, @NonNull LinearLayout lrnbubble,
      @NonNull LinearLayout lrncomnt, @NonNull LinearLayout lrncrown, @NonNull LinearLayout lrnentery,
      @NonNull LinearLayout lrnentry, @NonNull LinearLayout lrnheadwear,
      @NonNull LinearLayout lrnidentity, @NonNull LinearLayout lrnmembership,
      @NonNull LinearLayout lrnmicsound, @NonNull LinearLayout lrnroomcard,
      @NonNull LinearLayout lrnsupportchat, @NonNull LinearLayout lrnvipidentity,
      @NonNull ScrollView scrolprevilg, @NonNull SVGAImageView suprsvga,
      @NonNull SVGAImageView suprsvga1, @NonNull TextView txtcoin, @NonNull TextView txtvipname,
      @NonNull ImageView viptaj) {
    this.rootView = rootView;
    this.btnpurchase = btnpurchase;
    this.btnsend = btnsend;
    this.cardbuy = cardbuy;
    this.lrnbubble = lrnbubble;
    this.lrncomnt = lrncomnt;
    this.lrncrown = lrncrown;
    this.lrnentery = lrnentery;
    this.lrnentry = lrnentry;
    this.lrnheadwear = lrnheadwear;
    this.lrnidentity = lrnidentity;
    this.lrnmembership = lrnmembership;
    this.lrnmicsound = lrnmicsound;
    this.lrnroomcard = lrnroomcard;
    this.lrnsupportchat = lrnsupportchat;
    this.lrnvipidentity = lrnvipidentity;
    this.scrolprevilg = scrolprevilg;
    this.suprsvga = suprsvga;
    this.suprsvga1 = suprsvga1;
    this.txtcoin = txtcoin;
    this.txtvipname = txtvipname;
    this.viptaj = viptaj;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; when
    // attachment is requested it is done below by hand.
    View root = inflater.inflate(R.layout.fragment_diamond_vip, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondVipBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block knows which view was
    // absent.
    int id;
    // Each failed lookup breaks out of this block; only a complete run reaches the return inside
    // it.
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

      id = R.id.cardbuy;
      CardView cardbuy = ViewBindings.findChildViewById(rootView, id);
      if (cardbuy == null) {
        break missingId;
      }

      id = R.id.lrnbubble;
      LinearLayout lrnbubble = ViewBindings.findChildViewById(rootView, id);
      if (lrnbubble == null) {
        break missingId;
      }

      id = R.id.lrncomnt;
      LinearLayout lrncomnt = ViewBindings.findChildViewById(rootView, id);
      if (lrncomnt == null) {
        break missingId;
      }

      id = R.id.lrncrown;
      LinearLayout lrncrown = ViewBindings.findChildViewById(rootView, id);
      if (lrncrown == null) {
        break missingId;
      }

      id = R.id.lrnentery;
      LinearLayout lrnentery = ViewBindings.findChildViewById(rootView, id);
      if (lrnentery == null) {
        break missingId;
      }

      id = R.id.lrnentry;
      // Looked up after lrnentery, so if both were missing only lrnentery would be reported, since
      // the first failure ends the search.
      LinearLayout lrnentry = ViewBindings.findChildViewById(rootView, id);
      if (lrnentry == null) {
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

      id = R.id.lrnmembership;
      LinearLayout lrnmembership = ViewBindings.findChildViewById(rootView, id);
      if (lrnmembership == null) {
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

      id = R.id.lrnsupportchat;
      LinearLayout lrnsupportchat = ViewBindings.findChildViewById(rootView, id);
      if (lrnsupportchat == null) {
        break missingId;
      }

      id = R.id.lrnvipidentity;
      LinearLayout lrnvipidentity = ViewBindings.findChildViewById(rootView, id);
      if (lrnvipidentity == null) {
        break missingId;
      }

      id = R.id.scrolprevilg;
      ScrollView scrolprevilg = ViewBindings.findChildViewById(rootView, id);
      if (scrolprevilg == null) {
        break missingId;
      }

      id = R.id.suprsvga;
      // The inferred generic type makes this assignment cast to SVGAImageView. A different view
      // class under this id throws ClassCastException rather than breaking out.
      SVGAImageView suprsvga = ViewBindings.findChildViewById(rootView, id);
      if (suprsvga == null) {
        break missingId;
      }

      id = R.id.suprsvga1;
      SVGAImageView suprsvga1 = ViewBindings.findChildViewById(rootView, id);
      if (suprsvga1 == null) {
        break missingId;
      }

      id = R.id.txtcoin;
      TextView txtcoin = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin == null) {
        break missingId;
      }

      id = R.id.txtvipname;
      TextView txtvipname = ViewBindings.findChildViewById(rootView, id);
      if (txtvipname == null) {
        break missingId;
      }

      id = R.id.viptaj;
      ImageView viptaj = ViewBindings.findChildViewById(rootView, id);
      if (viptaj == null) {
        break missingId;
      }

      // Built only after all twenty-one lookups succeed; the FrameLayout cast then throws
      // ClassCastException for any other root type.
      return new FragmentDiamondVipBinding((FrameLayout) rootView, btnpurchase, btnsend, cardbuy,
          lrnbubble, lrncomnt, lrncrown, lrnentery, lrnentry, lrnheadwear, lrnidentity,
          lrnmembership, lrnmicsound, lrnroomcard, lrnsupportchat, lrnvipidentity, scrolprevilg,
          suprsvga, suprsvga1, txtcoin, txtvipname, viptaj);
    }
    // getResourceName turns the raw integer into a name. A layout lacking only viptaj, the last
    // check, passes all twenty earlier lookups before producing a message ending in id/viptaj.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException with the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
