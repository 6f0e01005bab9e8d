/*
 * Binds the item_custom_tag_button layout: a root ConstraintLayout, an ImageView, two TextViews
 * and a plain View. inflate creates the tree and calls bind. bind reuses the root as clCustomTag
 * and finds the other four children by id, throwing with the resource name of the first absent
 * one.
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

public final class ItemCustomTagButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomTag;

  @NonNull
  public final ImageView ivAddTag;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvAddTagHelpText;

  @NonNull
  public final View viewUnderline;

  private ItemCustomTagButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomTag, @NonNull ImageView ivAddTag,
      @NonNull TextView tvAddTag, @NonNull TextView tvAddTagHelpText, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.clCustomTag = clCustomTag;
    this.ivAddTag = ivAddTag;
    this.tvAddTag = tvAddTag;
    this.tvAddTagHelpText = tvAddTagHelpText;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned detached even when a parent is given. With
    // it true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_custom_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTagButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clCustomTag is the root itself, so it and getRoot() refer to one object, and there is
      // nothing to look up or null-check for it.
      ConstraintLayout clCustomTag = (ConstraintLayout) rootView;

      id = R.id.iv_add_tag;
      ImageView ivAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTag == null) {
        break missingId;
      }

      id = R.id.tv_add_tag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_add_tag_help_text;
      TextView tvAddTagHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTagHelpText == null) {
        break missingId;
      }

      id = R.id.view_underline;
      // viewUnderline is typed as a plain View, so any view class carrying this id satisfies the
      // lookup.
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      return new ItemCustomTagButtonBinding((ConstraintLayout) rootView, clCustomTag, ivAddTag,
          tvAddTag, tvAddTagHelpText, viewUnderline);
    }
    // The message gives the resource entry name instead of the raw integer id, for example the
    // entry for iv_add_tag when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
