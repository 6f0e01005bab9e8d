/*
 * Binds the tag details layout, whose ConstraintLayout root holds a forward arrow image, a tag
 * icon and a tag name text. The inflate overloads build the view tree and hand it to bind, which
 * resolves the three children by id in order and throws on the first absent one. The root is
 * exposed twice, as getRoot and as clTagDetails.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class LayoutTagDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child with this
   * id.
   */
  @NonNull
  public final ConstraintLayout clTagDetails;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final TextView tvTagName;

  private LayoutTagDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTagDetails, @NonNull ImageView ivForward,
      @NonNull ImageView ivTagIcon, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.clTagDetails = clTagDetails;
    this.ivForward = ivForward;
    this.ivTagIcon = ivTagIcon;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree. attachToParent is honoured by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tag_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clTagDetails = (ConstraintLayout) rootView;

    // The cast of the root to ConstraintLayout runs first, so a root of the wrong type fails with
    // ClassCastException before any child is searched.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // absent view. For example, if iv_tag_icon is absent, the message names iv_tag_icon and
    // tv_tag_name is never searched.
    missingId: {
      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new LayoutTagDetailsBinding((ConstraintLayout) rootView, clTagDetails, ivForward,
          ivTagIcon, tvTagName);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
