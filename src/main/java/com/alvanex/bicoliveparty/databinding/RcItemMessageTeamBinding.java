/*
 * Wraps the rc_item_message_team layout: an image and two text views found under a RelativeLayout
 * root, plus the root itself exposed as layout2. inflate creates the view tree, and bind fills the
 * fields, throwing with the resource name when imgmsg, txtmsg or txttitle cannot be found.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class RcItemMessageTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgmsg;

  /**
   * Alias of rootView; both come from the same cast in bind.
   */
  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final TextView txtmsg;

  @NonNull
  public final TextView txttitle;

  private RcItemMessageTeamBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgmsg,
      @NonNull RelativeLayout layout2, @NonNull TextView txtmsg, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.imgmsg = imgmsg;
    this.layout2 = layout2;
    this.txtmsg = txtmsg;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMessageTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, not parent, so bind gets the view
    // it casts.
    View root = inflater.inflate(R.layout.rc_item_message_team, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMessageTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Checks run imgmsg, then txtmsg, then txttitle; with txtmsg and txttitle both absent, id
    // stays at R.id.txtmsg and only that name reaches the message.
    missingId: {
      id = R.id.imgmsg;
      ImageView imgmsg = ViewBindings.findChildViewById(rootView, id);
      if (imgmsg == null) {
        break missingId;
      }

      // Cast rather than looked up because it is the root itself; since this runs after imgmsg is
      // found, a root of another type with imgmsg present throws ClassCastException here.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.txtmsg;
      TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new RcItemMessageTeamBinding((RelativeLayout) rootView, imgmsg, layout2, txtmsg,
          txttitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
