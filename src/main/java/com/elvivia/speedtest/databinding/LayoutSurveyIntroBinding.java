/*
 * Binds the survey intro layout, a ConstraintLayout with a title, a description and two more text
 * views. inflate passes the new tree to bind, which checks tv_intro_description, tv_intro_title,
 * tv_skip_survey and tv_take_survey in that order. bind builds the binding only when all four
 * exist, and otherwise throws an exception naming the first missing id.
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

public final class LayoutSurveyIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIntroDescription;

  @NonNull
  public final TextView tvIntroTitle;

  /**
   * tv_skip_survey is also an id in the survey content layout; each binding finds it only under
   * its own root, so the two fields point at different view instances.
   */
  @NonNull
  public final TextView tvSkipSurvey;

  @NonNull
  public final TextView tvTakeSurvey;

  private LayoutSurveyIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIntroDescription, @NonNull TextView tvIntroTitle,
      @NonNull TextView tvSkipSurvey, @NonNull TextView tvTakeSurvey) {
    this.rootView = rootView;
    this.tvIntroDescription = tvIntroDescription;
    this.tvIntroTitle = tvIntroTitle;
    this.tvSkipSurvey = tvSkipSurvey;
    this.tvTakeSurvey = tvTakeSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurveyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurveyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_survey_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurveyIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With description and title found but tv_skip_survey missing, the break leaves id at
    // R.id.tv_skip_survey, and tv_take_survey is never searched for.
    missingId: {
      id = R.id.tv_intro_description;
      TextView tvIntroDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDescription == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip_survey;
      TextView tvSkipSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipSurvey == null) {
        break missingId;
      }

      id = R.id.tv_take_survey;
      TextView tvTakeSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeSurvey == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new LayoutSurveyIntroBinding((ConstraintLayout) rootView, tvIntroDescription,
          tvIntroTitle, tvSkipSurvey, tvTakeSurvey);
    }
    // The numeric id that failed is turned into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
