/*
 * Binds the fragment_contribution layout, rooted in a LinearLayout, to typed fields for a progress
 * bar, a list, a tab bar, a pager and two text views. bind checks six required ids in field order.
 * It returns an immutable holder when all exist and otherwise throws with the name of the first
 * missing one. Both inflate overloads end in bind, so the same checks apply however the tree was
 * created.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentContributionBinding implements ViewBinding {
  /**
   * Unlike the other binding roots this one is a LinearLayout, and getRoot returns that type so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progiftingprogress;

  @NonNull
  public final RecyclerView recylergifting;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final ViewPager viewPager;

  private FragmentContributionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progiftingprogress, @NonNull RecyclerView recylergifting,
      @NonNull TabLayout tabLayout, @NonNull TextView tvError, @NonNull TextView txtname,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.progiftingprogress = progiftingprogress;
    this.recylergifting = recylergifting;
    this.tabLayout = tabLayout;
    this.tvError = tvError;
    this.txtname = txtname;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; with true it would
    // return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_contribution, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progiftingprogress;
      ProgressBar progiftingprogress = ViewBindings.findChildViewById(rootView, id);
      if (progiftingprogress == null) {
        break missingId;
      }

      id = R.id.recylergifting;
      RecyclerView recylergifting = ViewBindings.findChildViewById(rootView, id);
      if (recylergifting == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout and ViewPager are found by separate lookups; nothing in this class connects
      // them.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts to LinearLayout only after all six children are found; a root of another type fails
      // here with ClassCastException.
      return new FragmentContributionBinding((LinearLayout) rootView, progiftingprogress,
          recylergifting, tabLayout, tvError, txtname, viewPager);
    }
    // Converts the id left by the failed step into a readable resource name for the message. For
    // example, when only tvError is absent, id is R.id.tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
