/*
 * Builds a holder for the rc_item_friend layout: its seven required child views, one a circular
 * image view, are found once and kept in final fields. inflate creates the tree and passes it to
 * bind. bind resolves the ids in declaration order and calls the private constructor only when
 * every one was found; otherwise it throws, naming the first missing id. The root must be a
 * LinearLayout.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RcItemFriendBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and the only field not found by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView iconAvata;

  @NonNull
  public final ImageView imgselect;

  @NonNull
  public final LinearLayout lrncontainer;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtnotification;

  /**
   * Private, so every instance comes from bind with all seven views already checked non-null.
   */
  private RcItemFriendBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView iconAvata,
      @NonNull ImageView imgselect, @NonNull LinearLayout lrncontainer, @NonNull TextView txtMessage,
      @NonNull TextView txtName, @NonNull TextView txtdate, @NonNull TextView txtnotification) {
    this.rootView = rootView;
    this.iconAvata = iconAvata;
    this.imgselect = imgselect;
    this.lrncontainer = lrncontainer;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtdate = txtdate;
    this.txtnotification = txtnotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static RcItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so inflate returns the layout's own root rather than
    // the parent; bind then receives the view it expects to cast.
    View root = inflater.inflate(R.layout.rc_item_friend, parent, false);
    if (attachToParent) {
      // Callers pairing attachToParent true with a null parent get a NullPointerException here,
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup, so on break it names the view that was not found; with
    // icon_avata and imgselect present but lrncontainer absent, the third break leaves id at
    // R.id.lrncontainer.
    missingId: {
      id = R.id.icon_avata;
      CircleImageView iconAvata = ViewBindings.findChildViewById(rootView, id);
      if (iconAvata == null) {
        break missingId;
      }

      id = R.id.imgselect;
      ImageView imgselect = ViewBindings.findChildViewById(rootView, id);
      if (imgselect == null) {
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

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtnotification;
      TextView txtnotification = ViewBindings.findChildViewById(rootView, id);
      if (txtnotification == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a wrong root type is reported
      // after, never instead of, a missing view.
      return new RcItemFriendBinding((LinearLayout) rootView, iconAvata, imgselect, lrncontainer,
          txtMessage, txtName, txtdate, txtnotification);
    }
    // An absent txtName, for example, yields "Missing required view with ID:
    // com.alvanex.bicoliveparty:id/txtName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
