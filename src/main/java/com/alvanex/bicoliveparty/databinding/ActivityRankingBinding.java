/*
 * Wraps the ranking screen's layout, whose root is a LinearLayout. It holds three CircleImageView,
 * coin and username views numbered 1 to 3, plus a progress bar, a RecyclerView and a name
 * TextView. inflate builds the tree and hands the root to bind. bind checks the twelve children
 * one by one in the order of the field list and fails on the first missing one. The private
 * constructor therefore only ever receives views that were found.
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

import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityRankingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so callers get the root without being able to
   * replace it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The numbered image, coin and username fields come in sets of three, and each is looked up
   * separately. A layout with imgtoper1 and imgtoper2 but no imgtoper3 still fails the whole
   * binding.
   */
  @NonNull
  public final CircleImageView imgtoper1;

  @NonNull
  public final CircleImageView imgtoper2;

  @NonNull
  public final CircleImageView imgtoper3;

  @NonNull
  public final ProgressBar progiftingprogress;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final TextView txtcoin1;

  @NonNull
  public final TextView txtcoin2;

  @NonNull
  public final TextView txtcoin3;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtusername1;

  @NonNull
  public final TextView txtusername2;

  @NonNull
  public final TextView txtusername3;

  /**
   * Twelve child views plus the root, all non-null; the argument order must match the field order
   * used in bind's return.
   */
  private ActivityRankingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgtoper1, @NonNull CircleImageView imgtoper2,
      @NonNull CircleImageView imgtoper3, @NonNull ProgressBar progiftingprogress,
      @NonNull RecyclerView recyler, @NonNull TextView txtcoin1, @NonNull TextView txtcoin2,
      @NonNull TextView txtcoin3, @NonNull TextView txtname, @NonNull TextView txtusername1,
      @NonNull TextView txtusername2, @NonNull TextView txtusername3) {
    this.rootView = rootView;
    this.imgtoper1 = imgtoper1;
    this.imgtoper2 = imgtoper2;
    this.imgtoper3 = imgtoper3;
    this.progiftingprogress = progiftingprogress;
    this.recyler = recyler;
    this.txtcoin1 = txtcoin1;
    this.txtcoin2 = txtcoin2;
    this.txtcoin3 = txtcoin3;
    this.txtname = txtname;
    this.txtusername1 = txtusername1;
    this.txtusername2 = txtusername2;
    this.txtusername3 = txtusername3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; attaching is always
    // handled below. attachToParent true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first failing id. For
    // example, if all three images are found but progiftingprogress is not, id equals
    // R.id.progiftingprogress.
    missingId: {
      id = R.id.imgtoper1;
      CircleImageView imgtoper1 = ViewBindings.findChildViewById(rootView, id);
      if (imgtoper1 == null) {
        break missingId;
      }

      id = R.id.imgtoper2;
      CircleImageView imgtoper2 = ViewBindings.findChildViewById(rootView, id);
      if (imgtoper2 == null) {
        break missingId;
      }

      id = R.id.imgtoper3;
      CircleImageView imgtoper3 = ViewBindings.findChildViewById(rootView, id);
      if (imgtoper3 == null) {
        break missingId;
      }

      id = R.id.progiftingprogress;
      ProgressBar progiftingprogress = ViewBindings.findChildViewById(rootView, id);
      if (progiftingprogress == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.txtcoin1;
      TextView txtcoin1 = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin1 == null) {
        break missingId;
      }

      id = R.id.txtcoin2;
      TextView txtcoin2 = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin2 == null) {
        break missingId;
      }

      id = R.id.txtcoin3;
      TextView txtcoin3 = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin3 == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtusername1;
      TextView txtusername1 = ViewBindings.findChildViewById(rootView, id);
      if (txtusername1 == null) {
        break missingId;
      }

      id = R.id.txtusername2;
      TextView txtusername2 = ViewBindings.findChildViewById(rootView, id);
      if (txtusername2 == null) {
        break missingId;
      }

      id = R.id.txtusername3;
      TextView txtusername3 = ViewBindings.findChildViewById(rootView, id);
      if (txtusername3 == null) {
        break missingId;
      }

      // Reached only when every one of the twelve lookups returned non-null. The cast assumes a
      // LinearLayout root and throws ClassCastException otherwise.
      return new ActivityRankingBinding((LinearLayout) rootView, imgtoper1, imgtoper2, imgtoper3,
          progiftingprogress, recyler, txtcoin1, txtcoin2, txtcoin3, txtname, txtusername1,
          txtusername2, txtusername3);
    }
    // getResourceName turns the numeric id into its package:type/entry form. The failure surfaces
    // as a NullPointerException naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
