/*
 * Binds the activity_exchange layout's RelativeLayout root and ten required child views to final
 * public fields. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up each child by id in declaration order and, only when none is absent, passes them
 * all to the private constructor, so a returned instance never holds null views.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityExchangeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout rather than a
   * bare View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnexchange;

  @NonNull
  public final ImageView imgswip;

  @NonNull
  public final LinearLayout lrntop;

  @NonNull
  public final TextView txtcoin;

  @NonNull
  public final TextView txtcoins;

  @NonNull
  public final TextView txtdiamond;

  @NonNull
  public final TextView txtdimond;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final EditText txtsrc;

  @NonNull
  public final TextView txttarget;

  /**
   * Six of the ten child parameters are TextView, including txtcoin, txtcoins, txtdiamond and
   * txtdimond. Reordering them in the call from bind still compiles but links fields to the wrong
   * views.
   */
  private ActivityExchangeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnexchange,
      @NonNull ImageView imgswip, @NonNull LinearLayout lrntop, @NonNull TextView txtcoin,
      @NonNull TextView txtcoins, @NonNull TextView txtdiamond, @NonNull TextView txtdimond,
      @NonNull TextView txtname, @NonNull EditText txtsrc, @NonNull TextView txttarget) {
    this.rootView = rootView;
    this.btnexchange = btnexchange;
    this.imgswip = imgswip;
    this.lrntop = lrntop;
    this.txtcoin = txtcoin;
    this.txtcoins = txtcoins;
    this.txtdiamond = txtdiamond;
    this.txtdimond = txtdimond;
    this.txtname = txtname;
    this.txtsrc = txtsrc;
    this.txttarget = txttarget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout attributes that depend on a parent are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so the returned view is the layout
    // root, not parent. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id left in "id".
    int id;
    // The first absent id ends the block, so a layout lacking both lrntop and txttarget reports
    // lrntop only.
    missingId: {
      id = R.id.btnexchange;
      Button btnexchange = ViewBindings.findChildViewById(rootView, id);
      if (btnexchange == null) {
        break missingId;
      }

      id = R.id.imgswip;
      ImageView imgswip = ViewBindings.findChildViewById(rootView, id);
      if (imgswip == null) {
        break missingId;
      }

      id = R.id.lrntop;
      LinearLayout lrntop = ViewBindings.findChildViewById(rootView, id);
      if (lrntop == null) {
        break missingId;
      }

      id = R.id.txtcoin;
      TextView txtcoin = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin == null) {
        break missingId;
      }

      id = R.id.txtcoins;
      TextView txtcoins = ViewBindings.findChildViewById(rootView, id);
      if (txtcoins == null) {
        break missingId;
      }

      id = R.id.txtdiamond;
      TextView txtdiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtdiamond == null) {
        break missingId;
      }

      id = R.id.txtdimond;
      TextView txtdimond = ViewBindings.findChildViewById(rootView, id);
      if (txtdimond == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtsrc;
      // txtsrc is the only EditText here; the lookup result is cast to it on assignment, so an id
      // on a different view class fails with ClassCastException.
      EditText txtsrc = ViewBindings.findChildViewById(rootView, id);
      if (txtsrc == null) {
        break missingId;
      }

      id = R.id.txttarget;
      TextView txttarget = ViewBindings.findChildViewById(rootView, id);
      if (txttarget == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; the cast throws ClassCastException otherwise.
      return new ActivityExchangeBinding((RelativeLayout) rootView, btnexchange, imgswip, lrntop,
          txtcoin, txtcoins, txtdiamond, txtdimond, txtname, txtsrc, txttarget);
    }
    // getResourceName yields the package:id/name form used in the message, e.g.
    // package:id/btnexchange when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
