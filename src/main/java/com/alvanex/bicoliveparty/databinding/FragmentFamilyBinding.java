/*
 * Binds the fragment_family layout to typed references for its button, image, progress bar and
 * editable title field. inflate builds the tree and hands it to bind, which finds the four
 * children by id in order. The first missing child stops the lookups with a NullPointerException
 * naming it. Otherwise the private constructor stores all four once in final fields.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class FragmentFamilyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnlive;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as EditText, so the txttitle element must be an EditText or a subclass, and callers
   * can read and change its text directly.
   */
  @NonNull
  public final EditText txttitle;

  private FragmentFamilyBinding(@NonNull FrameLayout rootView, @NonNull Button btnlive,
      @NonNull ImageView img, @NonNull ProgressBar progressBar, @NonNull EditText txttitle) {
    this.rootView = rootView;
    this.btnlive = btnlive;
    this.img = img;
    this.progressBar = progressBar;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root rather than the
    // parent. parent must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnlive;
      Button btnlive = ViewBindings.findChildViewById(rootView, id);
      if (btnlive == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txttitle;
      EditText txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentFamilyBinding((FrameLayout) rootView, btnlive, img, progressBar, txttitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
