/*
 * Holds typed references to the twenty required child views of the activity_earnwithusform layout
 * plus its RelativeLayout root. The inflate overloads build the tree from that layout resource and
 * pass its root to bind. bind fetches each child by id in a fixed order and stops at the first one
 * absent, reporting it; otherwise it passes them all to the private constructor. Nothing is stored
 * until every lookup has succeeded, so a returned instance has no null fields.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.hbb20.CountryCodePicker;

public final class ActivityEarnwithusformBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type narrows the View
   * that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnsubmit;

  @NonNull
  public final CountryCodePicker countrpicker;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgselected;

  @NonNull
  public final LinearLayout lrnapprove;

  @NonNull
  public final LinearLayout lrnbank;

  @NonNull
  public final LinearLayout lrnimg;

  @NonNull
  public final LinearLayout lrnuserinfo;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ScrollView scrolview;

  @NonNull
  public final EditText spinneragency;

  @NonNull
  public final EditText txtaccountnumber;

  @NonNull
  public final EditText txtaccounttitle;

  @NonNull
  public final EditText txtbankname;

  @NonNull
  public final EditText txtemail;

  @NonNull
  public final TextView txtfemale;

  @NonNull
  public final EditText txtfullname;

  @NonNull
  public final TextView txtmale;

  @NonNull
  public final TextView txtmsg;

  @NonNull
  public final EditText txtwhatsappnbr;

  /**
   * Takes positional arguments, many sharing a type: seven EditText, four LinearLayout, three
   * TextView and two ImageView parameters. Swapping two of one type in the call from bind would
   * still compile but bind views to the wrong fields.
   */
  private ActivityEarnwithusformBinding(@NonNull RelativeLayout rootView, @NonNull Button btnsubmit,
      @NonNull CountryCodePicker countrpicker, @NonNull ImageView img,
      @NonNull ImageView imgselected, @NonNull LinearLayout lrnapprove,
      @NonNull LinearLayout lrnbank, @NonNull LinearLayout lrnimg,
      @NonNull LinearLayout lrnuserinfo, @NonNull ProgressBar progressbar,
      @NonNull ScrollView scrolview, @NonNull EditText spinneragency,
      @NonNull EditText txtaccountnumber, @NonNull EditText txtaccounttitle,
      @NonNull EditText txtbankname, @NonNull EditText txtemail, @NonNull TextView txtfemale,
      @NonNull EditText txtfullname, @NonNull TextView txtmale, @NonNull TextView txtmsg,
      @NonNull EditText txtwhatsappnbr) {
    this.rootView = rootView;
    this.btnsubmit = btnsubmit;
    this.countrpicker = countrpicker;
    this.img = img;
    this.imgselected = imgselected;
    this.lrnapprove = lrnapprove;
    this.lrnbank = lrnbank;
    this.lrnimg = lrnimg;
    this.lrnuserinfo = lrnuserinfo;
    this.progressbar = progressbar;
    this.scrolview = scrolview;
    this.spinneragency = spinneragency;
    this.txtaccountnumber = txtaccountnumber;
    this.txtaccounttitle = txtaccounttitle;
    this.txtbankname = txtbankname;
    this.txtemail = txtemail;
    this.txtfemale = txtfemale;
    this.txtfullname = txtfullname;
    this.txtmale = txtmale;
    this.txtmsg = txtmsg;
    this.txtwhatsappnbr = txtwhatsappnbr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnwithusformBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with a null parent and no attach, root layout attributes that
    // need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnwithusformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand, so LayoutParams still come from
    // parent while the returned view is the layout root, not parent. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_earnwithusform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they apply the same checks as a direct bind call on an
    // existing view.
    return bind(root);
  }

  @NonNull
  public static ActivityEarnwithusformBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id left in "id".
    int id;
    // The lookups run in the listed order, from btnsubmit to txtwhatsappnbr; if both img and
    // txtmsg were absent, img is the one reported.
    missingId: {
      id = R.id.btnsubmit;
      Button btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

      id = R.id.countrpicker;
      // CountryCodePicker comes from an outside library. The generic lookup is cast to it on
      // assignment, so if the id names a view of another class, this line throws
      // ClassCastException rather than failing later.
      CountryCodePicker countrpicker = ViewBindings.findChildViewById(rootView, id);
      if (countrpicker == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgselected;
      ImageView imgselected = ViewBindings.findChildViewById(rootView, id);
      if (imgselected == null) {
        break missingId;
      }

      id = R.id.lrnapprove;
      LinearLayout lrnapprove = ViewBindings.findChildViewById(rootView, id);
      if (lrnapprove == null) {
        break missingId;
      }

      id = R.id.lrnbank;
      LinearLayout lrnbank = ViewBindings.findChildViewById(rootView, id);
      if (lrnbank == null) {
        break missingId;
      }

      id = R.id.lrnimg;
      LinearLayout lrnimg = ViewBindings.findChildViewById(rootView, id);
      if (lrnimg == null) {
        break missingId;
      }

      id = R.id.lrnuserinfo;
      LinearLayout lrnuserinfo = ViewBindings.findChildViewById(rootView, id);
      if (lrnuserinfo == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.scrolview;
      ScrollView scrolview = ViewBindings.findChildViewById(rootView, id);
      if (scrolview == null) {
        break missingId;
      }

      id = R.id.spinneragency;
      EditText spinneragency = ViewBindings.findChildViewById(rootView, id);
      if (spinneragency == null) {
        break missingId;
      }

      id = R.id.txtaccountnumber;
      EditText txtaccountnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtaccountnumber == null) {
        break missingId;
      }

      id = R.id.txtaccounttitle;
      EditText txtaccounttitle = ViewBindings.findChildViewById(rootView, id);
      if (txtaccounttitle == null) {
        break missingId;
      }

      id = R.id.txtbankname;
      EditText txtbankname = ViewBindings.findChildViewById(rootView, id);
      if (txtbankname == null) {
        break missingId;
      }

      id = R.id.txtemail;
      EditText txtemail = ViewBindings.findChildViewById(rootView, id);
      if (txtemail == null) {
        break missingId;
      }

      id = R.id.txtfemale;
      TextView txtfemale = ViewBindings.findChildViewById(rootView, id);
      if (txtfemale == null) {
        break missingId;
      }

      id = R.id.txtfullname;
      EditText txtfullname = ViewBindings.findChildViewById(rootView, id);
      if (txtfullname == null) {
        break missingId;
      }

      id = R.id.txtmale;
      TextView txtmale = ViewBindings.findChildViewById(rootView, id);
      if (txtmale == null) {
        break missingId;
      }

      id = R.id.txtmsg;
      TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      id = R.id.txtwhatsappnbr;
      EditText txtwhatsappnbr = ViewBindings.findChildViewById(rootView, id);
      if (txtwhatsappnbr == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEarnwithusformBinding((RelativeLayout) rootView, btnsubmit, countrpicker,
          img, imgselected, lrnapprove, lrnbank, lrnimg, lrnuserinfo, progressbar, scrolview,
          spinneragency, txtaccountnumber, txtaccounttitle, txtbankname, txtemail, txtfemale,
          txtfullname, txtmale, txtmsg, txtwhatsappnbr);
    }
    // Reached only through a break. getResourceName turns id into package:type/name form, e.g.
    // package:id/txtemail, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
