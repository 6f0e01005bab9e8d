/*
 * Gives typed access to the survey outro layout: a thumbs-up image and four text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, and the constructor is private, so
 * every instance has passed the same lookups. bind checks each child id in turn and throws on the
 * first one it cannot find, so a half-filled binding is never returned.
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

public final class LayoutSurveyOutroWithoutResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvOutroDescription;

  @NonNull
  public final TextView tvOutroTitle;

  private LayoutSurveyOutroWithoutResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbsUp, @NonNull TextView tvDone, @NonNull TextView tvLink,
      @NonNull TextView tvOutroDescription, @NonNull TextView tvOutroTitle) {
    this.rootView = rootView;
    this.ivThumbsUp = ivThumbsUp;
    this.tvDone = tvDone;
    this.tvLink = tvLink;
    this.tvOutroDescription = tvOutroDescription;
    this.tvOutroTitle = tvOutroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurveyOutroWithoutResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurveyOutroWithoutResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching is
    // done by addView below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_survey_outro_without_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurveyOutroWithoutResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // absent. Lookups run in field order, so only the first absent view is reported; for example,
    // if tv_done is absent, tv_link and the later ids are never searched.
    missingId: {
      id = R.id.iv_thumbs_up;
      ImageView ivThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbsUp == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_outro_description;
      TextView tvOutroDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOutroDescription == null) {
        break missingId;
      }

      id = R.id.tv_outro_title;
      TextView tvOutroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutroTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutSurveyOutroWithoutResultsBinding((ConstraintLayout) rootView, ivThumbsUp,
          tvDone, tvLink, tvOutroDescription, tvOutroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
