/*
 * Binds the phone-number entry layout: a country code picker, a phone EditText and a LinearLayout,
 * all under a FrameLayout root. inflate inflates fragment_numbergetting, attaches it to the parent
 * only on request, and calls bind, which requires all three views before it builds the binding.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.hbb20.CountryCodePicker;

public final class FragmentNumbergettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type comes from the com.hbb20 library, so the layout must declare that same class for this
   * ID.
   */
  @NonNull
  public final CountryCodePicker countrpicker;

  @NonNull
  public final LinearLayout lrnnext;

  @NonNull
  public final EditText txtphone;

  private FragmentNumbergettingBinding(@NonNull FrameLayout rootView,
      @NonNull CountryCodePicker countrpicker, @NonNull LinearLayout lrnnext,
      @NonNull EditText txtphone) {
    this.rootView = rootView;
    this.countrpicker = countrpicker;
    this.lrnnext = lrnnext;
    this.txtphone = txtphone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumbergettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumbergettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps root as the layout root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_numbergetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumbergettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of the checks decides which ID the error reports when more than one view is
      // missing.
      id = R.id.countrpicker;
      CountryCodePicker countrpicker = ViewBindings.findChildViewById(rootView, id);
      if (countrpicker == null) {
        break missingId;
      }

      id = R.id.lrnnext;
      LinearLayout lrnnext = ViewBindings.findChildViewById(rootView, id);
      if (lrnnext == null) {
        break missingId;
      }

      id = R.id.txtphone;
      EditText txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentNumbergettingBinding((FrameLayout) rootView, countrpicker, lrnnext,
          txtphone);
    }
    // The message names the first missing view, taken from id as it stood when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
