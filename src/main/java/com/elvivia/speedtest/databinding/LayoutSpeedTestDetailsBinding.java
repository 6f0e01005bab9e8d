/*
 * Binds the speed-test details layout: a LineChart plus three included sections. Two of them use
 * the speed-test-section layout, one for download and one for upload, and the third uses the
 * latency-details layout. bind finds each included root by its id and passes it to that layout's
 * own bind, so the nested bindings are built in the same pass. They are exposed as fields instead
 * of raw views. Lookup runs chart, download, latency, upload in that order.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.elvivia.speedtest.R;

public final class LayoutSpeedTestDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chartView;

  /**
   * Holds a nested binding, not a view; its getRoot returns the view that was found under
   * cv_download_speed_details.
   */
  @NonNull
  public final LayoutSpeedTestSectionBinding cvDownloadSpeedDetails;

  @NonNull
  public final LayoutLatencyDetailsBinding cvLatencyDetails;

  /**
   * Uses the same binding class as the download section but is bound to a different included view,
   * so both expose ivLeadingIcon, tvTitle and tvValue.
   */
  @NonNull
  public final LayoutSpeedTestSectionBinding cvUploadSpeedDetails;

  private LayoutSpeedTestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chartView,
      @NonNull LayoutSpeedTestSectionBinding cvDownloadSpeedDetails,
      @NonNull LayoutLatencyDetailsBinding cvLatencyDetails,
      @NonNull LayoutSpeedTestSectionBinding cvUploadSpeedDetails) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.cvDownloadSpeedDetails = cvDownloadSpeedDetails;
    this.cvLatencyDetails = cvLatencyDetails;
    this.cvUploadSpeedDetails = cvUploadSpeedDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand only when asked, so a null parent
    // requires attachToParent to be false.
    View root = inflater.inflate(R.layout.layout_speed_test_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedTestDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chartView;
      LineChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.cv_download_speed_details;
      View cvDownloadSpeedDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDownloadSpeedDetails == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup, so if this included view lacks
      // tv_value, that bind throws naming tv_value, and the latency and upload sections are never
      // looked up.
      LayoutSpeedTestSectionBinding binding_cvDownloadSpeedDetails = LayoutSpeedTestSectionBinding.bind(cvDownloadSpeedDetails);

      id = R.id.cv_latency_details;
      View cvLatencyDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvLatencyDetails == null) {
        break missingId;
      }
      // Delegates to LayoutLatencyDetailsBinding.bind with the included root found under
      // cv_latency_details.
      LayoutLatencyDetailsBinding binding_cvLatencyDetails = LayoutLatencyDetailsBinding.bind(cvLatencyDetails);

      id = R.id.cv_upload_speed_details;
      View cvUploadSpeedDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvUploadSpeedDetails == null) {
        break missingId;
      }
      LayoutSpeedTestSectionBinding binding_cvUploadSpeedDetails = LayoutSpeedTestSectionBinding.bind(cvUploadSpeedDetails);

      // All four parts are present at this point, and the outer root is cast to ConstraintLayout
      // only here.
      return new LayoutSpeedTestDetailsBinding((ConstraintLayout) rootView, chartView,
          binding_cvDownloadSpeedDetails, binding_cvLatencyDetails, binding_cvUploadSpeedDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
