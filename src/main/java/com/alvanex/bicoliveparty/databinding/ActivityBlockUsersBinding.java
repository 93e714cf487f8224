/*
 * Binds the activity_block_users layout by finding a ProgressBar and a RecyclerView beneath its
 * LinearLayout root. inflate builds the tree and passes it to bind, which returns the holder or
 * throws when a view is absent.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityBlockUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id progress_bar, not from an id matching this field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyler;

  private ActivityBlockUsersBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyler) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyler = recyler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens after inflation and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_block_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups pass.
      return new ActivityBlockUsersBinding((LinearLayout) rootView, progressBar, recyler);
    }
    // Only a break reaches this point, so id holds progress_bar or recyler, whichever was checked
    // first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
