/*
 * Binds the activity_cashout_request layout. bind finds two Buttons, a RecyclerView, a
 * SwipeRefreshLayout, a TextView and a CircleImageView beneath the LinearLayout root and keeps
 * them in final fields, while the inflate overloads create the tree first. No field can be null,
 * since construction happens only after all six lookups succeed.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCashoutRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btncashout and btnsalarysheet share the Button type, so only the constructor's argument order
   * keeps them from being swapped.
   */
  @NonNull
  public final Button btncashout;

  @NonNull
  public final Button btnsalarysheet;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final SwipeRefreshLayout swip;

  @NonNull
  public final TextView txtcoin;

  @NonNull
  public final CircleImageView userimg;

  private ActivityCashoutRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btncashout, @NonNull Button btnsalarysheet, @NonNull RecyclerView recyler,
      @NonNull SwipeRefreshLayout swip, @NonNull TextView txtcoin,
      @NonNull CircleImageView userimg) {
    this.rootView = rootView;
    this.btncashout = btncashout;
    this.btnsalarysheet = btnsalarysheet;
    this.recyler = recyler;
    this.swip = swip;
    this.txtcoin = txtcoin;
    this.userimg = userimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashoutRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashoutRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root returned is the layout's own root. The addView
    // below does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cashout_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashoutRequestBinding bind(@NonNull View rootView) {
    int id;
    // For example, with btncashout and btnsalarysheet present but recyler absent, the third check
    // breaks out, id stays the recyler id, and swip, txtcoin and userimg are never looked up.
    missingId: {
      id = R.id.btncashout;
      Button btncashout = ViewBindings.findChildViewById(rootView, id);
      if (btncashout == null) {
        break missingId;
      }

      id = R.id.btnsalarysheet;
      Button btnsalarysheet = ViewBindings.findChildViewById(rootView, id);
      if (btnsalarysheet == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.swip;
      SwipeRefreshLayout swip = ViewBindings.findChildViewById(rootView, id);
      if (swip == null) {
        break missingId;
      }

      id = R.id.txtcoin;
      TextView txtcoin = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin == null) {
        break missingId;
      }

      id = R.id.userimg;
      CircleImageView userimg = ViewBindings.findChildViewById(rootView, id);
      if (userimg == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup passes, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new ActivityCashoutRequestBinding((LinearLayout) rootView, btncashout, btnsalarysheet,
          recyler, swip, txtcoin, userimg);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
