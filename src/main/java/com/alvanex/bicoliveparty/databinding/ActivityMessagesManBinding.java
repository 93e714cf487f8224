/*
 * Wraps activity_messages_man, a layout with no bound child views; the binding only carries its
 * ConstraintLayout root, returned by getRoot.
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

public final class ActivityMessagesManBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMessagesManBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by addView below, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_messages_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesManBinding bind(@NonNull View rootView) {
    // Casting null to ConstraintLayout would not fail, so this check is what keeps getRoot from
    // ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMessagesManBinding((ConstraintLayout) rootView);
  }
}
