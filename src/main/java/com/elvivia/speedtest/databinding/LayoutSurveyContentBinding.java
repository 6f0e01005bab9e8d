/*
 * Binds the survey content layout, whose root is a ScrollView. It covers a constraint Barrier, a
 * Material text input with its wrapping TextInputLayout, an answer RecyclerView and four
 * TextViews. inflate builds the tree and passes it to bind, which resolves the eight ids from
 * barrier through tv_submit in a fixed order. It creates the binding only when every one of them
 * is found, and otherwise throws an exception naming the first id that was missing.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvivia.speedtest.R;

public final class LayoutSurveyContentBinding implements ViewBinding {
  /**
   * getRoot returns a ScrollView, not a ConstraintLayout, so callers of this binding get the
   * scrolling container directly.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires it, so
   * removing it from the layout makes binding throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextInputEditText etDescriptiveAnswer;

  @NonNull
  public final RecyclerView rvAnswer;

  /**
   * The edit text and its TextInputLayout are separate fields; bind looks up the edit text first,
   * so a layout missing both reports et_descriptive_answer.
   */
  @NonNull
  public final TextInputLayout tilDescriptiveAnswer;

  @NonNull
  public final TextView tvAnswerHint;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSkipSurvey;

  @NonNull
  public final TextView tvSubmit;

  private LayoutSurveyContentBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull TextInputEditText etDescriptiveAnswer, @NonNull RecyclerView rvAnswer,
      @NonNull TextInputLayout tilDescriptiveAnswer, @NonNull TextView tvAnswerHint,
      @NonNull TextView tvQuestion, @NonNull TextView tvSkipSurvey, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etDescriptiveAnswer = etDescriptiveAnswer;
    this.rvAnswer = rvAnswer;
    this.tilDescriptiveAnswer = tilDescriptiveAnswer;
    this.tvAnswerHint = tvAnswerHint;
    this.tvQuestion = tvQuestion;
    this.tvSkipSurvey = tvSkipSurvey;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurveyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurveyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be read against it, while attachToRoot
    // stays false and attaching is done explicitly only on request.
    View root = inflater.inflate(R.layout.layout_survey_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurveyContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups share one id variable; if the first four succeed and tv_answer_hint is
    // missing, id holds R.id.tv_answer_hint when the break runs, and that name goes into the
    // exception.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_descriptive_answer;
      TextInputEditText etDescriptiveAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etDescriptiveAnswer == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.til_descriptive_answer;
      TextInputLayout tilDescriptiveAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tilDescriptiveAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_hint;
      TextView tvAnswerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerHint == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_skip_survey;
      TextView tvSkipSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipSurvey == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, so a layout whose root is another type throws
      // ClassCastException even after all eight lookups succeed.
      return new LayoutSurveyContentBinding((ScrollView) rootView, barrier, etDescriptiveAnswer,
          rvAnswer, tilDescriptiveAnswer, tvAnswerHint, tvQuestion, tvSkipSurvey, tvSubmit);
    }
    // Converts the failing numeric id to its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
