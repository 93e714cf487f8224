/*
 * Binds the activity_edit_profile layout to four typed, final fields plus its LinearLayout root.
 * The inflate overloads turn the layout resource into a view tree and forward its root to bind.
 * bind looks up img, imgdone, txtfullname and txtuniquid by id and builds the instance only when
 * all four are found.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView imgdone;

  @NonNull
  public final EditText txtfullname;

  @NonNull
  public final TextView txtuniquid;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView img,
      @NonNull TextView imgdone, @NonNull EditText txtfullname, @NonNull TextView txtuniquid) {
    this.rootView = rootView;
    this.img = img;
    this.imgdone = imgdone;
    this.txtfullname = txtfullname;
    this.txtuniquid = txtuniquid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching rather than the inflater, so the method returns the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.img;
      // img is typed as CircleImageView from an outside library; if the id named a plain
      // ImageView, the implicit cast of the lookup result would throw ClassCastException.
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgdone;
      TextView imgdone = ViewBindings.findChildViewById(rootView, id);
      if (imgdone == null) {
        break missingId;
      }

      id = R.id.txtfullname;
      EditText txtfullname = ViewBindings.findChildViewById(rootView, id);
      if (txtfullname == null) {
        break missingId;
      }

      id = R.id.txtuniquid;
      TextView txtuniquid = ViewBindings.findChildViewById(rootView, id);
      if (txtuniquid == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ActivityEditProfileBinding((LinearLayout) rootView, img, imgdone, txtfullname,
          txtuniquid);
    }
    // A missing txtfullname, with img and imgdone present, gives a message ending in
    // :id/txtfullname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
