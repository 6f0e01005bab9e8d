/*
 * Binds the views of the layout_review_section layout to typed fields: a read-reviews container,
 * two VectorRatingBar widgets, three TextViews and an underline view. Callers use these fields
 * instead of doing their own lookups. Both inflate overloads end in bind, which finds each child
 * by id in a fixed order. It then builds the binding, or throws an exception naming the first id
 * it could not find.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;
import com.elvivia.speedtest.util.VectorRatingBar;

public final class LayoutReviewSectionBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReadReviews;

  @NonNull
  public final VectorRatingBar rbAverageReview;

  @NonNull
  public final VectorRatingBar rbReview;

  @NonNull
  public final TextView tvProviderAverage;

  @NonNull
  public final TextView tvProviderQuestion;

  @NonNull
  public final TextView tvReadReviews;

  @NonNull
  public final View viewUnderline;

  private LayoutReviewSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReadReviews, @NonNull VectorRatingBar rbAverageReview,
      @NonNull VectorRatingBar rbReview, @NonNull TextView tvProviderAverage,
      @NonNull TextView tvProviderQuestion, @NonNull TextView tvReadReviews,
      @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.clReadReviews = clReadReviews;
    this.rbAverageReview = rbAverageReview;
    this.rbReview = rbReview;
    this.tvProviderAverage = tvProviderAverage;
    this.tvProviderQuestion = tvProviderQuestion;
    this.tvReadReviews = tvReadReviews;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but
    // attachToRoot stays false and attaching happens below; when attachToParent is true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_review_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried; if
    // rb_review is absent, cl_read_reviews and rb_average_review have already been found, id
    // equals R.id.rb_review, and the message after the block names rb_review.
    missingId: {
      id = R.id.cl_read_reviews;
      ConstraintLayout clReadReviews = ViewBindings.findChildViewById(rootView, id);
      if (clReadReviews == null) {
        break missingId;
      }

      id = R.id.rb_average_review;
      VectorRatingBar rbAverageReview = ViewBindings.findChildViewById(rootView, id);
      if (rbAverageReview == null) {
        break missingId;
      }

      id = R.id.rb_review;
      VectorRatingBar rbReview = ViewBindings.findChildViewById(rootView, id);
      if (rbReview == null) {
        break missingId;
      }

      id = R.id.tv_provider_average;
      TextView tvProviderAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderAverage == null) {
        break missingId;
      }

      id = R.id.tv_provider_question;
      TextView tvProviderQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderQuestion == null) {
        break missingId;
      }

      id = R.id.tv_read_reviews;
      TextView tvReadReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReadReviews == null) {
        break missingId;
      }

      id = R.id.view_underline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new LayoutReviewSectionBinding((ConstraintLayout) rootView, clReadReviews,
          rbAverageReview, rbReview, tvProviderAverage, tvProviderQuestion, tvReadReviews,
          viewUnderline);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
