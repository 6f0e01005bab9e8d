/*
 * Binds the survey outro layout, whose root is a ScrollView, to an answer-result RecyclerView and
 * four TextViews. inflate creates the tree and passes it to bind, which resolves rv_answer_result,
 * tv_done, tv_link, tv_outro_description and tv_outro_title in that order. bind builds the binding
 * only if all five are found, and otherwise throws an exception naming the first missing id.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class LayoutSurveyOutroWithResultsBinding implements ViewBinding {
  /**
   * Typed as ScrollView, matching the cast in bind, so getRoot gives callers the scrolling
   * container.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Only the RecyclerView is bound here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvAnswerResult;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvOutroDescription;

  @NonNull
  public final TextView tvOutroTitle;

  private LayoutSurveyOutroWithResultsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvAnswerResult, @NonNull TextView tvDone, @NonNull TextView tvLink,
      @NonNull TextView tvOutroDescription, @NonNull TextView tvOutroTitle) {
    this.rootView = rootView;
    this.rvAnswerResult = rvAnswerResult;
    this.tvDone = tvDone;
    this.tvLink = tvLink;
    this.tvOutroDescription = tvOutroDescription;
    this.tvOutroTitle = tvOutroTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurveyOutroWithResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurveyOutroWithResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the binding can add the root itself; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_survey_outro_with_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurveyOutroWithResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup ends the block; if tv_done is present but tv_link is missing, id
    // equals R.id.tv_link, and the last two views are never searched for.
    missingId: {
      id = R.id.rv_answer_result;
      RecyclerView rvAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerResult == null) {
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

      // All five views were found; the root is cast to ScrollView only now, so a root of another
      // type fails with ClassCastException here.
      return new LayoutSurveyOutroWithResultsBinding((ScrollView) rootView, rvAnswerResult, tvDone,
          tvLink, tvOutroDescription, tvOutroTitle);
    }
    // getResourceName supplies the readable resource name of the id that failed, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
