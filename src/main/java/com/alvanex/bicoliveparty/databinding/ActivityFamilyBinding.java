/*
 * Holds direct references to the views of the activity_family layout so callers reach them without
 * repeated lookups. Both inflate overloads expand the layout and hand its root to bind, which
 * looks up each required child by id in a fixed order. bind builds the holder only when all
 * thirteen are present; otherwise it throws, naming the first id it could not find. getRoot
 * returns the LinearLayout the whole layout hangs from.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivityFamilyBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so this is the very
   * object that inflate produced or that the caller passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnchatroom;

  @NonNull
  public final Button btnjoin;

  @NonNull
  public final Button btnleave;

  @NonNull
  public final Button btnpending;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final ImageView imgflag;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final SwipeRefreshLayout swip;

  @NonNull
  public final TextView txtbio;

  @NonNull
  public final TextView txtid;

  @NonNull
  public final TextView txtusername;

  @NonNull
  public final CircleImageView userimg;

  /**
   * Private, so an instance can only come from bind, which passes in only views it actually found.
   */
  private ActivityFamilyBinding(@NonNull LinearLayout rootView, @NonNull Button btnchatroom,
      @NonNull Button btnjoin, @NonNull Button btnleave, @NonNull Button btnpending,
      @NonNull ImageView imgback, @NonNull ImageView imgflag, @NonNull RecyclerView recyler,
      @NonNull ImageView setting, @NonNull SwipeRefreshLayout swip, @NonNull TextView txtbio,
      @NonNull TextView txtid, @NonNull TextView txtusername, @NonNull CircleImageView userimg) {
    this.rootView = rootView;
    this.btnchatroom = btnchatroom;
    this.btnjoin = btnjoin;
    this.btnleave = btnleave;
    this.btnpending = btnpending;
    this.imgback = imgback;
    this.imgflag = imgflag;
    this.recyler = recyler;
    this.setting = setting;
    this.swip = swip;
    this.txtbio = txtbio;
    this.txtid = txtid;
    this.txtusername = txtusername;
    this.userimg = userimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true: the parent still
    // supplies layout parameters, and the returned view is the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_family, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the constructor call to the throw below. id is assigned before
    // every lookup, so on exit it still holds the id that failed. For example, if btnjoin is
    // absent, id stays R.id.btnjoin and the message names that resource, even if later views are
    // also missing.
    missingId: {
      id = R.id.btnchatroom;
      Button btnchatroom = ViewBindings.findChildViewById(rootView, id);
      if (btnchatroom == null) {
        break missingId;
      }

      id = R.id.btnjoin;
      Button btnjoin = ViewBindings.findChildViewById(rootView, id);
      if (btnjoin == null) {
        break missingId;
      }

      id = R.id.btnleave;
      Button btnleave = ViewBindings.findChildViewById(rootView, id);
      if (btnleave == null) {
        break missingId;
      }

      id = R.id.btnpending;
      Button btnpending = ViewBindings.findChildViewById(rootView, id);
      if (btnpending == null) {
        break missingId;
      }

      id = R.id.imgback;
      ImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.imgflag;
      ImageView imgflag = ViewBindings.findChildViewById(rootView, id);
      if (imgflag == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.swip;
      SwipeRefreshLayout swip = ViewBindings.findChildViewById(rootView, id);
      if (swip == null) {
        break missingId;
      }

      id = R.id.txtbio;
      TextView txtbio = ViewBindings.findChildViewById(rootView, id);
      if (txtbio == null) {
        break missingId;
      }

      id = R.id.txtid;
      TextView txtid = ViewBindings.findChildViewById(rootView, id);
      if (txtid == null) {
        break missingId;
      }

      id = R.id.txtusername;
      TextView txtusername = ViewBindings.findChildViewById(rootView, id);
      if (txtusername == null) {
        break missingId;
      }

      id = R.id.userimg;
      CircleImageView userimg = ViewBindings.findChildViewById(rootView, id);
      if (userimg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityFamilyBinding((LinearLayout) rootView, btnchatroom, btnjoin, btnleave,
          btnpending, imgback, imgflag, recyler, setting, swip, txtbio, txtid, txtusername,
          userimg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
