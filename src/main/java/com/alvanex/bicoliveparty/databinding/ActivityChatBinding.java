/*
 * Holds typed references to the views of the activity_chat layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_chat and hands its top view to bind. bind finds each of nineteen required
 * children by id and stops at the first one that is absent; otherwise it passes them all to the
 * private constructor. The references are final and set once, so a binding stays tied to the one
 * tree it was built from. bind can also be called directly on a tree inflated elsewhere, as long
 * as its top view is a LinearLayout.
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
 * Implements ViewBinding so generic code can reach the top view through getRoot without knowing
 * this class.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and exposed only through getRoot, typed as the
   * LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText editWriteMessage;

  /**
   * Typed as CircleImageView, so the view placed at R.id.img must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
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
   * Looked up under R.id.record_button, whose spelling differs from this field name; renaming
   * either side means updating the matching lookup in bind.
   */
  @NonNull
  public final RecordButton recordButton;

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
   * Private, so instances come only from bind; it stores the references unchecked because bind has
   * already rejected any null one.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSend,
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
   * Returns the same LinearLayout instance on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the top view gets no parent layout params until
   * a caller adds it somewhere.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false so layout params come from parent, then
   * adds the view by hand when attachToParent is true. In that case parent must be non-null, since
   * addView is called on it. bind runs after the add, so a missing child still throws after the
   * view is already attached.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block is the single success path: any break skips the constructor and falls
    // through to the error lines with id still holding the id that failed. For example, if btnSend
    // and editWriteMessage are found but R.id.img is absent, id equals R.id.img at the break, the
    // message names that id, and the sixteen views after it are never looked up.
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

      // The cast assumes the layout's top view is a LinearLayout; a tree with another root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityChatBinding((LinearLayout) rootView, btnSend, editWriteMessage, img,
          imgcancel, imgoption, imgsend, imgupload, layout1, lrnactivestatus, lrntop, lrntyping,
          progress, recordButton, recordView, recyclerChat, seen, sendrname, txtaddfriend,
          txtlastactive);
    }
    // Reached only after a break, so id is one of the ids assigned above; getResourceName turns
    // that number into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
