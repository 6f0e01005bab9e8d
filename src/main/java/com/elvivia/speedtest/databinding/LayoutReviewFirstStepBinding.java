/*
 * Binds the layout_review_first_step layout to typed final fields in the same way. inflate
 * inflates the layout detached, optionally adds it to the given parent, and passes the root to
 * bind. bind looks up seventeen IDs under the root in a fixed order. Four of them become nested
 * bindings: two of LayoutErrorSectionBinding, one of LayoutSubRatingBinding and one of
 * LayoutProviderTypeBinding. The first missing ID ends the search and is named in a
 * NullPointerException, so a returned binding has every field set.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvivia.speedtest.R;

public final class LayoutReviewFirstStepBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ScrollView, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final ConstraintLayout clDynamicRating;

  @NonNull
  public final ConstraintLayout clReviewContent;

  @NonNull
  public final ConstraintLayout clYourProvider;

  @NonNull
  public final LayoutErrorSectionBinding cvErrorComment;

  @NonNull
  public final LayoutErrorSectionBinding cvErrorOverallRating;

  /**
   * The view under cv_overall_rating is bound with LayoutSubRatingBinding, and its children are
   * reached through that object rather than through fields here.
   */
  @NonNull
  public final LayoutSubRatingBinding cvOverallRating;

  @NonNull
  public final LayoutProviderTypeBinding cvProviderTypes;

  @NonNull
  public final TextInputEditText etComment;

  /**
   * Typed only as View, so the lookup checks just that the ID exists. Using anything beyond View
   * methods needs a cast.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView ivContinue;

  /**
   * Found like any other view. This class sets no adapter, so the list shows nothing until a
   * caller sets one.
   */
  @NonNull
  public final RecyclerView rvSubratings;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvRateProvider;

  @NonNull
  public final TextView tvSelectedProvider;

  private LayoutReviewFirstStepBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clContinue, @NonNull ConstraintLayout clDynamicRating,
      @NonNull ConstraintLayout clReviewContent, @NonNull ConstraintLayout clYourProvider,
      @NonNull LayoutErrorSectionBinding cvErrorComment,
      @NonNull LayoutErrorSectionBinding cvErrorOverallRating,
      @NonNull LayoutSubRatingBinding cvOverallRating,
      @NonNull LayoutProviderTypeBinding cvProviderTypes, @NonNull TextInputEditText etComment,
      @NonNull View horizontalDivider, @NonNull ImageView ivContinue,
      @NonNull RecyclerView rvSubratings, @NonNull TextInputLayout tilComment,
      @NonNull TextView tvComment, @NonNull TextView tvContinue,
      @NonNull TextView tvRateProvider, @NonNull TextView tvSelectedProvider) {
    this.rootView = rootView;
    this.clContinue = clContinue;
    this.clDynamicRating = clDynamicRating;
    this.clReviewContent = clReviewContent;
    this.clYourProvider = clYourProvider;
    this.cvErrorComment = cvErrorComment;
    this.cvErrorOverallRating = cvErrorOverallRating;
    this.cvOverallRating = cvOverallRating;
    this.cvProviderTypes = cvProviderTypes;
    this.etComment = etComment;
    this.horizontalDivider = horizontalDivider;
    this.ivContinue = ivContinue;
    this.rvSubratings = rvSubratings;
    this.tilComment = tilComment;
    this.tvComment = tvComment;
    this.tvContinue = tvContinue;
    this.tvRateProvider = tvRateProvider;
    this.tvSelectedProvider = tvSelectedProvider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root, not the parent, comes back for bind.
    // The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_review_first_step, parent, false);
    // Requires a non-null parent when attachToParent is true. Otherwise addView on null throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds all seventeen IDs, and returns a new binding on each call.
   */
  @NonNull
  public static LayoutReviewFirstStepBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block and skips the rest. For example, if rv_subratings is
    // absent, id holds R.id.rv_subratings at the break, til_comment and the later IDs are never
    // tried, and the message names rv_subratings.
    missingId: {
      id = R.id.cl_continue;
      ConstraintLayout clContinue = ViewBindings.findChildViewById(rootView, id);
      if (clContinue == null) {
        break missingId;
      }

      id = R.id.cl_dynamic_rating;
      ConstraintLayout clDynamicRating = ViewBindings.findChildViewById(rootView, id);
      if (clDynamicRating == null) {
        break missingId;
      }

      id = R.id.cl_review_content;
      ConstraintLayout clReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (clReviewContent == null) {
        break missingId;
      }

      id = R.id.cl_your_provider;
      ConstraintLayout clYourProvider = ViewBindings.findChildViewById(rootView, id);
      if (clYourProvider == null) {
        break missingId;
      }

      id = R.id.cv_error_comment;
      View cvErrorComment = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorComment == null) {
        break missingId;
      }
      LayoutErrorSectionBinding binding_cvErrorComment = LayoutErrorSectionBinding.bind(cvErrorComment);

      id = R.id.cv_error_overall_rating;
      View cvErrorOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorOverallRating == null) {
        break missingId;
      }
      LayoutErrorSectionBinding binding_cvErrorOverallRating = LayoutErrorSectionBinding.bind(cvErrorOverallRating);

      id = R.id.cv_overall_rating;
      View cvOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (cvOverallRating == null) {
        break missingId;
      }
      // This nested binding uses LayoutSubRatingBinding rather than the error-section type. Each
      // cv container is bound with the class matching the layout it holds, and only that binding
      // is kept.
      LayoutSubRatingBinding binding_cvOverallRating = LayoutSubRatingBinding.bind(cvOverallRating);

      id = R.id.cv_provider_types;
      View cvProviderTypes = ViewBindings.findChildViewById(rootView, id);
      if (cvProviderTypes == null) {
        break missingId;
      }
      LayoutProviderTypeBinding binding_cvProviderTypes = LayoutProviderTypeBinding.bind(cvProviderTypes);

      id = R.id.et_comment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.rv_subratings;
      RecyclerView rvSubratings = ViewBindings.findChildViewById(rootView, id);
      if (rvSubratings == null) {
        break missingId;
      }

      id = R.id.til_comment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_rate_provider;
      TextView tvRateProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvRateProvider == null) {
        break missingId;
      }

      id = R.id.tv_selected_provider;
      TextView tvSelectedProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedProvider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must stay in the constructor's
      // parameter order, so adding a view means changing the field, the constructor and this call
      // together.
      return new LayoutReviewFirstStepBinding((ScrollView) rootView, clContinue, clDynamicRating,
          clReviewContent, clYourProvider, binding_cvErrorComment, binding_cvErrorOverallRating,
          binding_cvOverallRating, binding_cvProviderTypes, etComment, horizontalDivider, ivContinue,
          rvSubratings, tilComment, tvComment, tvContinue, tvRateProvider, tvSelectedProvider);
    }
    // Only a break reaches this point, so id is the first missing ID. Its full resource name goes
    // into an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
