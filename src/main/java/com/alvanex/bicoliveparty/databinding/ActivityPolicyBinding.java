/*
 * Wraps the policy screen's layout, whose root is a LinearLayout holding a button, a checkbox and
 * a WebView. Inflating builds the tree, and bind resolves all three children by id, throwing on
 * the first missing one. Otherwise it returns an object whose fields are all non-null.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnagree;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final WebView webview;

  private ActivityPolicyBinding(@NonNull LinearLayout rootView, @NonNull Button btnagree,
      @NonNull CheckBox checkbox, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnagree = btnagree;
    this.checkbox = checkbox;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    // The root is added by hand because inflate above was always told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The checks run btnagree, then checkbox, then webview, and stop at the first absent view. A
    // layout lacking both checkbox and webview reports only checkbox.
    missingId: {
      id = R.id.btnagree;
      Button btnagree = ViewBindings.findChildViewById(rootView, id);
      if (btnagree == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityPolicyBinding((LinearLayout) rootView, btnagree, checkbox, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
