/*
 * Binds the activity_app_policy layout, whose LinearLayout root must contain one WebView found by
 * id. inflate builds the tree and delegates to bind, which either returns an object holding both
 * views or throws.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityAppPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webview;

  private ActivityAppPolicyBinding(@NonNull LinearLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPolicyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold the webview id when the break is taken, so the error
    // always names that view.
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityAppPolicyBinding((LinearLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
