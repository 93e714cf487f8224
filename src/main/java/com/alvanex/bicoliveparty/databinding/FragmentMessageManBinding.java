/*
 * Wraps the fragment_message_man layout, whose only bound child is a Lottie animation view under a
 * FrameLayout root. inflate inflates the layout, attaches it to the parent only on request, and
 * then calls bind, which checks for the child and builds the binding.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvanex.bicoliveparty.R;

public final class FragmentMessageManBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottigift;

  private FragmentMessageManBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottigift) {
    this.rootView = rootView;
    this.lottigift = lottigift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_message_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageManBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.lottigift;
      LottieAnimationView lottigift = ViewBindings.findChildViewById(rootView, id);
      if (lottigift == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentMessageManBinding((FrameLayout) rootView, lottigift);
    }
    // id is still R.id.lottigift here, so the error names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
