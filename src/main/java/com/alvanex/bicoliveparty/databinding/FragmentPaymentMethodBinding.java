/*
 * Binds the payment method layout, which has two CardViews under a LinearLayout root rather than
 * the FrameLayout used by the other fragment bindings. The inflate overloads create the view tree
 * and, when asked, add it to the parent; bind then checks that both cards exist and wraps them.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class FragmentPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardoffline;

  @NonNull
  public final CardView cardonline;

  private FragmentPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardoffline, @NonNull CardView cardonline) {
    this.rootView = rootView;
    this.cardoffline = cardoffline;
    this.cardonline = cardonline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get layout-specific methods without
    // a cast.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so bind receives the layout
    // root; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardoffline;
      CardView cardoffline = ViewBindings.findChildViewById(rootView, id);
      if (cardoffline == null) {
        break missingId;
      }

      id = R.id.cardonline;
      CardView cardonline = ViewBindings.findChildViewById(rootView, id);
      if (cardonline == null) {
        break missingId;
      }

      // Casting to LinearLayout means this binding fails with ClassCastException if the layout's
      // root element is changed to another type.
      return new FragmentPaymentMethodBinding((LinearLayout) rootView, cardoffline, cardonline);
    }
    // If cardoffline is missing, cardonline is never looked up, and the error names only
    // cardoffline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
