/*
 * Binds R.layout.item_speed_test: its ConstraintLayout root and ten descendants found by ID. Two
 * of those, cv_download and cv_upload, are wrapped in nested LayoutSpeedItemSectionBinding objects
 * instead of being kept as plain views. Callers use either inflate method or pass an existing root
 * to bind, and both paths end in bind. All fields are final and set once in the private
 * constructor, so an instance either holds every reference or is never created.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class ItemSpeedTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelection;

  @NonNull
  public final ConstraintLayout clLeadingSection;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout clSpeedTestItem;

  @NonNull
  public final ConstraintLayout clTimeSection;

  /**
   * A nested binding rather than a View; the view carrying ID cv_download is reached through its
   * getRoot.
   */
  @NonNull
  public final LayoutSpeedItemSectionBinding cvDownload;

  @NonNull
  public final LayoutSpeedItemSectionBinding cvUpload;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTagType;

  @NonNull
  public final TextView tvTime;

  private ItemSpeedTestBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelection,
      @NonNull ConstraintLayout clLeadingSection, @NonNull ConstraintLayout clSpeedTestItem,
      @NonNull ConstraintLayout clTimeSection, @NonNull LayoutSpeedItemSectionBinding cvDownload,
      @NonNull LayoutSpeedItemSectionBinding cvUpload, @NonNull ImageView ivForward,
      @NonNull ImageView ivTagIcon, @NonNull ImageView ivType, @NonNull TextView tvTagType,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbSelection = cbSelection;
    this.clLeadingSection = clLeadingSection;
    this.clSpeedTestItem = clSpeedTestItem;
    this.clTimeSection = clTimeSection;
    this.cvDownload = cvDownload;
    this.cvUpload = cvUpload;
    this.ivForward = ivForward;
    this.ivTagIcon = ivTagIcon;
    this.ivType = ivType;
    this.tvTagType = tvTagType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives LayoutInflater no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root, which bind expects. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id is set before each one, so a break leaves id naming the
    // first absent view.
    missingId: {
      id = R.id.cb_selection;
      CheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
        break missingId;
      }

      id = R.id.cl_leading_section;
      ConstraintLayout clLeadingSection = ViewBindings.findChildViewById(rootView, id);
      if (clLeadingSection == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not updated and this view can never be the
      // one the exception reports.
      ConstraintLayout clSpeedTestItem = (ConstraintLayout) rootView;

      id = R.id.cl_time_section;
      ConstraintLayout clTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (clTimeSection == null) {
        break missingId;
      }

      id = R.id.cv_download;
      View cvDownload = ViewBindings.findChildViewById(rootView, id);
      if (cvDownload == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the remaining lookups. It
      // receives the cv_download view, not the item root.
      LayoutSpeedItemSectionBinding binding_cvDownload = LayoutSpeedItemSectionBinding.bind(cvDownload);

      id = R.id.cv_upload;
      View cvUpload = ViewBindings.findChildViewById(rootView, id);
      if (cvUpload == null) {
        break missingId;
      }
      LayoutSpeedItemSectionBinding binding_cvUpload = LayoutSpeedItemSectionBinding.bind(cvUpload);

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

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_tag_type;
      TextView tvTagType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSpeedTestBinding((ConstraintLayout) rootView, cbSelection, clLeadingSection,
          clSpeedTestItem, clTimeSection, binding_cvDownload, binding_cvUpload, ivForward,
          ivTagIcon, ivType, tvTagType, tvTime);
    }
    // Example: if every view up to iv_type is found but tv_tag_type is not, id still holds
    // R.id.tv_tag_type, and the message ends in id/tv_tag_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
