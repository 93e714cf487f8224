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
 * Binding for activity_my_hosts. It has the same tab, refresh, counter and list views as the
 * families screen, but only the single recycler view usersrecycler. Every field but the tab items
 * is required and never null after construction.
 */
public final class ActivityMyHostsBinding implements ViewBinding {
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

  private ActivityMyHostsBinding(@NonNull LinearLayout rootView, @Nullable TabItem active,
      @Nullable TabItem pending, @NonNull SwipeRefreshLayout swip, @NonNull TabLayout tablayout,
      @NonNull TextView txtnumberofagencies, @NonNull RecyclerView usersrecycler) {
    this.rootView = rootView;
    this.active = active;
    this.pending = pending;
    this.swip = swip;
    this.tablayout = tablayout;
    this.txtnumberofagencies = txtnumberofagencies;
    this.usersrecycler = usersrecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_hosts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHostsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first missing ID is kept in id for the message below.
    // The TabItems are null, as the tab layout turns them into tabs.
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

      // The root element of activity_my_hosts must be a LinearLayout for this cast.
      return new ActivityMyHostsBinding((LinearLayout) rootView, active, pending, swip, tablayout,
          txtnumberofagencies, usersrecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
