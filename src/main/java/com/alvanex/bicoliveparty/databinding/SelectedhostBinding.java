/*
 * Binds the selectedhost layout, a RelativeLayout root holding a circular image view and a
 * LinearLayout. The inflate methods create the tree from the layout resource and delegate to bind.
 * bind locates both children, fails fast if either is missing, and stores them in public final
 * fields. Instances come only through these static methods.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SelectedhostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final LinearLayout lrnuper;

  private SelectedhostBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView img,
      @NonNull LinearLayout lrnuper) {
    this.rootView = rootView;
    this.img = img;
    this.lrnuper = lrnuper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedhostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by hand afterwards so bind
    // sees the layout root.
    View root = inflater.inflate(R.layout.selectedhost, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedhostBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child view that is missing.
    int id;
    missingId: {
      // img is checked before lrnuper, so if both are missing the message names only img.
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lrnuper;
      LinearLayout lrnuper = ViewBindings.findChildViewById(rootView, id);
      if (lrnuper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SelectedhostBinding((RelativeLayout) rootView, img, lrnuper);
    }
    // id holds the missing child's resource; its name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
