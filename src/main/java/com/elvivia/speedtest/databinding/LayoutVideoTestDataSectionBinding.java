/*
 * Binds one data section of the video test screen: a title text, a details text and an underline
 * view inside a ConstraintLayout root. LayoutVideoTestDetailsBinding calls bind once per included
 * section, each time on that section's own root. bind finds the three children in order and throws
 * on the first absent one.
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

public final class LayoutVideoTestDataSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSectionDetails;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewUnderline;

  private LayoutVideoTestDataSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSectionDetails, @NonNull TextView tvSectionTitle,
      @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.tvSectionDetails = tvSectionDetails;
    this.tvSectionTitle = tvSectionTitle;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoTestDataSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoTestDataSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent is applied by the addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_video_test_data_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoTestDataSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search covers only views under this rootView. The same ids can therefore exist in
    // several included sections without one section's lookup finding another section's views.
    missingId: {
      id = R.id.tv_section_details;
      TextView tvSectionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionDetails == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.view_underline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      return new LayoutVideoTestDataSectionBinding((ConstraintLayout) rootView, tvSectionDetails,
          tvSectionTitle, viewUnderline);
    }
    // id is the last id tried, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
