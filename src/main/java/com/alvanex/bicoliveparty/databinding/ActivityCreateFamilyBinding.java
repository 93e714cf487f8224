/*
 * Binds the activity_create_family layout to ten typed child views: a Button, a CountryCodePicker
 * from the hbb20 library, an ImageView, a CircleImageView, two LinearLayouts and four EditTexts.
 * The inflate overloads create the tree from R.layout.activity_create_family and pass its top view
 * to bind. bind looks up each child by id and stops at the first absent one with a
 * NullPointerException naming it; otherwise it hands all ten to the private constructor. The
 * fields are final, so a binding keeps pointing at the same views for its lifetime.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreateFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnsubmit;

  @NonNull
  public final CountryCodePicker countrpicker;

  /**
   * Declared as a plain ImageView, while imgselected is a CircleImageView; each field's type must
   * match the view class placed at its id in the layout, or the assignment in bind fails its cast.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final CircleImageView imgselected;

  @NonNull
  public final LinearLayout lrncreate;

  @NonNull
  public final LinearLayout lrnuserinfo;

  @NonNull
  public final EditText txtbio;

  @NonNull
  public final EditText txtemail;

  @NonNull
  public final EditText txtnbr;

  @NonNull
  public final EditText txttitle;

  /**
   * Private, so a binding is built only through bind, which has already null-checked every
   * argument passed here.
   */
  private ActivityCreateFamilyBinding(@NonNull LinearLayout rootView, @NonNull Button btnsubmit,
      @NonNull CountryCodePicker countrpicker, @NonNull ImageView img,
      @NonNull CircleImageView imgselected, @NonNull LinearLayout lrncreate,
      @NonNull LinearLayout lrnuserinfo, @NonNull EditText txtbio, @NonNull EditText txtemail,
      @NonNull EditText txtnbr, @NonNull EditText txttitle) {
    this.rootView = rootView;
    this.btnsubmit = btnsubmit;
    this.countrpicker = countrpicker;
    this.img = img;
    this.imgselected = imgselected;
    this.lrncreate = lrncreate;
    this.lrnuserinfo = lrnuserinfo;
    this.txtbio = txtbio;
    this.txtemail = txtemail;
    this.txtnbr = txtnbr;
    this.txttitle = txttitle;
  }

  /**
   * Returns the LinearLayout that bind received, the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params because attach is false; when attachToParent
   * is true the view is then added to parent by hand, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityCreateFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFamilyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break leaves id at the value just assigned. For example, if the first five views are
    // found but R.id.lrnuserinfo is absent, id equals R.id.lrnuserinfo when control leaves the
    // block, and the four EditTexts are never looked up.
    missingId: {
      id = R.id.btnsubmit;
      Button btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

      id = R.id.countrpicker;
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
      CircleImageView imgselected = ViewBindings.findChildViewById(rootView, id);
      if (imgselected == null) {
        break missingId;
      }

      id = R.id.lrncreate;
      LinearLayout lrncreate = ViewBindings.findChildViewById(rootView, id);
      if (lrncreate == null) {
        break missingId;
      }

      id = R.id.lrnuserinfo;
      LinearLayout lrnuserinfo = ViewBindings.findChildViewById(rootView, id);
      if (lrnuserinfo == null) {
        break missingId;
      }

      id = R.id.txtbio;
      EditText txtbio = ViewBindings.findChildViewById(rootView, id);
      if (txtbio == null) {
        break missingId;
      }

      id = R.id.txtemail;
      EditText txtemail = ViewBindings.findChildViewById(rootView, id);
      if (txtemail == null) {
        break missingId;
      }

      id = R.id.txtnbr;
      EditText txtnbr = ViewBindings.findChildViewById(rootView, id);
      if (txtnbr == null) {
        break missingId;
      }

      id = R.id.txttitle;
      EditText txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // Casts the top view to LinearLayout; a layout with another root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityCreateFamilyBinding((LinearLayout) rootView, btnsubmit, countrpicker, img,
          imgselected, lrncreate, lrnuserinfo, txtbio, txtemail, txtnbr, txttitle);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
