/*
 * Binds the cashoutsingle layout, a LinearLayout root with six TextViews. inflate builds the tree,
 * and bind looks up dateidone, headingdiamondsidone, headingdiamondsidonetwo, invoiceidone,
 * moneyidone and txtstatus in that order inside a labeled block. The first null breaks out to code
 * that throws with that id's resource name. The private constructor runs only when all six are
 * found, so every public field holds a non-null TextView taken from the one root passed to bind.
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

/**
 * This class contains references to the Views in cashoutsingle.xml file.
 */
public final class CashoutsingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateidone;

  @NonNull
  public final TextView headingdiamondsidone;

  @NonNull
  public final TextView headingdiamondsidonetwo;

  @NonNull
  public final TextView invoiceidone;

  @NonNull
  public final TextView moneyidone;

  @NonNull
  public final TextView txtstatus;

  private CashoutsingleBinding(@NonNull LinearLayout rootView, @NonNull TextView dateidone,
      @NonNull TextView headingdiamondsidone, @NonNull TextView headingdiamondsidonetwo,
      @NonNull TextView invoiceidone, @NonNull TextView moneyidone, @NonNull TextView txtstatus) {
    this.rootView = rootView;
    this.dateidone = dateidone;
    this.headingdiamondsidone = headingdiamondsidone;
    this.headingdiamondsidonetwo = headingdiamondsidonetwo;
    this.invoiceidone = invoiceidone;
    this.moneyidone = moneyidone;
    this.txtstatus = txtstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashoutsingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root has no container layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutsingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater make layout params for the root. Attaching is left to
    // the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cashoutsingle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutsingleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dateidone;
      TextView dateidone = ViewBindings.findChildViewById(rootView, id);
      if (dateidone == null) {
        break missingId;
      }

      id = R.id.headingdiamondsidone;
      TextView headingdiamondsidone = ViewBindings.findChildViewById(rootView, id);
      if (headingdiamondsidone == null) {
        break missingId;
      }

      // headingdiamondsidone and headingdiamondsidonetwo are separate ids and each must exist. A
      // missing second one is reported even when the first was found.
      id = R.id.headingdiamondsidonetwo;
      TextView headingdiamondsidonetwo = ViewBindings.findChildViewById(rootView, id);
      if (headingdiamondsidonetwo == null) {
        break missingId;
      }

      id = R.id.invoiceidone;
      TextView invoiceidone = ViewBindings.findChildViewById(rootView, id);
      if (invoiceidone == null) {
        break missingId;
      }

      id = R.id.moneyidone;
      TextView moneyidone = ViewBindings.findChildViewById(rootView, id);
      if (moneyidone == null) {
        break missingId;
      }

      id = R.id.txtstatus;
      TextView txtstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root class throws
      // ClassCastException even though all six lookups passed.
      return new CashoutsingleBinding((LinearLayout) rootView, dateidone, headingdiamondsidone,
          headingdiamondsidonetwo, invoiceidone, moneyidone, txtstatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
