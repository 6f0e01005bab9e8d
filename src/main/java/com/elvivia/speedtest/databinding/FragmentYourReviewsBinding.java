/*
 * Holds direct references to the views of the fragment_your_reviews layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind, which looks up each required child by id and fails fast if one is absent. bind can also be
 * called on a view that is already inflated. The toolbar child is wrapped in its own
 * LayoutToolbarBinding rather than kept as a raw view. Every field is final and set once in the
 * private constructor, so a returned instance holds all its views.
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

public final class FragmentYourReviewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so binding a view of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWriteReview;

  @NonNull
  public final ConstraintLayout cvYourReviews;

  /**
   * Binding for the included toolbar, built in bind from the view whose id is layout_toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvYourReviews;

  @NonNull
  public final TextView tvEmptyReviews;

  @NonNull
  public final TextView tvWriteReview;

  @NonNull
  public final TextView tvYourReviews;

  private FragmentYourReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWriteReview, @NonNull ConstraintLayout cvYourReviews,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull RecyclerView rvYourReviews,
      @NonNull TextView tvEmptyReviews, @NonNull TextView tvWriteReview,
      @NonNull TextView tvYourReviews) {
    this.rootView = rootView;
    this.clWriteReview = clWriteReview;
    this.cvYourReviews = cvYourReviews;
    this.layoutToolbar = layoutToolbar;
    this.rvYourReviews = rvYourReviews;
    this.tvEmptyReviews = tvEmptyReviews;
    this.tvWriteReview = tvWriteReview;
    this.tvYourReviews = tvYourReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentYourReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps attachment in this method's hands,
    // while a non-null parent still supplies layout params. If attachToParent is true and parent
    // is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_your_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found. When several are missing, the first in this order is reported.
      id = R.id.cl_write_review;
      ConstraintLayout clWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (clWriteReview == null) {
        break missingId;
      }

      id = R.id.cv_your_reviews;
      ConstraintLayout cvYourReviews = ViewBindings.findChildViewById(rootView, id);
      if (cvYourReviews == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the remaining lookups run, so an exception from
      // LayoutToolbarBinding.bind surfaces before any later missing view is reported.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_your_reviews;
      RecyclerView rvYourReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvYourReviews == null) {
        break missingId;
      }

      id = R.id.tv_empty_reviews;
      TextView tvEmptyReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyReviews == null) {
        break missingId;
      }

      id = R.id.tv_write_review;
      TextView tvWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteReview == null) {
        break missingId;
      }

      id = R.id.tv_your_reviews;
      TextView tvYourReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvYourReviews == null) {
        break missingId;
      }

      return new FragmentYourReviewsBinding((ConstraintLayout) rootView, clWriteReview,
          cvYourReviews, binding_layoutToolbar, rvYourReviews, tvEmptyReviews, tvWriteReview,
          tvYourReviews);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, an absent
    // rv_your_reviews is reported by that entry name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
