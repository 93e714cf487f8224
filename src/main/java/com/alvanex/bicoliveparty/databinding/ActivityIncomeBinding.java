/*
 * Binds the activity_income layout, whose LinearLayout root contains a Button, a nested
 * LinearLayout, a RecyclerView, thirteen TextViews and a CircleImageView. The inflate overloads
 * create the tree from the layout resource and hand its root to bind. bind resolves all seventeen
 * children by id in one fixed order and stops at the first one that is absent, throwing with its
 * resource name. Otherwise it passes them all to the private constructor, so a returned binding
 * never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityIncomeBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout because bind casts the inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnexchange;

  /**
   * A LinearLayout found below the root by its own id and distinct from rootView; bind treats it
   * like any other required child.
   */
  @NonNull
  public final LinearLayout lrnexcoin;

  @NonNull
  public final RecyclerView recyler;

  @NonNull
  public final TextView txtagencyname;

  @NonNull
  public final TextView txtbasicsalary;

  @NonNull
  public final TextView txtcoin;

  /**
   * Field names such as txtdimond and txtexcahng mirror their ids in bind exactly, so the layout
   * must use these same spellings for the lookups to succeed.
   */
  @NonNull
  public final TextView txtdimond;

  @NonNull
  public final TextView txtdimondsalary;

  @NonNull
  public final TextView txtexcahng;

  @NonNull
  public final TextView txtid;

  @NonNull
  public final TextView txtmonthlycoins;

  @NonNull
  public final TextView txtmonthlydiamonds;

  @NonNull
  public final TextView txtmonthlyvalid;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtnexttarget;

  @NonNull
  public final TextView txtsurplussalary;

  /**
   * Looked up last, so it can be reported as missing only when every earlier view is present.
   */
  @NonNull
  public final CircleImageView userimg;

  /**
   * Private, so a binding can only be built by bind, after each of the seventeen arguments has
   * been checked for null.
   */
  private ActivityIncomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnexchange,
      @NonNull LinearLayout lrnexcoin, @NonNull RecyclerView recyler,
      @NonNull TextView txtagencyname, @NonNull TextView txtbasicsalary, @NonNull TextView txtcoin,
      @NonNull TextView txtdimond, @NonNull TextView txtdimondsalary,
      @NonNull TextView txtexcahng, @NonNull TextView txtid, @NonNull TextView txtmonthlycoins,
      @NonNull TextView txtmonthlydiamonds, @NonNull TextView txtmonthlyvalid,
      @NonNull TextView txtname, @NonNull TextView txtnexttarget,
      @NonNull TextView txtsurplussalary, @NonNull CircleImageView userimg) {
    this.rootView = rootView;
    this.btnexchange = btnexchange;
    this.lrnexcoin = lrnexcoin;
    this.recyler = recyler;
    this.txtagencyname = txtagencyname;
    this.txtbasicsalary = txtbasicsalary;
    this.txtcoin = txtcoin;
    this.txtdimond = txtdimond;
    this.txtdimondsalary = txtdimondsalary;
    this.txtexcahng = txtexcahng;
    this.txtid = txtid;
    this.txtmonthlycoins = txtmonthlycoins;
    this.txtmonthlydiamonds = txtmonthlydiamonds;
    this.txtmonthlyvalid = txtmonthlyvalid;
    this.txtname = txtname;
    this.txtnexttarget = txtnexttarget;
    this.txtsurplussalary = txtsurplussalary;
    this.userimg = userimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root keeps no container-based layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btnexchange to userimg, in the same order as the constructor's parameters.
    // If only userimg is missing, all sixteen earlier lookups succeed and the block is left at the
    // last check with id set to R.id.userimg.
    missingId: {
      id = R.id.btnexchange;
      Button btnexchange = ViewBindings.findChildViewById(rootView, id);
      if (btnexchange == null) {
        break missingId;
      }

      id = R.id.lrnexcoin;
      LinearLayout lrnexcoin = ViewBindings.findChildViewById(rootView, id);
      if (lrnexcoin == null) {
        break missingId;
      }

      id = R.id.recyler;
      RecyclerView recyler = ViewBindings.findChildViewById(rootView, id);
      if (recyler == null) {
        break missingId;
      }

      id = R.id.txtagencyname;
      TextView txtagencyname = ViewBindings.findChildViewById(rootView, id);
      if (txtagencyname == null) {
        break missingId;
      }

      id = R.id.txtbasicsalary;
      TextView txtbasicsalary = ViewBindings.findChildViewById(rootView, id);
      if (txtbasicsalary == null) {
        break missingId;
      }

      id = R.id.txtcoin;
      TextView txtcoin = ViewBindings.findChildViewById(rootView, id);
      if (txtcoin == null) {
        break missingId;
      }

      id = R.id.txtdimond;
      TextView txtdimond = ViewBindings.findChildViewById(rootView, id);
      if (txtdimond == null) {
        break missingId;
      }

      id = R.id.txtdimondsalary;
      TextView txtdimondsalary = ViewBindings.findChildViewById(rootView, id);
      if (txtdimondsalary == null) {
        break missingId;
      }

      id = R.id.txtexcahng;
      TextView txtexcahng = ViewBindings.findChildViewById(rootView, id);
      if (txtexcahng == null) {
        break missingId;
      }

      id = R.id.txtid;
      TextView txtid = ViewBindings.findChildViewById(rootView, id);
      if (txtid == null) {
        break missingId;
      }

      id = R.id.txtmonthlycoins;
      TextView txtmonthlycoins = ViewBindings.findChildViewById(rootView, id);
      if (txtmonthlycoins == null) {
        break missingId;
      }

      id = R.id.txtmonthlydiamonds;
      TextView txtmonthlydiamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtmonthlydiamonds == null) {
        break missingId;
      }

      id = R.id.txtmonthlyvalid;
      TextView txtmonthlyvalid = ViewBindings.findChildViewById(rootView, id);
      if (txtmonthlyvalid == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtnexttarget;
      TextView txtnexttarget = ViewBindings.findChildViewById(rootView, id);
      if (txtnexttarget == null) {
        break missingId;
      }

      id = R.id.txtsurplussalary;
      TextView txtsurplussalary = ViewBindings.findChildViewById(rootView, id);
      if (txtsurplussalary == null) {
        break missingId;
      }

      id = R.id.userimg;
      CircleImageView userimg = ViewBindings.findChildViewById(rootView, id);
      if (userimg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type would fail
      // with a ClassCastException instead of the missing-view error.
      return new ActivityIncomeBinding((LinearLayout) rootView, btnexchange, lrnexcoin, recyler,
          txtagencyname, txtbasicsalary, txtcoin, txtdimond, txtdimondsalary, txtexcahng, txtid,
          txtmonthlycoins, txtmonthlydiamonds, txtmonthlyvalid, txtname, txtnexttarget,
          txtsurplussalary, userimg);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
