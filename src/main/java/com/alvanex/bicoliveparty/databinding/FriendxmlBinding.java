/*
 * Binds the friendxml layout, whose root is a CardView, to eight typed child views. inflate loads
 * the layout detached, may add it to a parent, and passes the root to bind. bind checks the ids in
 * field order and either builds the binding through the private constructor with all eight views
 * non-null, or throws for the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class FriendxmlBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the given root to CardView; a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imgfollow;

  @NonNull
  public final ImageView imgmsg;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView onlinestatus;

  /**
   * Private, so instances exist only through bind, and each argument has already passed its null
   * check.
   */
  private FriendxmlBinding(@NonNull CardView rootView, @NonNull TextView copy,
      @NonNull ImageView imageview, @NonNull ImageView imgfollow, @NonNull ImageView imgmsg,
      @NonNull TextView level, @NonNull LinearLayout llayout, @NonNull TextView name,
      @NonNull TextView onlinestatus) {
    this.rootView = rootView;
    this.copy = copy;
    this.imageview = imageview;
    this.imgfollow = imgfollow;
    this.imgmsg = imgmsg;
    this.level = level;
    this.llayout = llayout;
    this.name = name;
    this.onlinestatus = onlinestatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendxmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendxmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.friendxml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendxmlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run copy, imageview, imgfollow, imgmsg, level, llayout, name, onlinestatus. If
      // both imgmsg and name are missing, id stops at R.id.imgmsg and only that id is reported.
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imgfollow;
      ImageView imgfollow = ViewBindings.findChildViewById(rootView, id);
      if (imgfollow == null) {
        break missingId;
      }

      id = R.id.imgmsg;
      ImageView imgmsg = ViewBindings.findChildViewById(rootView, id);
      if (imgmsg == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.llayout;
      LinearLayout llayout = ViewBindings.findChildViewById(rootView, id);
      if (llayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.onlinestatus;
      TextView onlinestatus = ViewBindings.findChildViewById(rootView, id);
      if (onlinestatus == null) {
        break missingId;
      }

      return new FriendxmlBinding((CardView) rootView, copy, imageview, imgfollow, imgmsg, level,
          llayout, name, onlinestatus);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
