/*
 * Holds typed references to the views of the activity_customer_care layout, with the same nineteen
 * fields, types and ids as the chat binding but inflated from R.layout.activity_customer_care. An
 * inflate overload creates the tree and passes its top view to bind. bind checks each required
 * child in a fixed order and throws a NullPointerException naming the first absent one; otherwise
 * it calls the private constructor with all nineteen. The references are final, so a binding
 * refers to a single inflated tree for its whole life.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code obtain the top view through getRoot without knowing
 * this class.
 */
public final class ActivityCustomerCareBinding implements ViewBinding {
  /**
   * Top view of the bound tree, typed LinearLayout because bind casts to that type; reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText editWriteMessage;

  /**
   * Must be a CircleImageView or a subclass in the layout at R.id.img, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView imgcancel;

  @NonNull
  public final ImageView imgoption;

  @NonNull
  public final ImageView imgsend;

  @NonNull
  public final ImageView imgupload;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final LinearLayout lrnactivestatus;

  @NonNull
  public final LinearLayout lrntop;

  @NonNull
  public final LinearLayout lrntyping;

  @NonNull
  public final ProgressBar progress;

  /**
   * Bound from R.id.record_button, whose spelling differs from the field name, so renaming either
   * side means editing the matching lookup in bind.
   */
  @NonNull
  public final RecordButton recordButton;

  /**
   * Bound from R.id.record_view, named in the same underscore style as record_button.
   */
  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final TextView seen;

  @NonNull
  public final TextView sendrname;

  @NonNull
  public final TextView txtaddfriend;

  @NonNull
  public final TextView txtlastactive;

  /**
   * Private constructor reachable only from bind; it copies the references without checks because
   * bind has already returned or thrown on any null one.
   */
  private ActivityCustomerCareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSend,
      @NonNull EditText editWriteMessage, @NonNull CircleImageView img,
      @NonNull ImageView imgcancel, @NonNull ImageView imgoption, @NonNull ImageView imgsend,
      @NonNull ImageView imgupload, @NonNull RelativeLayout layout1,
      @NonNull LinearLayout lrnactivestatus, @NonNull LinearLayout lrntop,
      @NonNull LinearLayout lrntyping, @NonNull ProgressBar progress,
      @NonNull RecordButton recordButton, @NonNull RecordView recordView,
      @NonNull RecyclerView recyclerChat, @NonNull TextView seen, @NonNull TextView sendrname,
      @NonNull TextView txtaddfriend, @NonNull TextView txtlastactive) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editWriteMessage = editWriteMessage;
    this.img = img;
    this.imgcancel = imgcancel;
    this.imgoption = imgoption;
    this.imgsend = imgsend;
    this.imgupload = imgupload;
    this.layout1 = layout1;
    this.lrnactivestatus = lrnactivestatus;
    this.lrntop = lrntop;
    this.lrntyping = lrntyping;
    this.progress = progress;
    this.recordButton = recordButton;
    this.recordView = recordView;
    this.recyclerChat = recyclerChat;
    this.seen = seen;
    this.sendrname = sendrname;
    this.txtaddfriend = txtaddfriend;
    this.txtlastactive = txtlastactive;
  }

  /**
   * Returns the instance stored at construction, unchanged across calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the top view is created without parent layout params.
   */
  @NonNull
  public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is passed as false so the inflater uses parent only for layout params; the view is then
   * added to parent by hand when attachToParent is true, which requires a non-null parent. Because
   * bind runs after addView, a missing child throws after the view is already in parent.
   */
  @NonNull
  public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup. For example, if the first eleven
    // views are found but R.id.progress is absent, the break leaves id equal to R.id.progress, the
    // message names it, and the seven lookups after it are skipped.
    missingId: {
      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editWriteMessage;
      EditText editWriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (editWriteMessage == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgcancel;
      ImageView imgcancel = ViewBindings.findChildViewById(rootView, id);
      if (imgcancel == null) {
        break missingId;
      }

      id = R.id.imgoption;
      ImageView imgoption = ViewBindings.findChildViewById(rootView, id);
      if (imgoption == null) {
        break missingId;
      }

      id = R.id.imgsend;
      ImageView imgsend = ViewBindings.findChildViewById(rootView, id);
      if (imgsend == null) {
        break missingId;
      }

      id = R.id.imgupload;
      ImageView imgupload = ViewBindings.findChildViewById(rootView, id);
      if (imgupload == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.lrnactivestatus;
      LinearLayout lrnactivestatus = ViewBindings.findChildViewById(rootView, id);
      if (lrnactivestatus == null) {
        break missingId;
      }

      id = R.id.lrntop;
      LinearLayout lrntop = ViewBindings.findChildViewById(rootView, id);
      if (lrntop == null) {
        break missingId;
      }

      id = R.id.lrntyping;
      LinearLayout lrntyping = ViewBindings.findChildViewById(rootView, id);
      if (lrntyping == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.record_button;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.recyclerChat;
      RecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.seen;
      TextView seen = ViewBindings.findChildViewById(rootView, id);
      if (seen == null) {
        break missingId;
      }

      id = R.id.sendrname;
      TextView sendrname = ViewBindings.findChildViewById(rootView, id);
      if (sendrname == null) {
        break missingId;
      }

      id = R.id.txtaddfriend;
      TextView txtaddfriend = ViewBindings.findChildViewById(rootView, id);
      if (txtaddfriend == null) {
        break missingId;
      }

      id = R.id.txtlastactive;
      TextView txtlastactive = ViewBindings.findChildViewById(rootView, id);
      if (txtlastactive == null) {
        break missingId;
      }

      // Casting to LinearLayout means a tree with another root type throws ClassCastException
      // here, after all nineteen lookups have succeeded.
      return new ActivityCustomerCareBinding((LinearLayout) rootView, btnSend, editWriteMessage,
          img, imgcancel, imgoption, imgsend, imgupload, layout1, lrnactivestatus, lrntop, lrntyping,
          progress, recordButton, recordView, recyclerChat, seen, sendrname, txtaddfriend,
          txtlastactive);
    }
    // Runs only after a break, so id holds a valid id from one of the assignments above, which
    // getResourceName turns into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
