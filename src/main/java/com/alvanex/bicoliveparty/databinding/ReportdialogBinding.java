/*
 * Binds the reportdialog layout: three LinearLayouts and two text views found under a LinearLayout
 * root and kept in final fields. inflate creates the tree, and bind resolves the five ids in
 * order. If every id is found, bind builds the binding; otherwise it throws, naming the first
 * missing id. Callers attach their own listeners to the exposed views, since the binding sets
 * none.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ReportdialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lrnbeh;

  @NonNull
  public final LinearLayout lrnfake;

  @NonNull
  public final LinearLayout lrnlang;

  @NonNull
  public final TextView txtboth;

  @NonNull
  public final TextView txtcancel;

  /**
   * Private; only bind creates instances, and only with every view present.
   */
  private ReportdialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lrnbeh,
      @NonNull LinearLayout lrnfake, @NonNull LinearLayout lrnlang, @NonNull TextView txtboth,
      @NonNull TextView txtcancel) {
    this.rootView = rootView;
    this.lrnbeh = lrnbeh;
    this.lrnfake = lrnfake;
    this.lrnlang = lrnlang;
    this.txtboth = txtboth;
    this.txtcancel = txtcancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent and no parent-derived layout parameters.
   */
  @NonNull
  public static ReportdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root and can be cast in
    // bind.
    View root = inflater.inflate(R.layout.reportdialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of another type passes all the lookups and then throws ClassCastException at the final
   * cast.
   */
  @NonNull
  public static ReportdialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Order of checks is lrnbeh, lrnfake, lrnlang, txtboth, txtcancel; with lrnfake and txtcancel
    // both absent, only lrnfake is reported because the block breaks there.
    missingId: {
      id = R.id.lrnbeh;
      LinearLayout lrnbeh = ViewBindings.findChildViewById(rootView, id);
      if (lrnbeh == null) {
        break missingId;
      }

      id = R.id.lrnfake;
      LinearLayout lrnfake = ViewBindings.findChildViewById(rootView, id);
      if (lrnfake == null) {
        break missingId;
      }

      id = R.id.lrnlang;
      LinearLayout lrnlang = ViewBindings.findChildViewById(rootView, id);
      if (lrnlang == null) {
        break missingId;
      }

      id = R.id.txtboth;
      TextView txtboth = ViewBindings.findChildViewById(rootView, id);
      if (txtboth == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      return new ReportdialogBinding((LinearLayout) rootView, lrnbeh, lrnfake, lrnlang, txtboth,
          txtcancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the block is left only by break, reaching this line always means one lookup failed,
    // and id names it, e.g. a message ending in id/txtboth when only txtboth is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
