/*
 * Holds references to the two FrameLayout containers of the activity_game layout. The inflate
 * overloads expand the layout and hand its root to bind, which returns the holder only if both
 * containers are found. If either is missing, bind throws naming the first one that was not found.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout gamefragm;

  /**
   * Found under R.id.native_admob; the field name drops the underscore.
   */
  @NonNull
  public final FrameLayout nativeAdmob;

  private ActivityGameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout gamefragm,
      @NonNull FrameLayout nativeAdmob) {
    this.rootView = rootView;
    this.gamefragm = gamefragm;
    this.nativeAdmob = nativeAdmob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then calls addView itself, so the returned root is the layout rather
    // than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // gamefragm is looked up first, so if both views are missing, the message names gamefragm.
    missingId: {
      id = R.id.gamefragm;
      FrameLayout gamefragm = ViewBindings.findChildViewById(rootView, id);
      if (gamefragm == null) {
        break missingId;
      }

      id = R.id.native_admob;
      FrameLayout nativeAdmob = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdmob == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityGameBinding((LinearLayout) rootView, gamefragm, nativeAdmob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
