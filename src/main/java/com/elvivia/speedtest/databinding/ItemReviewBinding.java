/*
 * Binds the item_review layout: a VectorRatingBar, a nested RecyclerView and six TextViews under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which looks up the eight children
 * by id in a fixed order. The first absent view ends the labeled block and is reported by resource
 * name. Only when all are found is an instance built, so every public field is non-null.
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

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as VectorRatingBar, so the view with id rb_overall_rating must be that class or a
   * subclass. Otherwise the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final VectorRatingBar rbOverallRating;

  /**
   * A RecyclerView nested inside this item. This class only exposes it; any adapter or layout
   * manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvSubratings;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOverallRating;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvShowMore;

  private ItemReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorRatingBar rbOverallRating, @NonNull RecyclerView rvSubratings,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvOverallRating,
      @NonNull TextView tvProvider, @NonNull TextView tvReview, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.rbOverallRating = rbOverallRating;
    this.rvSubratings = rvSubratings;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOverallRating = tvOverallRating;
    this.tvProvider = tvProvider;
    this.tvReview = tvReview;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent's layout params apply without attaching;
    // addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order, so when both rb_overall_rating and tv_show_more are
      // absent, the message names rb_overall_rating.
      id = R.id.rb_overall_rating;
      VectorRatingBar rbOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (rbOverallRating == null) {
        break missingId;
      }

      id = R.id.rv_subratings;
      RecyclerView rvSubratings = ViewBindings.findChildViewById(rootView, id);
      if (rvSubratings == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_overall_rating;
      TextView tvOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallRating == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new ItemReviewBinding((ConstraintLayout) rootView, rbOverallRating, rvSubratings,
          tvDate, tvName, tvOverallRating, tvProvider, tvReview, tvShowMore);
    }
    // getResourceName maps the stored id back to its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
