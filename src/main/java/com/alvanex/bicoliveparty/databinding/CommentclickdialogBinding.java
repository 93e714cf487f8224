/*
 * Binds the commentclickdialog layout, whose root is a CardView containing six TextViews and a
 * ConstraintLayout. inflate creates the view tree, and bind resolves the seven ids in declaration
 * order. It breaks out of a labeled block at the first absent id and throws with that id's
 * resource name. Only a complete set reaches the private constructor, so all public fields are
 * non-null and getRoot returns the CardView passed in.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

/**
 * This class contains references to the Views in commentclickdialog.xml file.
 */
public final class CommentclickdialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnmute;

  @NonNull
  public final TextView btnreply;

  @NonNull
  public final TextView btnsendgift;

  @NonNull
  public final TextView btnview;

  /**
   * imgstar is bound as a TextView, so the layout element at that id must be a TextView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imgstar;

  /**
   * secondTopLayout is a child ConstraintLayout inside the CardView root, not the root itself;
   * getRoot returns the CardView.
   */
  @NonNull
  public final ConstraintLayout secondTopLayout;

  @NonNull
  public final TextView textDialog;

  private CommentclickdialogBinding(@NonNull CardView rootView, @NonNull TextView btnmute,
      @NonNull TextView btnreply, @NonNull TextView btnsendgift, @NonNull TextView btnview,
      @NonNull TextView imgstar, @NonNull ConstraintLayout secondTopLayout,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.btnmute = btnmute;
    this.btnreply = btnreply;
    this.btnsendgift = btnsendgift;
    this.btnview = btnview;
    this.imgstar = imgstar;
    this.secondTopLayout = secondTopLayout;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentclickdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentclickdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater fit layout params to it. When
    // attachToParent is true, the root is added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.commentclickdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentclickdialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnmute;
      TextView btnmute = ViewBindings.findChildViewById(rootView, id);
      if (btnmute == null) {
        break missingId;
      }

      id = R.id.btnreply;
      TextView btnreply = ViewBindings.findChildViewById(rootView, id);
      if (btnreply == null) {
        break missingId;
      }

      id = R.id.btnsendgift;
      TextView btnsendgift = ViewBindings.findChildViewById(rootView, id);
      if (btnsendgift == null) {
        break missingId;
      }

      id = R.id.btnview;
      TextView btnview = ViewBindings.findChildViewById(rootView, id);
      if (btnview == null) {
        break missingId;
      }

      id = R.id.imgstar;
      TextView imgstar = ViewBindings.findChildViewById(rootView, id);
      if (imgstar == null) {
        break missingId;
      }

      id = R.id.second_top_layout;
      ConstraintLayout secondTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTopLayout == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout's outermost element must be a CardView for
      // bind to succeed.
      return new CommentclickdialogBinding((CardView) rootView, btnmute, btnreply, btnsendgift,
          btnview, imgstar, secondTopLayout, textDialog);
    }
    // Example: with every button found but text_dialog missing, id holds R.id.text_dialog, and the
    // message ends with its package:id/text_dialog name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
