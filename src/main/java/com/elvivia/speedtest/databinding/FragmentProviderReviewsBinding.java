/*
 * Holds typed references to the views of the fragment_provider_reviews layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and hand its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves eighteen required views in a
 * fixed order and wraps the two included layouts in their own binding objects. It builds an
 * instance only when every lookup succeeds, and otherwise throws naming the first id it could not
 * find.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;
import com.elvivia.speedtest.util.VectorRatingBar;

public final class FragmentProviderReviewsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to ConstraintLayout, so a
   * layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAverageRatings;

  @NonNull
  public final ConstraintLayout clWriteReview;

  /**
   * A nested binding rather than a view: it is built from the view found under cv_provider_types,
   * and the included layout's own views are reached through its fields.
   */
  @NonNull
  public final LayoutProviderTypeBinding cvProviderTypes;

  @NonNull
  public final ConstraintLayout cvUserReviews;

  /**
   * Also a nested binding; the same LayoutToolbarBinding type wraps the layout_toolbar include in
   * the other three binding classes here.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final VectorRatingBar rbAverageRating;

  @NonNull
  public final RecyclerView rvAverageSubratings;

  @NonNull
  public final RecyclerView rvUserReviews;

  @NonNull
  public final TextView tvAiSummary;

  @NonNull
  public final TextView tvAiSummaryDescription;

  @NonNull
  public final TextView tvAiSummaryHelper;

  @NonNull
  public final TextView tvAverageRating;

  @NonNull
  public final TextView tvEmptyReviews;

  @NonNull
  public final TextView tvSortBy;

  @NonNull
  public final TextView tvUserReviews;

  @NonNull
  public final TextView tvWriteReview;

  @NonNull
  public final View viewPostedReview;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentProviderReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAverageRatings, @NonNull ConstraintLayout clWriteReview,
      @NonNull LayoutProviderTypeBinding cvProviderTypes, @NonNull ConstraintLayout cvUserReviews,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull VectorRatingBar rbAverageRating,
      @NonNull RecyclerView rvAverageSubratings, @NonNull RecyclerView rvUserReviews,
      @NonNull TextView tvAiSummary, @NonNull TextView tvAiSummaryDescription,
      @NonNull TextView tvAiSummaryHelper, @NonNull TextView tvAverageRating,
      @NonNull TextView tvEmptyReviews, @NonNull TextView tvSortBy, @NonNull TextView tvUserReviews,
      @NonNull TextView tvWriteReview, @NonNull View viewPostedReview) {
    this.rootView = rootView;
    this.clAverageRatings = clAverageRatings;
    this.clWriteReview = clWriteReview;
    this.cvProviderTypes = cvProviderTypes;
    this.cvUserReviews = cvUserReviews;
    this.layoutToolbar = layoutToolbar;
    this.rbAverageRating = rbAverageRating;
    this.rvAverageSubratings = rvAverageSubratings;
    this.rvUserReviews = rvUserReviews;
    this.tvAiSummary = tvAiSummary;
    this.tvAiSummaryDescription = tvAiSummaryDescription;
    this.tvAiSummaryHelper = tvAiSummaryHelper;
    this.tvAverageRating = tvAverageRating;
    this.tvEmptyReviews = tvEmptyReviews;
    this.tvSortBy = tvSortBy;
    this.tvUserReviews = tvUserReviews;
    this.tvWriteReview = tvWriteReview;
    this.viewPostedReview = viewPostedReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProviderReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProviderReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false, so the returned view is the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_provider_reviews, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProviderReviewsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of the labelled block skips straight to the error code below while id still
    // holds the failed lookup's value. Reaching the return means every view was found.
    missingId: {
      id = R.id.cl_average_ratings;
      ConstraintLayout clAverageRatings = ViewBindings.findChildViewById(rootView, id);
      if (clAverageRatings == null) {
        break missingId;
      }

      id = R.id.cl_write_review;
      ConstraintLayout clWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (clWriteReview == null) {
        break missingId;
      }

      id = R.id.cv_provider_types;
      View cvProviderTypes = ViewBindings.findChildViewById(rootView, id);
      if (cvProviderTypes == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. If LayoutProviderTypeBinding.bind throws for
      // one of its own views, the later lookups never run.
      LayoutProviderTypeBinding binding_cvProviderTypes = LayoutProviderTypeBinding.bind(cvProviderTypes);

      id = R.id.cv_user_reviews;
      ConstraintLayout cvUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (cvUserReviews == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rb_average_rating;
      VectorRatingBar rbAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (rbAverageRating == null) {
        break missingId;
      }

      id = R.id.rv_average_subratings;
      RecyclerView rvAverageSubratings = ViewBindings.findChildViewById(rootView, id);
      if (rvAverageSubratings == null) {
        break missingId;
      }

      id = R.id.rv_user_reviews;
      RecyclerView rvUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvUserReviews == null) {
        break missingId;
      }

      id = R.id.tv_ai_summary;
      TextView tvAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummary == null) {
        break missingId;
      }

      id = R.id.tv_ai_summary_description;
      TextView tvAiSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummaryDescription == null) {
        break missingId;
      }

      id = R.id.tv_ai_summary_helper;
      TextView tvAiSummaryHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummaryHelper == null) {
        break missingId;
      }

      id = R.id.tv_average_rating;
      TextView tvAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageRating == null) {
        break missingId;
      }

      id = R.id.tv_empty_reviews;
      TextView tvEmptyReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyReviews == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.tv_user_reviews;
      TextView tvUserReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReviews == null) {
        break missingId;
      }

      id = R.id.tv_write_review;
      TextView tvWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteReview == null) {
        break missingId;
      }

      id = R.id.view_posted_review;
      View viewPostedReview = ViewBindings.findChildViewById(rootView, id);
      if (viewPostedReview == null) {
        break missingId;
      }

      return new FragmentProviderReviewsBinding((ConstraintLayout) rootView, clAverageRatings,
          clWriteReview, binding_cvProviderTypes, cvUserReviews, binding_layoutToolbar,
          rbAverageRating, rvAverageSubratings, rvUserReviews, tvAiSummary, tvAiSummaryDescription,
          tvAiSummaryHelper, tvAverageRating, tvEmptyReviews, tvSortBy, tvUserReviews,
          tvWriteReview, viewPostedReview);
    }
    // Example: if every lookup before tv_sort_by succeeds and tv_sort_by is absent, id is
    // R.id.tv_sort_by and the message ends in id/tv_sort_by. Later views go unchecked, so
    // restoring one id may reveal the next missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws instead of returning null, its callers always get a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
