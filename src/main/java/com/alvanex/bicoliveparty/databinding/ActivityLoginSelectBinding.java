/*
 * Wraps the activity_login_select layout in typed references to its thirteen child views plus the
 * RelativeLayout root. Callers either inflate, which builds the view tree and passes it to bind,
 * or call bind on a tree they already have. bind resolves every ID in field order and is the only
 * path to the private constructor, so a returned object never holds a null view. getRoot hands
 * back the same root that bind received.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.google.android.gms.ads.AdView;
import com.hbb20.CountryCodePicker;

public final class ActivityLoginSelectBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns it without a cast; bind fills it by casting the
   * view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btngoogle;

  @NonNull
  public final TextView btnlogin;

  @NonNull
  public final TextView btnphone;

  @NonNull
  public final CardView cardfacebook;

  @NonNull
  public final CardView cardgoogle;

  @NonNull
  public final CardView cardphone;

  @NonNull
  public final CountryCodePicker countrpicker;

  @NonNull
  public final AdView footerAdView;

  @NonNull
  public final LinearLayout lrnicon;

  @NonNull
  public final EditText txtpass;

  @NonNull
  public final EditText txtphone;

  @NonNull
  public final TextView txtprivacy;

  @NonNull
  public final TextView txttitle;

  /**
   * Private, so each instance comes from bind after every lookup has succeeded; it only stores the
   * references it is given.
   */
  private ActivityLoginSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView btngoogle,
      @NonNull TextView btnlogin, @NonNull TextView btnphone, @NonNull CardView cardfacebook,
      @NonNull CardView cardgoogle, @NonNull CardView cardphone,
      @NonNull CountryCodePicker countrpicker, @NonNull AdView footerAdView,
      @NonNull LinearLayout lrnicon, @NonNull EditText txtpass, @NonNull EditText txtphone,
      @NonNull TextView txtprivacy, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.btngoogle = btngoogle;
    this.btnlogin = btnlogin;
    this.btnphone = btnphone;
    this.cardfacebook = cardfacebook;
    this.cardgoogle = cardgoogle;
    this.cardphone = cardphone;
    this.countrpicker = countrpicker;
    this.footerAdView = footerAdView;
    this.lrnicon = lrnicon;
    this.txtpass = txtpass;
    this.txtphone = txtphone;
    this.txtprivacy = txtprivacy;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout root itself rather
    // than the parent, while the parent still supplies layout params. A true attachToParent with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_login_select, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws, the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. The first one that returns null breaks out
    // with id still naming it, and later IDs are not tried. For example, if btngoogle and btnlogin
    // are found but btnphone is not, id is R.id.btnphone when the block exits.
    missingId: {
      id = R.id.btngoogle;
      TextView btngoogle = ViewBindings.findChildViewById(rootView, id);
      if (btngoogle == null) {
        break missingId;
      }

      id = R.id.btnlogin;
      TextView btnlogin = ViewBindings.findChildViewById(rootView, id);
      if (btnlogin == null) {
        break missingId;
      }

      id = R.id.btnphone;
      TextView btnphone = ViewBindings.findChildViewById(rootView, id);
      if (btnphone == null) {
        break missingId;
      }

      id = R.id.cardfacebook;
      CardView cardfacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardfacebook == null) {
        break missingId;
      }

      id = R.id.cardgoogle;
      CardView cardgoogle = ViewBindings.findChildViewById(rootView, id);
      if (cardgoogle == null) {
        break missingId;
      }

      id = R.id.cardphone;
      CardView cardphone = ViewBindings.findChildViewById(rootView, id);
      if (cardphone == null) {
        break missingId;
      }

      id = R.id.countrpicker;
      CountryCodePicker countrpicker = ViewBindings.findChildViewById(rootView, id);
      if (countrpicker == null) {
        break missingId;
      }

      id = R.id.footerAdView;
      AdView footerAdView = ViewBindings.findChildViewById(rootView, id);
      if (footerAdView == null) {
        break missingId;
      }

      id = R.id.lrnicon;
      LinearLayout lrnicon = ViewBindings.findChildViewById(rootView, id);
      if (lrnicon == null) {
        break missingId;
      }

      id = R.id.txtpass;
      EditText txtpass = ViewBindings.findChildViewById(rootView, id);
      if (txtpass == null) {
        break missingId;
      }

      id = R.id.txtphone;
      EditText txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      id = R.id.txtprivacy;
      TextView txtprivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtprivacy == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivityLoginSelectBinding((RelativeLayout) rootView, btngoogle, btnlogin, btnphone,
          cardfacebook, cardgoogle, cardphone, countrpicker, footerAdView, lrnicon, txtpass,
          txtphone, txtprivacy, txttitle);
    }
    // getResourceName yields the full package:id/name form, so the message names the exact view
    // the layout lacks, for example ending in id/btnphone in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
