/*
 * Binds the activity_album layout to typed view references. inflate builds the view tree and hands
 * it to bind, which looks up twelve required children, six CardView and six ImageView, and passes
 * them with the LinearLayout root to the private constructor. Every reference is final, so an
 * instance keeps pointing at the tree it was bound to and never changes afterward.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout only after all twelve
   * lookups pass, so a root of another type fails there with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the twelve public views is set once in the constructor and is never null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final CardView cardimg;

  @NonNull
  public final CardView cardimg1;

  @NonNull
  public final CardView cardimg2;

  @NonNull
  public final CardView cardimg3;

  @NonNull
  public final CardView cardimg4;

  @NonNull
  public final CardView cardimg5;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull CardView cardimg,
      @NonNull CardView cardimg1, @NonNull CardView cardimg2, @NonNull CardView cardimg3,
      @NonNull CardView cardimg4, @NonNull CardView cardimg5, @NonNull ImageView img,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5) {
    this.rootView = rootView;
    this.cardimg = cardimg;
    this.cardimg1 = cardimg1;
    this.cardimg2 = cardimg2;
    this.cardimg3 = cardimg3;
    this.cardimg4 = cardimg4;
    this.cardimg5 = cardimg5;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the root gets no layout params from a
    // container and the caller must add getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, and parent only supplies layout params. Attaching is done by hand below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it names the first
    // absent view in check order.
    int id;
    // Each break leaves this block with id still set. Only if all twelve lookups succeed does the
    // return inside it run.
    missingId: {
      id = R.id.cardimg;
      CardView cardimg = ViewBindings.findChildViewById(rootView, id);
      if (cardimg == null) {
        break missingId;
      }

      id = R.id.cardimg1;
      CardView cardimg1 = ViewBindings.findChildViewById(rootView, id);
      if (cardimg1 == null) {
        break missingId;
      }

      id = R.id.cardimg2;
      CardView cardimg2 = ViewBindings.findChildViewById(rootView, id);
      if (cardimg2 == null) {
        break missingId;
      }

      id = R.id.cardimg3;
      CardView cardimg3 = ViewBindings.findChildViewById(rootView, id);
      if (cardimg3 == null) {
        break missingId;
      }

      id = R.id.cardimg4;
      CardView cardimg4 = ViewBindings.findChildViewById(rootView, id);
      if (cardimg4 == null) {
        break missingId;
      }

      id = R.id.cardimg5;
      CardView cardimg5 = ViewBindings.findChildViewById(rootView, id);
      if (cardimg5 == null) {
        break missingId;
      }

      // For example, if all six cards are found but img is absent, the break here leaves id equal
      // to the img id. The message then shows that id's package-qualified resource name.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      return new ActivityAlbumBinding((LinearLayout) rootView, cardimg, cardimg1, cardimg2, cardimg3,
          cardimg4, cardimg5, img, img1, img2, img3, img4, img5);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
