/*
 * Binds the tag title section layout: a ConstraintLayout root, also exposed as clTagTitle, with a
 * type icon and a type label. Inflating funnels into bind, which finds iv_type, then tv_type, and
 * throws NullPointerException naming the first one that is absent.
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

public final class LayoutTagTitleSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTagTitle;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvType;

  private LayoutTagTitleSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTagTitle, @NonNull ImageView ivType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clTagTitle = clTagTitle;
    this.ivType = ivType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the explicit addView attaches it, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.layout_tag_title_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagTitleSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clTagTitle = (ConstraintLayout) rootView;

    int id;
    // Leaving this block by break skips the return, so construction only happens once both views
    // are found.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutTagTitleSectionBinding((ConstraintLayout) rootView, clTagTitle, ivType,
          tvType);
    }
    // id still holds the id of the lookup that failed, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
