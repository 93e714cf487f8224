/*
 * Holds the views of the rc_item_topup layout: a circular image, a nested LinearLayout and three
 * text views under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * searches for the five ids in declaration order and calls the private constructor only if all are
 * found. Otherwise it throws a NullPointerException naming the first missing id, so no instance
 * ever carries a null view.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RcItemTopupBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; it is never searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView iconAvata;

  @NonNull
  public final LinearLayout lrncontainer;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtid;

  /**
   * Private; instances exist only through bind, after all five lookups have succeeded.
   */
  private RcItemTopupBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView iconAvata,
      @NonNull LinearLayout lrncontainer, @NonNull TextView txtMessage, @NonNull TextView txtName,
      @NonNull TextView txtid) {
    this.rootView = rootView;
    this.iconAvata = iconAvata;
    this.lrncontainer = lrncontainer;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtid = txtid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container-derived layout
   * parameters.
   */
  @NonNull
  public static RcItemTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.rc_item_topup, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes all five lookups and then throws ClassCastException
   * in the constructor call.
   */
  @NonNull
  public static RcItemTopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If icon_avata is found but lrncontainer is absent, the block breaks with id equal to
    // R.id.lrncontainer, and txtMessage, txtName and txtid are never searched.
    missingId: {
      id = R.id.icon_avata;
      CircleImageView iconAvata = ViewBindings.findChildViewById(rootView, id);
      if (iconAvata == null) {
        break missingId;
      }

      id = R.id.lrncontainer;
      LinearLayout lrncontainer = ViewBindings.findChildViewById(rootView, id);
      if (lrncontainer == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtid;
      TextView txtid = ViewBindings.findChildViewById(rootView, id);
      if (txtid == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new RcItemTopupBinding((LinearLayout) rootView, iconAvata, lrncontainer, txtMessage,
          txtName, txtid);
    }
    // An absent txtid, for example, gives "Missing required view with ID:
    // com.alvanex.bicoliveparty:id/txtid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
