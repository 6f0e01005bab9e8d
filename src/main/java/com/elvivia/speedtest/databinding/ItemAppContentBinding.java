/*
 * Binds the item_app_content layout to typed fields: two ConstraintLayout sections, two ImageViews
 * and a TextView under a ConstraintLayout root. inflate creates the view tree and hands its root
 * to bind. bind looks up all five children by id in a fixed order and stops at the first one
 * absent, throwing an exception that names it. An instance is built only when every lookup
 * succeeds.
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

public final class ItemAppContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so binding a view of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeadingSection;

  @NonNull
  public final ConstraintLayout clTrailingSection;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivLeadingIcon;

  @NonNull
  public final TextView tvAppContentTitle;

  private ItemAppContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeadingSection, @NonNull ConstraintLayout clTrailingSection,
      @NonNull ImageView ivForward, @NonNull ImageView ivLeadingIcon,
      @NonNull TextView tvAppContentTitle) {
    this.rootView = rootView;
    this.clLeadingSection = clLeadingSection;
    this.clTrailingSection = clTrailingSection;
    this.ivForward = ivForward;
    this.ivLeadingIcon = ivLeadingIcon;
    this.tvAppContentTitle = tvAppContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ItemAppContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can report exactly which view was
      // not found.
      id = R.id.cl_leading_section;
      ConstraintLayout clLeadingSection = ViewBindings.findChildViewById(rootView, id);
      if (clLeadingSection == null) {
        break missingId;
      }

      id = R.id.cl_trailing_section;
      ConstraintLayout clTrailingSection = ViewBindings.findChildViewById(rootView, id);
      if (clTrailingSection == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_leading_icon;
      ImageView ivLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_content_title;
      TextView tvAppContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppContentTitle == null) {
        break missingId;
      }

      return new ItemAppContentBinding((ConstraintLayout) rootView, clLeadingSection,
          clTrailingSection, ivForward, ivLeadingIcon, tvAppContentTitle);
    }
    // If both clLeadingSection and ivForward are missing, only cl_leading_section is reported,
    // because the first break ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
