/*
 * Wraps the root of the activity_test_maps layout, which exposes no child views, so binding needs
 * only the root itself. Either inflate overload ends in bind, which null-checks the root and
 * stores it, and getRoot returns that same instance on every call.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanex.bicoliveparty.R;

/**
 * This class contains references to the Views in activity_test_maps.xml file.
 */
public final class ActivityTestMapsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityTestMapsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestMapsBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root fails here with the message
    // rootView rather than later inside the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTestMapsBinding(rootView);
  }
}
