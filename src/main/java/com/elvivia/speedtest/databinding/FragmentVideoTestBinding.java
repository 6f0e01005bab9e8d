/*
 * Collects typed references to the video-test layout's seven child views, among them a progress
 * bar, three text views and a VideoView, behind a ConstraintLayout root. inflate builds the tree
 * from the layout resource and delegates to bind. bind looks up each id in turn, binds the
 * included toolbar through its own binding, and constructs the object only once every lookup has
 * succeeded. A missing id ends bind with an exception naming that id.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

/**
 * Each field is final and assigned once, so an instance stays tied to the tree it was bound from.
 */
public final class FragmentVideoTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final VideoView videoView;

  private FragmentVideoTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBitrate, @NonNull TextView tvProgress,
      @NonNull TextView tvResolution, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
    this.tvBitrate = tvBitrate;
    this.tvProgress = tvProgress;
    this.tvResolution = tvResolution;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching, when asked
    // for, happens on the next line, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // On any null lookup the block is left with id still holding the missing view's id, which the
    // code after the block reports.
    missingId: {
      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs immediately, so a view missing inside it throws there before
      // progressBar and the later views are checked.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_bitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; a different root type fails here
      // even though every child was found.
      return new FragmentVideoTestBinding((ConstraintLayout) rootView, clProgress,
          binding_layoutToolbar, progressBar, tvBitrate, tvProgress, tvResolution, videoView);
    }
    // Only the first missing id is reported, since the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
