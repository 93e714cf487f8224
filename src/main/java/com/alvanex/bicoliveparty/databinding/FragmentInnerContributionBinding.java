/*
 * Binds the fragment_inner_contribution layout, whose root is a RelativeLayout, to a recycler view
 * and a text view. inflate produces the tree, and bind finds both children by id, throwing a
 * NullPointerException that names the first one not found. getRoot returns the RelativeLayout.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class FragmentInnerContributionBinding implements ViewBinding {
  /**
   * Typed RelativeLayout rather than FrameLayout. Both getRoot's return type and the cast in bind
   * depend on the layout's root element being a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recylergifting;

  @NonNull
  public final TextView txtname;

  private FragmentInnerContributionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recylergifting, @NonNull TextView txtname) {
    this.rootView = rootView;
    this.recylergifting = recylergifting;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inner_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerContributionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two lookups there are three outcomes: a missing recylergifting stops at once, a missing
    // txtname fails on the second check, and both present build the binding.
    missingId: {
      id = R.id.recylergifting;
      RecyclerView recylergifting = ViewBindings.findChildViewById(rootView, id);
      if (recylergifting == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      return new FragmentInnerContributionBinding((RelativeLayout) rootView, recylergifting,
          txtname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
