/*
 * Inflates the rankingxml layout and keeps its nine required child views in final fields, so
 * callers reach them without repeated id lookups. inflate hands the new tree to bind, and bind is
 * the only caller of the private constructor. bind searches for each id in a fixed order and stops
 * at the first absent one: it either builds the binding or throws. The root must be a CardView,
 * and each field is set once, so a binding always reflects the tree it was bound to.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class RankingxmlBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; every public field below is a descendant of it
   * rather than the root itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imgfollow;

  @NonNull
  public final ImageView imgmsg;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView onlinestatus;

  @NonNull
  public final TextView txtnbr;

  private RankingxmlBinding(@NonNull CardView rootView, @NonNull TextView copy,
      @NonNull ImageView imageview, @NonNull ImageView imgfollow, @NonNull ImageView imgmsg,
      @NonNull TextView level, @NonNull LinearLayout llayout, @NonNull TextView name,
      @NonNull TextView onlinestatus, @NonNull TextView txtnbr) {
    this.rootView = rootView;
    this.copy = copy;
    this.imageview = imageview;
    this.imgfollow = imgfollow;
    this.imgmsg = imgmsg;
    this.level = level;
    this.llayout = llayout;
    this.name = name;
    this.onlinestatus = onlinestatus;
    this.txtnbr = txtnbr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RankingxmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingxmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only lets the inflater build layout parameters
    // for the root from the parent's type, and attaching is done separately below.
    View root = inflater.inflate(R.layout.rankingxml, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view already inflated from rankingxml; a root that is not a
   * CardView passes the lookups and then fails in the final cast with ClassCastException.
   */
  @NonNull
  public static RankingxmlBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out with id still holding the id that failed; execution cannot fall
    // off the end of the block, because its last statement returns.
    missingId: {
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imgfollow;
      ImageView imgfollow = ViewBindings.findChildViewById(rootView, id);
      if (imgfollow == null) {
        break missingId;
      }

      id = R.id.imgmsg;
      ImageView imgmsg = ViewBindings.findChildViewById(rootView, id);
      if (imgmsg == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.llayout;
      LinearLayout llayout = ViewBindings.findChildViewById(rootView, id);
      if (llayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.onlinestatus;
      TextView onlinestatus = ViewBindings.findChildViewById(rootView, id);
      if (onlinestatus == null) {
        break missingId;
      }

      id = R.id.txtnbr;
      TextView txtnbr = ViewBindings.findChildViewById(rootView, id);
      if (txtnbr == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new RankingxmlBinding((CardView) rootView, copy, imageview, imgfollow, imgmsg, level,
          llayout, name, onlinestatus, txtnbr);
    }
    // getResourceName returns the full name, e.g. "com.alvanex.bicoliveparty:id/copy" when
    // copy is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // If copy and name were both absent, only copy is reported, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
