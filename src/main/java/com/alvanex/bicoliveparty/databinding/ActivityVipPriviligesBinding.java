/*
 * Wraps the activity_vip_priviliges layout, whose root is a ConstraintLayout and which exposes no
 * child views. inflate creates the tree, attaches it only on request, and passes it to bind, which
 * null-checks and casts the root. getRoot hands back that same ConstraintLayout.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanex.bicoliveparty.R;

/**
 * This class contains references to the Views in activity_vip_priviliges.xml file.
 */
public final class ActivityVipPriviligesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVipPriviligesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPriviligesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPriviligesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_priviliges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPriviligesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException, so the layout's top
    // element must stay a ConstraintLayout.
    return new ActivityVipPriviligesBinding((ConstraintLayout) rootView);
  }
}
