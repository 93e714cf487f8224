package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_my_families. It holds two tab items, a tab layout, a swipe-refresh
 * container, a counter text view and two recycler views, usersrecycler and usersrecycler1. All but
 * the tab items are required, so a layout edit that drops or renames any of their IDs makes bind throw.
 */
public final class ActivityMyFamiliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TabItem active;

  @Nullable
  public final TabItem pending;

  @NonNull
  public final SwipeRefreshLayout swip;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView txtnumberofagencies;

  @NonNull
  public final RecyclerView usersrecycler;

  @NonNull
  public final RecyclerView usersrecycler1;

  private ActivityMyFamiliesBinding(@NonNull LinearLayout rootView, @Nullable TabItem active,
      @Nullable TabItem pending, @NonNull SwipeRefreshLayout swip, @NonNull TabLayout tablayout,
      @NonNull TextView txtnumberofagencies, @NonNull RecyclerView usersrecycler,
      @NonNull RecyclerView usersrecycler1) {
    this.rootView = rootView;
    this.active = active;
    this.pending = pending;
    this.swip = swip;
    this.tablayout = tablayout;
    this.txtnumberofagencies = txtnumberofagencies;
    this.usersrecycler = usersrecycler;
    this.usersrecycler1 = usersrecycler1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFamiliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFamiliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params unless attachToParent is true, and then it must not be
    // null.
    View root = inflater.inflate(R.layout.activity_my_families, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFamiliesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // active and pending are null, as the tab layout turns them into tabs. The first other ID not
    // found is left in id and reported.
    missingId: {
      id = R.id.active;
      TabItem active = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pending;
      TabItem pending = ViewBindings.findChildViewById(rootView, id);

      id = R.id.swip;
      SwipeRefreshLayout swip = ViewBindings.findChildViewById(rootView, id);
      if (swip == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.txtnumberofagencies;
      TextView txtnumberofagencies = ViewBindings.findChildViewById(rootView, id);
      if (txtnumberofagencies == null) {
        break missingId;
      }

      id = R.id.usersrecycler;
      RecyclerView usersrecycler = ViewBindings.findChildViewById(rootView, id);
      if (usersrecycler == null) {
        break missingId;
      }

      id = R.id.usersrecycler1;
      RecyclerView usersrecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (usersrecycler1 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityMyFamiliesBinding((LinearLayout) rootView, active, pending, swip, tablayout,
          txtnumberofagencies, usersrecycler, usersrecycler1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
