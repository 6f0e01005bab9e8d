/*
 * Wraps the view tree of the speed test details screen so callers reach each named view through a
 * final field instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.fragment_speed_test_details and hand its root to bind. bind looks up every required
 * child by id, wraps four included sections and the toolbar in their own binding objects, and
 * passes everything to the private constructor. An instance exists only once every lookup has
 * succeeded; otherwise bind throws, so no field can be left null.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivia.speedtest.R;

public final class FragmentSpeedTestDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to ScrollView, so the layout's
   * outermost element must be a ScrollView or that cast fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clCompareProviders;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ConstraintLayout clSpeedTestDetails;

  @NonNull
  public final ConstraintLayout clTestAgain;

  /**
   * Holds a binding for the included section rather than its raw view. cvReviews,
   * cvSpeedTestDetails, cvTagDetails and layoutToolbar work the same way, and their children are
   * reached through these nested objects.
   */
  @NonNull
  public final LayoutNetworkDetailsBinding cvNetworkDetails;

  @NonNull
  public final LayoutReviewSectionBinding cvReviews;

  @NonNull
  public final LayoutSpeedTestDetailsBinding cvSpeedTestDetails;

  @NonNull
  public final LayoutTagDetailsBinding cvTagDetails;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flAdMob;

  @NonNull
  public final ImageView ivCompareProviders;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShareByEmail;

  @NonNull
  public final ImageView ivTestAgain;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final TextView tvCompareProviders;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTestAgain;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  private FragmentSpeedTestDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clCompareProviders, @NonNull ConstraintLayout clDetails,
      @NonNull ConstraintLayout clSpeedTestDetails, @NonNull ConstraintLayout clTestAgain,
      @NonNull LayoutNetworkDetailsBinding cvNetworkDetails,
      @NonNull LayoutReviewSectionBinding cvReviews,
      @NonNull LayoutSpeedTestDetailsBinding cvSpeedTestDetails,
      @NonNull LayoutTagDetailsBinding cvTagDetails, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flAdMob, @NonNull ImageView ivCompareProviders,
      @NonNull ImageView ivDelete, @NonNull ImageView ivShareByEmail,
      @NonNull ImageView ivTestAgain, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull LottieAnimationView lottieLoader, @NonNull RecyclerView rvTips,
      @NonNull TextView tvCompareProviders, @NonNull TextView tvResultTitle,
      @NonNull TextView tvTestAgain, @NonNull TextView tvTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clCompareProviders = clCompareProviders;
    this.clDetails = clDetails;
    this.clSpeedTestDetails = clSpeedTestDetails;
    this.clTestAgain = clTestAgain;
    this.cvNetworkDetails = cvNetworkDetails;
    this.cvReviews = cvReviews;
    this.cvSpeedTestDetails = cvSpeedTestDetails;
    this.cvTagDetails = cvTagDetails;
    this.flAd = flAd;
    this.flAdMob = flAdMob;
    this.ivCompareProviders = ivCompareProviders;
    this.ivDelete = ivDelete;
    this.ivShareByEmail = ivShareByEmail;
    this.ivTestAgain = ivTestAgain;
    this.layoutToolbar = layoutToolbar;
    this.lottieLoader = lottieLoader;
    this.rvTips = rvTips;
    this.tvCompareProviders = tvCompareProviders;
    this.tvResultTitle = tvResultTitle;
    this.tvTestAgain = tvTestAgain;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent. The caller must add getRoot() to a container itself or
   * hand it back, for example from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentSpeedTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because with true LayoutInflater returns
    // the parent instead of the new root and bind would search the wrong view. Passing parent
    // still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_speed_test_details, parent, false);
    // Attaching needs a non-null parent. Through the one-argument overload attachToParent is
    // always false, so parent is never touched there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that already exists, such as one a fragment inflated itself. The root must
   * contain every id looked up below, and the first id found missing decides the exception.
   */
  @NonNull
  public static FragmentSpeedTestDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it still holds the id of the view that
    // was not found.
    int id;
    // A labeled block used as a forward jump. Any break skips the constructor call and lands on
    // the error path below, so the remaining lookups are never attempted.
    missingId: {
      id = R.id.cl_compare_providers;
      // findChildViewById returns null when no descendant of rootView has the id. The assignment
      // to a ConstraintLayout variable is an unchecked generic cast, so a view of another class
      // under this id fails with ClassCastException rather than null.
      ConstraintLayout clCompareProviders = ViewBindings.findChildViewById(rootView, id);
      if (clCompareProviders == null) {
        break missingId;
      }

      id = R.id.cl_details;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.cl_speed_test_details;
      ConstraintLayout clSpeedTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (clSpeedTestDetails == null) {
        break missingId;
      }

      id = R.id.cl_test_again;
      ConstraintLayout clTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (clTestAgain == null) {
        break missingId;
      }

      id = R.id.cv_network_details;
      View cvNetworkDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvNetworkDetails == null) {
        break missingId;
      }
      // The nested bind runs only after its container was found, because a null container breaks
      // out first and the nested bind never receives null.
      LayoutNetworkDetailsBinding binding_cvNetworkDetails = LayoutNetworkDetailsBinding.bind(cvNetworkDetails);

      id = R.id.cv_reviews;
      View cvReviews = ViewBindings.findChildViewById(rootView, id);
      if (cvReviews == null) {
        break missingId;
      }
      LayoutReviewSectionBinding binding_cvReviews = LayoutReviewSectionBinding.bind(cvReviews);

      id = R.id.cv_speed_test_details;
      View cvSpeedTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeedTestDetails == null) {
        break missingId;
      }
      LayoutSpeedTestDetailsBinding binding_cvSpeedTestDetails = LayoutSpeedTestDetailsBinding.bind(cvSpeedTestDetails);

      id = R.id.cv_tag_details;
      View cvTagDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvTagDetails == null) {
        break missingId;
      }
      LayoutTagDetailsBinding binding_cvTagDetails = LayoutTagDetailsBinding.bind(cvTagDetails);

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      id = R.id.iv_compare_providers;
      ImageView ivCompareProviders = ViewBindings.findChildViewById(rootView, id);
      if (ivCompareProviders == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share_by_email;
      ImageView ivShareByEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivShareByEmail == null) {
        break missingId;
      }

      id = R.id.iv_test_again;
      ImageView ivTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivTestAgain == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.lottie_loader;
      LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoader == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.tv_compare_providers;
      TextView tvCompareProviders = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareProviders == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_again;
      TextView tvTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTestAgain == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view. Arguments must follow the constructor's
      // parameter order: four ConstraintLayouts and five TextViews sit side by side, so a swap
      // would still compile.
      return new FragmentSpeedTestDetailsBinding((ScrollView) rootView, clCompareProviders, clDetails,
          clSpeedTestDetails, clTestAgain, binding_cvNetworkDetails, binding_cvReviews,
          binding_cvSpeedTestDetails, binding_cvTagDetails, flAd, flAdMob, ivCompareProviders,
          ivDelete, ivShareByEmail, ivTestAgain, binding_layoutToolbar, lottieLoader, rvTips,
          tvCompareProviders, tvResultTitle, tvTestAgain, tvTime, tvTips);
    }
    // Turns the failed id back into its full resource name in the form package:type/entry. If
    // cl_details were absent, id would still hold R.id.cl_details and the message would end with
    // com.elvivia.speedtest:id/cl_details.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call, even when several are absent, because the block
    // exits at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
