/*
 * Holds typed references to the tag list screen's views, inflated from R.layout.fragment_tag_list
 * with a ConstraintLayout root. bind resolves fourteen required children in a fixed order, turning
 * the two tag title sections and the toolbar into nested binding objects. It constructs the
 * binding only when every lookup succeeds; the first missing id ends the checks with an exception
 * that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class FragmentTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clDone;

  /**
   * cvAway and cvHome share the LayoutTagTitleSectionBinding type but come from different ids, so
   * each is a separate object wrapping its own subtree.
   */
  @NonNull
  public final LayoutTagTitleSectionBinding cvAway;

  @NonNull
  public final LayoutTagTitleSectionBinding cvHome;

  @NonNull
  public final ConstraintLayout cvTagTitle;

  @NonNull
  public final ConstraintLayout cvTags;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final TextView tvDone;

  /**
   * Must exist in the layout whatever the list holds, because bind checks only that the view is
   * present, not whether it is visible.
   */
  @NonNull
  public final TextView tvEmptyTags;

  @NonNull
  public final TextView tvTagListTitle;

  @NonNull
  public final TextView tvTagsDescription;

  private FragmentTagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clDone,
      @NonNull LayoutTagTitleSectionBinding cvAway, @NonNull LayoutTagTitleSectionBinding cvHome,
      @NonNull ConstraintLayout cvTagTitle, @NonNull ConstraintLayout cvTags,
      @NonNull ImageView ivDone, @NonNull ImageView ivInfo,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull RecyclerView rvTagList,
      @NonNull TextView tvDone, @NonNull TextView tvEmptyTags, @NonNull TextView tvTagListTitle,
      @NonNull TextView tvTagsDescription) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.clDone = clDone;
    this.cvAway = cvAway;
    this.cvHome = cvHome;
    this.cvTagTitle = cvTagTitle;
    this.cvTags = cvTags;
    this.ivDone = ivDone;
    this.ivInfo = ivInfo;
    this.layoutToolbar = layoutToolbar;
    this.rvTagList = rvTagList;
    this.tvDone = tvDone;
    this.tvEmptyTags = tvEmptyTags;
    this.tvTagListTitle = tvTagListTitle;
    this.tvTagsDescription = tvTagsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent;
    // attaching by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss. If both iv_info and tv_done were
    // absent, the message would name iv_info, because it is checked first.
    missingId: {
      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_done;
      ConstraintLayout clDone = ViewBindings.findChildViewById(rootView, id);
      if (clDone == null) {
        break missingId;
      }

      id = R.id.cv_away;
      View cvAway = ViewBindings.findChildViewById(rootView, id);
      if (cvAway == null) {
        break missingId;
      }
      LayoutTagTitleSectionBinding binding_cvAway = LayoutTagTitleSectionBinding.bind(cvAway);

      id = R.id.cv_home;
      View cvHome = ViewBindings.findChildViewById(rootView, id);
      if (cvHome == null) {
        break missingId;
      }
      LayoutTagTitleSectionBinding binding_cvHome = LayoutTagTitleSectionBinding.bind(cvHome);

      id = R.id.cv_tag_title;
      // Resolved as a plain ConstraintLayout, unlike cv_away and cv_home, so it gets no nested
      // binding.
      ConstraintLayout cvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTagTitle == null) {
        break missingId;
      }

      id = R.id.cv_tags;
      ConstraintLayout cvTags = ViewBindings.findChildViewById(rootView, id);
      if (cvTags == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created only after its container was found; a null container breaks
      // out before this line.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_tag_list;
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_empty_tags;
      TextView tvEmptyTags = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTags == null) {
        break missingId;
      }

      id = R.id.tv_tag_list_title;
      TextView tvTagListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagListTitle == null) {
        break missingId;
      }

      id = R.id.tv_tags_description;
      TextView tvTagsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsDescription == null) {
        break missingId;
      }

      // binding_cvAway comes before binding_cvHome to match the constructor. Both have the same
      // type, so swapping them would compile and silently exchange the two sections.
      return new FragmentTagListBinding((ConstraintLayout) rootView, clBottomView, clDone,
          binding_cvAway, binding_cvHome, cvTagTitle, cvTags, ivDone, ivInfo, binding_layoutToolbar,
          rvTagList, tvDone, tvEmptyTags, tvTagListTitle, tvTagsDescription);
    }
    // Resolves the id left by the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
