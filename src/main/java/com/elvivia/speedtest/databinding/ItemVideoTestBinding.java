/*
 * Binds R.layout.item_video_test: its ConstraintLayout root and ten descendants found by ID. Two
 * of them, cv_runtime and cv_video_quality, are wrapped in nested LayoutSpeedItemSectionBinding
 * objects. Both inflate methods end in bind, which checks the children in a fixed order and throws
 * at the first absent one, so a built instance holds every reference in its final fields. The root
 * appears both through getRoot and as clVideoTestItem.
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

public final class ItemVideoTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelection;

  @NonNull
  public final ConstraintLayout clLeadingSection;

  @NonNull
  public final ConstraintLayout clTimeSection;

  /**
   * Same object as rootView; it is taken from the root in bind, not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout clVideoTestItem;

  /**
   * A nested binding, not a View; the view with ID cv_runtime is reached through its getRoot.
   */
  @NonNull
  public final LayoutSpeedItemSectionBinding cvRuntime;

  @NonNull
  public final LayoutSpeedItemSectionBinding cvVideoQuality;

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

  private ItemVideoTestBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelection,
      @NonNull ConstraintLayout clLeadingSection, @NonNull ConstraintLayout clTimeSection,
      @NonNull ConstraintLayout clVideoTestItem, @NonNull LayoutSpeedItemSectionBinding cvRuntime,
      @NonNull LayoutSpeedItemSectionBinding cvVideoQuality, @NonNull ImageView ivForward,
      @NonNull ImageView ivTagIcon, @NonNull ImageView ivType, @NonNull TextView tvTagType,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbSelection = cbSelection;
    this.clLeadingSection = clLeadingSection;
    this.clTimeSection = clTimeSection;
    this.clVideoTestItem = clVideoTestItem;
    this.cvRuntime = cvRuntime;
    this.cvVideoQuality = cvVideoQuality;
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
  public static ItemVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater cannot build layout params, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root for bind. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first absent view, and
    // the exception reports that view.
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

      id = R.id.cl_time_section;
      ConstraintLayout clTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (clTimeSection == null) {
        break missingId;
      }

      // No lookup and no change to id: this view is the root itself, so it can never be the one
      // reported as absent.
      ConstraintLayout clVideoTestItem = (ConstraintLayout) rootView;

      id = R.id.cv_runtime;
      View cvRuntime = ViewBindings.findChildViewById(rootView, id);
      if (cvRuntime == null) {
        break missingId;
      }
      // The nested bind runs right after cv_runtime is found and before the later lookups. It is
      // given that child view, not the item root.
      LayoutSpeedItemSectionBinding binding_cvRuntime = LayoutSpeedItemSectionBinding.bind(cvRuntime);

      id = R.id.cv_video_quality;
      View cvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoQuality == null) {
        break missingId;
      }
      LayoutSpeedItemSectionBinding binding_cvVideoQuality = LayoutSpeedItemSectionBinding.bind(cvVideoQuality);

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
      return new ItemVideoTestBinding((ConstraintLayout) rootView, cbSelection, clLeadingSection,
          clTimeSection, clVideoTestItem, binding_cvRuntime, binding_cvVideoQuality, ivForward,
          ivTagIcon, ivType, tvTagType, tvTime);
    }
    // Example: with every lookup through cv_video_quality succeeding but iv_forward absent, id
    // holds R.id.iv_forward and the message ends in id/iv_forward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
