/*
 * Wraps the fragment_code_varification layout, giving typed access to a card, six EditText fields
 * and two text views. Callers either inflate the layout, which then calls bind, or pass an
 * existing root straight to bind. bind checks the nine required ids in declaration order and stops
 * at the first absent one, throwing with its resource name. Otherwise it returns a holder whose
 * final fields keep the same views for its lifetime.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class FragmentCodeVarificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardverify;

  /**
   * txt1 to txt6 are distinct views found by separate ids; nothing in this class links them or
   * fixes how they are filled.
   */
  @NonNull
  public final EditText txt1;

  @NonNull
  public final EditText txt2;

  @NonNull
  public final EditText txt3;

  @NonNull
  public final EditText txt4;

  @NonNull
  public final EditText txt5;

  @NonNull
  public final EditText txt6;

  @NonNull
  public final TextView txtnbr;

  @NonNull
  public final TextView txtresend;

  private FragmentCodeVarificationBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardverify, @NonNull EditText txt1, @NonNull EditText txt2,
      @NonNull EditText txt3, @NonNull EditText txt4, @NonNull EditText txt5,
      @NonNull EditText txt6, @NonNull TextView txtnbr, @NonNull TextView txtresend) {
    this.rootView = rootView;
    this.cardverify = cardverify;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txtnbr = txtnbr;
    this.txtresend = txtresend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeVarificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no container, so the root has no parent
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeVarificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_code_varification, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeVarificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, while id
    // stays set to the failing resource.
    missingId: {
      id = R.id.cardverify;
      CardView cardverify = ViewBindings.findChildViewById(rootView, id);
      if (cardverify == null) {
        break missingId;
      }

      id = R.id.txt1;
      // If txt4 were absent, txt1 to txt3 would be found, id would hold R.id.txt4 at the break,
      // and the lookups for txt5 onward would never run.
      EditText txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      EditText txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      EditText txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      EditText txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      EditText txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      EditText txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txtnbr;
      TextView txtnbr = ViewBindings.findChildViewById(rootView, id);
      if (txtnbr == null) {
        break missingId;
      }

      id = R.id.txtresend;
      TextView txtresend = ViewBindings.findChildViewById(rootView, id);
      if (txtresend == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new FragmentCodeVarificationBinding((FrameLayout) rootView, cardverify, txt1, txt2,
          txt3, txt4, txt5, txt6, txtnbr, txtresend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException. Callers see the name from
    // getResourceName rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
