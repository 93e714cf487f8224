/*
 * Holds references to the three views of the activity_fans layout: a RecyclerView, a
 * SwipeRefreshLayout and a TextView. The inflate overloads expand the layout and pass the root to
 * bind, which looks up each view by id in order. It returns the holder only if all three are
 * found, and otherwise throws naming the first missing id.
 */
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

public final class ActivityFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named with a leading capital, both here and as R.id.RvFriends, so the field name matches the
   * layout id exactly.
   */
  @NonNull
  public final RecyclerView RvFriends;

  @NonNull
  public final SwipeRefreshLayout swip;

  @NonNull
  public final TextView txtfans;

  private ActivityFansBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView RvFriends,
      @NonNull SwipeRefreshLayout swip, @NonNull TextView txtfans) {
    this.rootView = rootView;
    this.RvFriends = RvFriends;
    this.swip = swip;
    this.txtfans = txtfans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then adds the view to parent by hand.
    // The parent still provides layout parameters, and bind receives the layout root itself. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup; if swip is missing, id holds R.id.swip when the block is left,
    // and the exception names it.
    missingId: {
      id = R.id.RvFriends;
      RecyclerView RvFriends = ViewBindings.findChildViewById(rootView, id);
      if (RvFriends == null) {
        break missingId;
      }

      id = R.id.swip;
      SwipeRefreshLayout swip = ViewBindings.findChildViewById(rootView, id);
      if (swip == null) {
        break missingId;
      }

      id = R.id.txtfans;
      TextView txtfans = ViewBindings.findChildViewById(rootView, id);
      if (txtfans == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityFansBinding((LinearLayout) rootView, RvFriends, swip, txtfans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
