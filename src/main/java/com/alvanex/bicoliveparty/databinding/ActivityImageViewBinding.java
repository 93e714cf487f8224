/*
 * Binds the activity_image_view layout: a LinearLayout root holding an ImageView and a TextView.
 * The inflate overloads build the view tree and pass its root to bind, which finds img and then
 * txttitle by id. The constructor runs only when both exist; otherwise a NullPointerException
 * names the first one missing.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txttitle;

  private ActivityImageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.img = img;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied against any
    // container, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    // parent must be non-null here, since the inflater was told not to attach and addView does the
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, a layout that has txttitle but no img breaks at the first check with id set to
    // R.id.img, so the error names img and txttitle is never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, the type getRoot returns.
      return new ActivityImageViewBinding((LinearLayout) rootView, img, txttitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
