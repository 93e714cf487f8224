/*
 * Binds the roominfo layout: a button, a text view, three image views, a RecyclerView and an
 * EditText found under a LinearLayout root. inflate creates the tree and hands it to bind. bind
 * looks up the seven ids in declaration order and constructs the binding only if every one is
 * found. Otherwise it throws with the resource name of the first missing id. The binding holds
 * references only; it sets no adapter, text or listener on any view.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class RoominfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and never searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnupdate;

  @NonNull
  public final TextView hostname;

  @NonNull
  public final ImageView imgadminrule;

  @NonNull
  public final ImageView liveimg;

  /**
   * Bound as found; no adapter is set here, so the list shows nothing until a caller supplies one.
   */
  @NonNull
  public final RecyclerView recyler;

  /**
   * Held as an EditText, so callers read the current input through getText; the binding stores no
   * copy of the text.
   */
  @NonNull
  public final EditText txtremoname;

  @NonNull
  public final ImageView updateimg;

  /**
   * Private; bind is the only caller, and only after all seven lookups succeed.
   */
  private RoominfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnupdate,
      @NonNull TextView hostname, @NonNull ImageView imgadminrule, @NonNull ImageView liveimg,
      @NonNull RecyclerView recyler, @NonNull EditText txtremoname, @NonNull ImageView updateimg) {
    this.rootView = rootView;
    this.btnupdate = btnupdate;
    this.hostname = hostname;
    this.imgadminrule = imgadminrule;
    this.liveimg = liveimg;
    this.recyler = recyler;
    this.txtremoname = txtremoname;
    this.updateimg = updateimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent supplying layout parameters and nothing added to any
   * hierarchy.
   */
  @NonNull
  public static RoominfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoominfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent, for bind to cast.
    View root = inflater.inflate(R.layout.roominfo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes the lookups and then fails in the final cast with
   * ClassCastException.
   */
  @NonNull
  public static RoominfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // On break, id holds the failing lookup; with btnupdate, hostname and imgadminrule found but
    // liveimg absent, id is R.id.liveimg and recyler is never searched.
    missingId: {
      id = R.id.btnupdate;
      Button btnupdate = ViewBindings.findChildViewById(rootView, id);
      if (btnupdate == null) {
        break missingId;
      }

      id = R.id.hostname;
      TextView hostname = ViewBindings.findChildViewById(rootView, id);
      if (hostname == null) {
        break missingId;
      }

      id = R.id.imgadminrule;
      ImageView imgadminrule = ViewBindings.findChildViewById(rootView, id);
      if (imgadminrule == null) {
        break missingId;
      }

      id = R.id.liveimg;
      ImageView liveimg = ViewBindings.findChildViewById(rootView, id);
      if (liveimg == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.txtremoname;
      EditText txtremoname = ViewBindings.findChildViewById(rootView, id);
      if (txtremoname == null) {
        break missingId;
      }

      id = R.id.updateimg;
      ImageView updateimg = ViewBindings.findChildViewById(rootView, id);
      if (updateimg == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new RoominfoBinding((LinearLayout) rootView, btnupdate, hostname, imgadminrule,
          liveimg, recyler, txtremoname, updateimg);
    }
    // An absent recyler, for example, yields "Missing required view with ID:
    // com.alvanex.bicoliveparty:id/recyler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
