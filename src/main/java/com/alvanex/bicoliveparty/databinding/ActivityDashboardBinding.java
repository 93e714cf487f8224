/*
 * Holds typed references to the views of the activity_dashboard layout, so callers need no id
 * lookups of their own. Either inflate overload builds the view tree from that layout and passes
 * its root to bind. bind fetches seven required children by id and hands them, with the root, to
 * the private constructor. Every field is final and non-null once bind returns; if any child is
 * absent, bind throws instead of returning a partial holder.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottombar;

  @NonNull
  public final ImageView btnlive;

  @NonNull
  public final FrameLayout frgmnt;

  @NonNull
  public final ImageView imgclose;

  @NonNull
  public final RelativeLayout lrnlive;

  @NonNull
  public final CircleImageView lrnliveuser;

  @NonNull
  public final LinearLayout lrnvoice;

  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottombar, @NonNull ImageView btnlive,
      @NonNull FrameLayout frgmnt, @NonNull ImageView imgclose, @NonNull RelativeLayout lrnlive,
      @NonNull CircleImageView lrnliveuser, @NonNull LinearLayout lrnvoice) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.btnlive = btnlive;
    this.frgmnt = frgmnt;
    this.imgclose = imgclose;
    this.lrnlive = lrnlive;
    this.lrnliveuser = lrnliveuser;
    this.lrnvoice = lrnvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets LayoutParams from parent but the
    // call still returns the root itself; inflating with attach true would return parent instead.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.bottombar;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment, so an id that belongs to another view class throws ClassCastException
      // here.
      BottomNavigationView bottombar = ViewBindings.findChildViewById(rootView, id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.btnlive;
      ImageView btnlive = ViewBindings.findChildViewById(rootView, id);
      if (btnlive == null) {
        break missingId;
      }

      id = R.id.frgmnt;
      FrameLayout frgmnt = ViewBindings.findChildViewById(rootView, id);
      if (frgmnt == null) {
        break missingId;
      }

      id = R.id.imgclose;
      ImageView imgclose = ViewBindings.findChildViewById(rootView, id);
      if (imgclose == null) {
        break missingId;
      }

      id = R.id.lrnlive;
      RelativeLayout lrnlive = ViewBindings.findChildViewById(rootView, id);
      if (lrnlive == null) {
        break missingId;
      }

      id = R.id.lrnliveuser;
      CircleImageView lrnliveuser = ViewBindings.findChildViewById(rootView, id);
      if (lrnliveuser == null) {
        break missingId;
      }

      id = R.id.lrnvoice;
      LinearLayout lrnvoice = ViewBindings.findChildViewById(rootView, id);
      if (lrnvoice == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching getRoot's return type; any other root throws
      // ClassCastException.
      return new ActivityDashboardBinding((LinearLayout) rootView, bottombar, btnlive, frgmnt,
          imgclose, lrnlive, lrnliveuser, lrnvoice);
    }
    // Ids are checked in field order, so the message names only the first one missing, in the form
    // package:id/btnlive when bottombar exists but btnlive does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
