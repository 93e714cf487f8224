/*
 * Wraps the vip_details_dialog layout, whose root is a CardView, and resolves four children: an
 * ImageButton, an SVGAImageView and two TextViews. The inflate overloads funnel into bind, which
 * either returns a holder with every reference set or throws naming the first missing child id.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class VipDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton isee;

  @NonNull
  public final SVGAImageView ivVipDetails;

  @NonNull
  public final TextView txtdetail;

  @NonNull
  public final TextView txtname;

  /**
   * Reached only from bind once all four lookups succeed, so the public fields are never null.
   */
  private VipDetailsDialogBinding(@NonNull CardView rootView, @NonNull ImageButton isee,
      @NonNull SVGAImageView ivVipDetails, @NonNull TextView txtdetail, @NonNull TextView txtname) {
    this.rootView = rootView;
    this.isee = isee;
    this.ivVipDetails = ivVipDetails;
    this.txtdetail = txtdetail;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then adds it to parent only
    // when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vip_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDetailsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Checked in the order isee, ivVipDetails, txtdetail, txtname; the first absent one is the
      // one reported.
      id = R.id.isee;
      ImageButton isee = ViewBindings.findChildViewById(rootView, id);
      if (isee == null) {
        break missingId;
      }

      id = R.id.ivVipDetails;
      // The lookup is generic, so a view with this id that is not an SVGAImageView fails with
      // ClassCastException rather than the missing-view error.
      SVGAImageView ivVipDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDetails == null) {
        break missingId;
      }

      id = R.id.txtdetail;
      TextView txtdetail = ViewBindings.findChildViewById(rootView, id);
      if (txtdetail == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // Requires the inflated root to be a CardView; a different root type fails on this cast.
      return new VipDetailsDialogBinding((CardView) rootView, isee, ivVipDetails, txtdetail,
          txtname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
