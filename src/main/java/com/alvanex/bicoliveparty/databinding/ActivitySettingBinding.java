/*
 * Wraps the settings screen's layout, whose root is a LinearLayout holding five LinearLayout rows
 * and one Switch. inflate creates the tree and delegates to bind. bind resolves each child by id
 * in a fixed order and either returns a complete binding or throws naming the first absent view.
 * The rows are typed as LinearLayout, so a layout that uses another view class for one of them
 * would make the lookup's result fail the type.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final LinearLayout policy;

  @NonNull
  public final LinearLayout rateus;

  @NonNull
  public final LinearLayout shareapp;

  @NonNull
  public final Switch sound;

  /**
   * Private, so only bind creates instances, after confirming all six views exist.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout logout,
      @NonNull LinearLayout notification, @NonNull LinearLayout policy, @NonNull LinearLayout rateus,
      @NonNull LinearLayout shareapp, @NonNull Switch sound) {
    this.rootView = rootView;
    this.logout = logout;
    this.notification = notification;
    this.policy = policy;
    this.rateus = rateus;
    this.shareapp = shareapp;
    this.sound = sound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot to a container, such as
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; the manual addView below attaches only when
    // asked. A null parent with true calls addView on null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is logout, notification, policy, rateus, shareapp, sound. If notification and
    // sound are both missing, only notification is reported.
    missingId: {
      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.policy;
      LinearLayout policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.rateus;
      LinearLayout rateus = ViewBindings.findChildViewById(rootView, id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.shareapp;
      LinearLayout shareapp = ViewBindings.findChildViewById(rootView, id);
      if (shareapp == null) {
        break missingId;
      }

      id = R.id.sound;
      Switch sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivitySettingBinding((LinearLayout) rootView, logout, notification, policy,
          rateus, shareapp, sound);
    }
    // The resource name gives the package:type/entry form of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
