/*
 * Holds typed references to the views of the fragment_chat_man layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up eight required ids in a fixed order. It either builds an
 * immutable holder or throws, naming the first id it could not find. The root must be a
 * FrameLayout, and getRoot returns it so it can be placed on screen.
 */
package com.alvanex.bicoliveparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvanex.bicoliveparty.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChatManBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose FrameLayout return type narrows the plain
   * View that ViewBinding promises.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final CircleImageView iconAvata;

  @NonNull
  public final LinearLayout lrncontainer;

  @NonNull
  public final RecyclerView recycleListFriend;

  @NonNull
  public final SwipeRefreshLayout swip;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtnotifications;

  private FragmentChatManBinding(@NonNull FrameLayout rootView, @NonNull ImageView del,
      @NonNull CircleImageView iconAvata, @NonNull LinearLayout lrncontainer,
      @NonNull RecyclerView recycleListFriend, @NonNull SwipeRefreshLayout swip,
      @NonNull TextView txtMessage, @NonNull TextView txtName, @NonNull TextView txtnotifications) {
    this.rootView = rootView;
    this.del = del;
    this.iconAvata = iconAvata;
    this.lrncontainer = lrncontainer;
    this.recycleListFriend = recycleListFriend;
    this.swip = swip;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtnotifications = txtnotifications;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatManBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // left unattached; the caller adds it wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // done by hand below, so bind always receives the layout's own root; with attachToRoot true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_chat_man, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatManBinding bind(@NonNull View rootView) {
    // Written before each lookup, so when a lookup fails and control breaks out of the block, id
    // still names the view that was missing.
    int id;
    missingId: {
      id = R.id.del;
      // A null result means no matching view was found and ends the block early. A view with this
      // id but of another type fails the inferred cast with ClassCastException instead.
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.icon_avata;
      CircleImageView iconAvata = ViewBindings.findChildViewById(rootView, id);
      if (iconAvata == null) {
        break missingId;
      }

      id = R.id.lrncontainer;
      LinearLayout lrncontainer = ViewBindings.findChildViewById(rootView, id);
      if (lrncontainer == null) {
        break missingId;
      }

      id = R.id.recycleListFriend;
      RecyclerView recycleListFriend = ViewBindings.findChildViewById(rootView, id);
      if (recycleListFriend == null) {
        break missingId;
      }

      id = R.id.swip;
      SwipeRefreshLayout swip = ViewBindings.findChildViewById(rootView, id);
      if (swip == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtnotifications;
      TextView txtnotifications = ViewBindings.findChildViewById(rootView, id);
      if (txtnotifications == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentChatManBinding((FrameLayout) rootView, del, iconAvata, lrncontainer,
          recycleListFriend, swip, txtMessage, txtName, txtnotifications);
    }
    // Turns the numeric id into its resource name. For example, a missing txtMessage yields a
    // message ending in id/txtMessage. Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
