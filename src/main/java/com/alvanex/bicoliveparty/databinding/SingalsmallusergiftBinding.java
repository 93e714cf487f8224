/*
 * Binds the singalsmallusergift layout, a RelativeLayout root with a circular image view and a
 * Lottie animation view beneath it. The inflate methods create the tree from the layout resource
 * and delegate to bind. bind requires both children, throws naming the first one absent, and
 * otherwise returns an instance exposing them as public fields.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingalsmallusergiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView img;

  /**
   * Must be a Lottie animation view in the layout; any other class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView supr;

  private SingalsmallusergiftBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView img, @NonNull LottieAnimationView supr) {
    this.rootView = rootView;
    this.img = img;
    this.supr = supr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingalsmallusergiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingalsmallusergiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is a separate step, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.singalsmallusergift, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingalsmallusergiftBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child view that is missing.
    int id;
    missingId: {
      // img is looked up before supr, so with both missing the error names img.
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.supr;
      LottieAnimationView supr = ViewBindings.findChildViewById(rootView, id);
      if (supr == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new SingalsmallusergiftBinding((RelativeLayout) rootView, img, supr);
    }
    // id holds the child that was not found; its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
