/*
 * Binds the video test details layout: a ConstraintLayout root with an inner clVideoTest
 * container, a resolution text, a subtext and three data sections held as nested
 * LayoutVideoTestDataSectionBinding objects. bind walks the ids in field order. For each section
 * it finds the included root and binds it at once, so the nested bind can throw on that section's
 * own absent child before later outer ids are searched. A returned object therefore always holds
 * three fully bound sections.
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

public final class LayoutVideoTestDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoTest;

  /**
   * Each section field is a nested binding rather than a view; the section's root view is reached
   * through its getRoot.
   */
  @NonNull
  public final LayoutVideoTestDataSectionBinding cvBitrate;

  @NonNull
  public final LayoutVideoTestDataSectionBinding cvPlayoutDelay;

  @NonNull
  public final LayoutVideoTestDataSectionBinding cvRuntime;

  @NonNull
  public final TextView tvVideoTestResolution;

  @NonNull
  public final TextView tvVideoTestSubtext;

  private LayoutVideoTestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoTest, @NonNull LayoutVideoTestDataSectionBinding cvBitrate,
      @NonNull LayoutVideoTestDataSectionBinding cvPlayoutDelay,
      @NonNull LayoutVideoTestDataSectionBinding cvRuntime,
      @NonNull TextView tvVideoTestResolution, @NonNull TextView tvVideoTestSubtext) {
    this.rootView = rootView;
    this.clVideoTest = clVideoTest;
    this.cvBitrate = cvBitrate;
    this.cvPlayoutDelay = cvPlayoutDelay;
    this.cvRuntime = cvRuntime;
    this.tvVideoTestResolution = tvVideoTestResolution;
    this.tvVideoTestSubtext = tvVideoTestSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. attachToParent is honoured by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_video_test_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTestDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_video_test;
      // Found by lookup among the root's descendants rather than taken from the root itself, so it
      // is a separate container inside the root.
      ConstraintLayout clVideoTest = ViewBindings.findChildViewById(rootView, id);
      if (clVideoTest == null) {
        break missingId;
      }

      id = R.id.cv_bitrate;
      // Fetched as a plain View because it is handed straight to the nested bind, which does its
      // own cast to ConstraintLayout.
      View cvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (cvBitrate == null) {
        break missingId;
      }
      // Runs before cv_playout_delay is searched. If this section lacks, say, view_underline, the
      // exception names view_underline rather than an outer id, and the remaining lookups never
      // run.
      LayoutVideoTestDataSectionBinding binding_cvBitrate = LayoutVideoTestDataSectionBinding.bind(cvBitrate);

      id = R.id.cv_playout_delay;
      View cvPlayoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayoutDelay == null) {
        break missingId;
      }
      LayoutVideoTestDataSectionBinding binding_cvPlayoutDelay = LayoutVideoTestDataSectionBinding.bind(cvPlayoutDelay);

      id = R.id.cv_runtime;
      View cvRuntime = ViewBindings.findChildViewById(rootView, id);
      if (cvRuntime == null) {
        break missingId;
      }
      // The three section bindings share child ids, but each is scoped to its own included root,
      // so none of them sees another section's views.
      LayoutVideoTestDataSectionBinding binding_cvRuntime = LayoutVideoTestDataSectionBinding.bind(cvRuntime);

      id = R.id.tv_video_test_resolution;
      TextView tvVideoTestResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTestResolution == null) {
        break missingId;
      }

      id = R.id.tv_video_test_subtext;
      TextView tvVideoTestSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTestSubtext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutVideoTestDetailsBinding((ConstraintLayout) rootView, clVideoTest,
          binding_cvBitrate, binding_cvPlayoutDelay, binding_cvRuntime, tvVideoTestResolution,
          tvVideoTestSubtext);
    }
    // Reached only for an absent outer view. A failure inside a nested bind throws from there and
    // never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
