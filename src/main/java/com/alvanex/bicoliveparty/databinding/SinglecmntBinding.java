/*
 * Binds the singlecmnt layout, a RelativeLayout root with three text views and an image view
 * beneath it. The inflate methods build the tree and hand its root to bind. bind looks up four
 * children and also exposes the root itself a second time as rlbk. Any absent child ends the
 * binding with an exception naming it.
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

public final class SinglecmntBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cmnt;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView levelback;

  @NonNull
  public final RelativeLayout rlbk;

  @NonNull
  public final TextView user;

  private SinglecmntBinding(@NonNull RelativeLayout rootView, @NonNull TextView cmnt,
      @NonNull TextView level, @NonNull ImageView levelback, @NonNull RelativeLayout rlbk,
      @NonNull TextView user) {
    this.rootView = rootView;
    this.cmnt = cmnt;
    this.level = level;
    this.levelback = levelback;
    this.rlbk = rlbk;
    this.user = user;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglecmntBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglecmntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is separate, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.singlecmnt, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglecmntBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child view that is missing.
    int id;
    missingId: {
      // Lookups go cmnt, level, levelback, then user. The first one absent is the only one named.
      id = R.id.cmnt;
      TextView cmnt = ViewBindings.findChildViewById(rootView, id);
      if (cmnt == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.levelback;
      ImageView levelback = ViewBindings.findChildViewById(rootView, id);
      if (levelback == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it needs no null check. Because this
      // runs after the first three lookups, a missing cmnt is reported before a root of the wrong
      // type fails the cast here.
      RelativeLayout rlbk = (RelativeLayout) rootView;

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      return new SinglecmntBinding((RelativeLayout) rootView, cmnt, level, levelback, rlbk, user);
    }
    // id still holds the child whose lookup returned null; its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
