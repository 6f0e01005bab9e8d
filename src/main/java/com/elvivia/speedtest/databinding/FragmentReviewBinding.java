/*
 * Gives typed access to the views of the fragment_review layout. The inflate overloads create the
 * view tree and pass its root to bind. bind looks up nine required ids in order, wraps the
 * layout_toolbar include in a LayoutToolbarBinding, and either returns a complete instance or
 * throws for the first id it cannot find. All fields are final and non-null once built, and
 * getRoot returns the ConstraintLayout root.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class FragmentReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvUserReviews;

  /**
   * The field's type is enforced when the generic lookup result is assigned, so a view with id
   * fl_container that is not a FrameLayout fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView ivStepOne;

  @NonNull
  public final ImageView ivStepTwo;

  /**
   * Views inside the included toolbar are reached through this nested binding's fields, not
   * through this class.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvUserReviews;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvUserReviews, @NonNull FrameLayout flContainer,
      @NonNull View horizontalDivider, @NonNull ImageView ivStepOne, @NonNull ImageView ivStepTwo,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull TextView tvStepOne,
      @NonNull TextView tvStepTwo, @NonNull TextView tvUserReviews) {
    this.rootView = rootView;
    this.cvUserReviews = cvUserReviews;
    this.flContainer = flContainer;
    this.horizontalDivider = horizontalDivider;
    this.ivStepOne = ivStepOne;
    this.ivStepTwo = ivStepTwo;
    this.layoutToolbar = layoutToolbar;
    this.tvStepOne = tvStepOne;
    this.tvStepTwo = tvStepTwo;
    this.tvUserReviews = tvUserReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached here even when a parent is given, so root is the layout's own top view;
    // the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still naming that lookup's view, so only
    // the first missing view is ever reported.
    missingId: {
      id = R.id.cv_user_reviews;
      ConstraintLayout cvUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (cvUserReviews == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.iv_step_one;
      ImageView ivStepOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStepOne == null) {
        break missingId;
      }

      id = R.id.iv_step_two;
      ImageView ivStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwo == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested bind runs before tv_step_one and the later lookups, so an error inside the
      // toolbar layout is raised before those views are checked.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tv_step_one;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_user_reviews;
      TextView tvUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReviews == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root other than ConstraintLayout throws
      // ClassCastException here.
      return new FragmentReviewBinding((ConstraintLayout) rootView, cvUserReviews, flContainer,
          horizontalDivider, ivStepOne, ivStepTwo, binding_layoutToolbar, tvStepOne, tvStepTwo,
          tvUserReviews);
    }
    // For example, if only iv_step_two is missing, id is R.id.iv_step_two, and the resource name
    // in the message ends in id/iv_step_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
