/*
 * Binds the video-test result layout, whose root is a ScrollView, to twenty-one typed child
 * references. Five of these are nested bindings for included sections: network details, reviews,
 * tag details, video-test details and the toolbar. The rest are plain views such as containers,
 * buttons, a Lottie animation and a RecyclerView. inflate creates the tree and passes it to bind,
 * which checks each id in a fixed order and either builds the object or throws on the first
 * missing view.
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

/**
 * The public fields are final and give direct access to the views; configuring them, such as
 * filling rvTips or loading content into the FrameLayouts, is left to the caller.
 */
public final class FragmentVideoTestDetailsBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so bind requires the view it receives to be a ScrollView and fails with
   * ClassCastException otherwise.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clCompareProviders;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final ConstraintLayout clTestAgain;

  /**
   * A nested binding rather than a View; the included layout's children are reached through it,
   * and its bind has already confirmed they exist.
   */
  @NonNull
  public final LayoutNetworkDetailsBinding cvNetworkDetails;

  @NonNull
  public final LayoutReviewSectionBinding cvReviews;

  @NonNull
  public final LayoutTagDetailsBinding cvTagDetails;

  @NonNull
  public final LayoutVideoTestDetailsBinding cvVideoTestDetails;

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

  /**
   * LottieAnimationView comes from the Lottie library and is found by the same id lookup as the
   * platform views.
   */
  @NonNull
  public final LottieAnimationView lottieLoader;

  /**
   * Only the view reference is captured; no adapter or layout manager is set on it here.
   */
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

  private FragmentVideoTestDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clCompareProviders, @NonNull ConstraintLayout clDetails,
      @NonNull ConstraintLayout clTestAgain, @NonNull LayoutNetworkDetailsBinding cvNetworkDetails,
      @NonNull LayoutReviewSectionBinding cvReviews, @NonNull LayoutTagDetailsBinding cvTagDetails,
      @NonNull LayoutVideoTestDetailsBinding cvVideoTestDetails, @NonNull FrameLayout flAd,
      @NonNull FrameLayout flAdMob, @NonNull ImageView ivCompareProviders,
      @NonNull ImageView ivDelete, @NonNull ImageView ivShareByEmail, @NonNull ImageView ivTestAgain,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull LottieAnimationView lottieLoader,
      @NonNull RecyclerView rvTips, @NonNull TextView tvCompareProviders,
      @NonNull TextView tvResultTitle, @NonNull TextView tvTestAgain, @NonNull TextView tvTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clCompareProviders = clCompareProviders;
    this.clDetails = clDetails;
    this.clTestAgain = clTestAgain;
    this.cvNetworkDetails = cvNetworkDetails;
    this.cvReviews = cvReviews;
    this.cvTagDetails = cvTagDetails;
    this.cvVideoTestDetails = cvVideoTestDetails;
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

  @NonNull
  public static FragmentVideoTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the ScrollView itself, which bind
    // needs; a true flag there would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_video_test_details, parent, false);
    if (attachToParent) {
      // Manual attach; attachToParent true needs a non-null parent, and the one-argument overload
      // always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTestDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id on the
    // first view that was not found, e.g. R.id.fl_ad if the ad container is absent.
    missingId: {
      id = R.id.cl_compare_providers;
      ConstraintLayout clCompareProviders = ViewBindings.findChildViewById(rootView, id);
      if (clCompareProviders == null) {
        break missingId;
      }

      id = R.id.cl_details;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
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
      // Binding the included section here means a view missing inside it throws from the nested
      // bind, ahead of the checks for reviews, tags and later views.
      LayoutNetworkDetailsBinding binding_cvNetworkDetails = LayoutNetworkDetailsBinding.bind(cvNetworkDetails);

      id = R.id.cv_reviews;
      View cvReviews = ViewBindings.findChildViewById(rootView, id);
      if (cvReviews == null) {
        break missingId;
      }
      LayoutReviewSectionBinding binding_cvReviews = LayoutReviewSectionBinding.bind(cvReviews);

      id = R.id.cv_tag_details;
      View cvTagDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvTagDetails == null) {
        break missingId;
      }
      LayoutTagDetailsBinding binding_cvTagDetails = LayoutTagDetailsBinding.bind(cvTagDetails);

      id = R.id.cv_video_test_details;
      View cvVideoTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoTestDetails == null) {
        break missingId;
      }
      // Nested bindings are created in lookup order, so the first included section with a missing
      // inner view determines which exception is raised.
      LayoutVideoTestDetailsBinding binding_cvVideoTestDetails = LayoutVideoTestDetailsBinding.bind(cvVideoTestDetails);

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
      // The toolbar uses the same layout_toolbar id as the other screens and is bound through the
      // same LayoutToolbarBinding.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.lottie_loader;
      LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoader == null) {
        break missingId;
      }

      id = R.id.rv_tips;
      // The assignment casts the found view to RecyclerView; a different view type under rv_tips
      // fails with ClassCastException here rather than breaking out.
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

      // Reached only after all twenty-one lookups succeed. Order matters because many arguments
      // share a type (three ConstraintLayout, two FrameLayout, four ImageView, five TextView), so
      // a swapped pair would compile and silently bind the wrong views.
      return new FragmentVideoTestDetailsBinding((ScrollView) rootView, clCompareProviders,
          clDetails, clTestAgain, binding_cvNetworkDetails, binding_cvReviews, binding_cvTagDetails,
          binding_cvVideoTestDetails, flAd, flAdMob, ivCompareProviders, ivDelete, ivShareByEmail,
          ivTestAgain, binding_layoutToolbar, lottieLoader, rvTips, tvCompareProviders,
          tvResultTitle, tvTestAgain, tvTime, tvTips);
    }
    // Converts the id left by the failed lookup into its resource name for the message, so the
    // error shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
