/*
 * Wraps the familyrow layout, whose root is a LinearLayout, exposing two ImageViews and three
 * TextViews as final fields. The one-argument inflate delegates with no parent to the
 * three-argument form. That form inflates R.layout.familyrow, optionally attaches it and passes
 * the root to bind. bind looks the five ids up in field order and either returns a fully populated
 * binding or throws.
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

public final class FamilyrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtlvl;

  @NonNull
  public final TextView txtmembers;

  @NonNull
  public final TextView txttitle;

  private FamilyrowBinding(@NonNull LinearLayout rootView, @NonNull ImageView flag,
      @NonNull ImageView img, @NonNull TextView txtlvl, @NonNull TextView txtmembers,
      @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.flag = flag;
    this.img = img;
    this.txtlvl = txtlvl;
    this.txtmembers = txtmembers;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent's layout params apply while
    // leaving attachment to the branch below.
    View root = inflater.inflate(R.layout.familyrow, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyrowBinding bind(@NonNull View rootView) {
    // Checks run flag, img, txtlvl, txtmembers, txttitle in that order; only the first missing id
    // is reported, because the break skips the remaining lookups.
    int id;
    missingId: {
      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtlvl;
      TextView txtlvl = ViewBindings.findChildViewById(rootView, id);
      if (txtlvl == null) {
        break missingId;
      }

      id = R.id.txtmembers;
      TextView txtmembers = ViewBindings.findChildViewById(rootView, id);
      if (txtmembers == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a LinearLayout.
      return new FamilyrowBinding((LinearLayout) rootView, flag, img, txtlvl, txtmembers, txttitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
