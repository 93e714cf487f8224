/*
 * Holds typed references to the activity_user_data layout, a ConstraintLayout root with a card, a
 * country code picker, four LinearLayouts, four TextViews, two EditTexts and an ImageView. Both
 * inflate overloads inflate the layout and delegate to bind. bind searches the tree for all
 * thirteen ids in declaration order and stops at the first missing one. The private constructor is
 * called only after every lookup succeeds, so each final public field is non-null for the object's
 * whole life and callers can use the fields directly.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.hbb20.CountryCodePicker;

/**
 * This class contains references to the Views in activity_user_data.xml file.
 */
public final class ActivityUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardnext;

  /**
   * Typed as the third-party CountryCodePicker. If the layout puts a different view class at
   * countrypicker, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountryCodePicker countrypicker;

  @NonNull
  public final LinearLayout lrnfemale;

  @NonNull
  public final LinearLayout lrnimg;

  @NonNull
  public final LinearLayout lrnmale;

  @NonNull
  public final LinearLayout lrnuserinfo;

  @NonNull
  public final TextView txtfemale;

  @NonNull
  public final EditText txtfullname;

  @NonNull
  public final TextView txtmale;

  @NonNull
  public final TextView txtnext;

  @NonNull
  public final EditText txtpass;

  @NonNull
  public final TextView txttitle;

  @NonNull
  public final ImageView userimg;

  private ActivityUserDataBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardnext,
      @NonNull CountryCodePicker countrypicker, @NonNull LinearLayout lrnfemale,
      @NonNull LinearLayout lrnimg, @NonNull LinearLayout lrnmale, @NonNull LinearLayout lrnuserinfo,
      @NonNull TextView txtfemale, @NonNull EditText txtfullname, @NonNull TextView txtmale,
      @NonNull TextView txtnext, @NonNull EditText txtpass, @NonNull TextView txttitle,
      @NonNull ImageView userimg) {
    this.rootView = rootView;
    this.cardnext = cardnext;
    this.countrypicker = countrypicker;
    this.lrnfemale = lrnfemale;
    this.lrnimg = lrnimg;
    this.lrnmale = lrnmale;
    this.lrnuserinfo = lrnuserinfo;
    this.txtfemale = txtfemale;
    this.txtfullname = txtfullname;
    this.txtmale = txtmale;
    this.txtnext = txtnext;
    this.txtpass = txtpass;
    this.txttitle = txttitle;
    this.userimg = userimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container.
    // Attaching is done by hand below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run in the same order as the fields, and the first null wins: with both
      // cardnext and userimg absent, only cardnext is reported.
      id = R.id.cardnext;
      CardView cardnext = ViewBindings.findChildViewById(rootView, id);
      if (cardnext == null) {
        break missingId;
      }

      id = R.id.countrypicker;
      CountryCodePicker countrypicker = ViewBindings.findChildViewById(rootView, id);
      if (countrypicker == null) {
        break missingId;
      }

      id = R.id.lrnfemale;
      LinearLayout lrnfemale = ViewBindings.findChildViewById(rootView, id);
      if (lrnfemale == null) {
        break missingId;
      }

      id = R.id.lrnimg;
      LinearLayout lrnimg = ViewBindings.findChildViewById(rootView, id);
      if (lrnimg == null) {
        break missingId;
      }

      id = R.id.lrnmale;
      LinearLayout lrnmale = ViewBindings.findChildViewById(rootView, id);
      if (lrnmale == null) {
        break missingId;
      }

      id = R.id.lrnuserinfo;
      LinearLayout lrnuserinfo = ViewBindings.findChildViewById(rootView, id);
      if (lrnuserinfo == null) {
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

      id = R.id.txtnext;
      TextView txtnext = ViewBindings.findChildViewById(rootView, id);
      if (txtnext == null) {
        break missingId;
      }

      id = R.id.txtpass;
      EditText txtpass = ViewBindings.findChildViewById(rootView, id);
      if (txtpass == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      id = R.id.userimg;
      ImageView userimg = ViewBindings.findChildViewById(rootView, id);
      if (userimg == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all thirteen lookups have passed.
      return new ActivityUserDataBinding((ConstraintLayout) rootView, cardnext, countrypicker,
          lrnfemale, lrnimg, lrnmale, lrnuserinfo, txtfemale, txtfullname, txtmale, txtnext, txtpass,
          txttitle, userimg);
    }
    // This point is reached only through a break, so id is always assigned. getResourceName turns
    // it into the package:id/name form, for example ending in id/txtpass when only that field is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
