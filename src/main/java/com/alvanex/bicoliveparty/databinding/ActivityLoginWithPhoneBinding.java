/*
 * Binds activity_login_with_phone, whose only child reference is the FrameLayout frgmnt under a
 * ConstraintLayout root. inflate and bind follow the same order as the other bindings: build the
 * tree, attach if asked, then look up frgmnt and fail if it is absent.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityLoginWithPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frgmnt;

  private ActivityLoginWithPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frgmnt) {
    this.rootView = rootView;
    this.frgmnt = frgmnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_with_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single required lookup; if frgmnt is not found, id is R.id.frgmnt and the exception names
    // it.
    missingId: {
      id = R.id.frgmnt;
      FrameLayout frgmnt = ViewBindings.findChildViewById(rootView, id);
      if (frgmnt == null) {
        break missingId;
      }

      return new ActivityLoginWithPhoneBinding((ConstraintLayout) rootView, frgmnt);
    }
    // Converted to the package:id/frgmnt form of the name so the error points at the layout
    // resource rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
