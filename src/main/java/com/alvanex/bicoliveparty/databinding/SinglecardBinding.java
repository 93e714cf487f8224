/*
 * Binds the singlecard layout, a ConstraintLayout root with six required children: three image
 * views and three text views. The inflate methods create the tree from the layout resource and
 * pass its root to bind. bind looks up each child in a fixed order and stops at the first one that
 * is absent. If all six are present, it returns an instance holding them in public final fields
 * beside the root. Instances exist only through these static methods.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class SinglecardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView imgmainuser;

  @NonNull
  public final ImageView imgreport;

  @NonNull
  public final TextView txtage;

  @NonNull
  public final TextView txtimgscount;

  @NonNull
  public final TextView txtname;

  private SinglecardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flag,
      @NonNull ImageView imgmainuser, @NonNull ImageView imgreport, @NonNull TextView txtage,
      @NonNull TextView txtimgscount, @NonNull TextView txtname) {
    this.rootView = rootView;
    this.flag = flag;
    this.imgmainuser = imgmainuser;
    this.imgreport = imgreport;
    this.txtage = txtage;
    this.txtimgscount = txtimgscount;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglecardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; without a parent, the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters fit it. Attaching is handled below
    // so that bind receives the layout root.
    View root = inflater.inflate(R.layout.singlecard, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglecardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child view that is missing.
    int id;
    missingId: {
      // The order is flag, imgmainuser, imgreport, txtage, txtimgscount, txtname. For example, if
      // txtage and txtname are both missing, only txtage is reported.
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.imgmainuser;
      ImageView imgmainuser = ViewBindings.findChildViewById(rootView, id);
      if (imgmainuser == null) {
        break missingId;
      }

      id = R.id.imgreport;
      ImageView imgreport = ViewBindings.findChildViewById(rootView, id);
      if (imgreport == null) {
        break missingId;
      }

      id = R.id.txtage;
      TextView txtage = ViewBindings.findChildViewById(rootView, id);
      if (txtage == null) {
        break missingId;
      }

      id = R.id.txtimgscount;
      TextView txtimgscount = ViewBindings.findChildViewById(rootView, id);
      if (txtimgscount == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this check runs only
      // after all six lookups succeed.
      return new SinglecardBinding((ConstraintLayout) rootView, flag, imgmainuser, imgreport,
          txtage, txtimgscount, txtname);
    }
    // Reached only by a break, with id naming the first missing child; getResourceName turns it
    // into the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
