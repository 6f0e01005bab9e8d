/*
 * Wraps the fragment_home layout, whose root is a ScrollView, in an object that exposes its
 * required child views, including a LottieAnimationView and a nested network-details section.
 * inflate creates the view tree and hands it to bind. bind resolves each id in turn and either
 * returns a fully populated binding or throws NullPointerException naming the first id it could
 * not find. The toolbar and network-details includes are wrapped in their own binding types.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivia.speedtest.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ScrollView, so callers get the concrete root
   * type without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clNoConnection;

  @NonNull
  public final ConstraintLayout clVideoTest;

  /**
   * A binding for the included network-details section rather than its view, built in bind from
   * the view found under cv_network_details.
   */
  @NonNull
  public final LayoutNetworkDetailsBinding cvNetworkDetails;

  @NonNull
  public final ImageView ivNoConnection;

  @NonNull
  public final ImageView ivVideoTest;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvStartTest;

  @NonNull
  public final TextView tvVideoTest;

  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clNoConnection, @NonNull ConstraintLayout clVideoTest,
      @NonNull LayoutNetworkDetailsBinding cvNetworkDetails, @NonNull ImageView ivNoConnection,
      @NonNull ImageView ivVideoTest, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvStartTest,
      @NonNull TextView tvVideoTest) {
    this.rootView = rootView;
    this.clNoConnection = clNoConnection;
    this.clVideoTest = clVideoTest;
    this.cvNetworkDetails = cvNetworkDetails;
    this.ivNoConnection = ivNoConnection;
    this.ivVideoTest = ivVideoTest;
    this.layoutToolbar = layoutToolbar;
    this.lottieView = lottieView;
    this.tvStartTest = tvStartTest;
    this.tvVideoTest = tvVideoTest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached, and the caller must put it into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, which bind needs;
    // attaching is done by hand afterwards. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a forward jump: each null lookup breaks here and leaves id set to the
    // failing id, so the code after the block can name it.
    missingId: {
      id = R.id.cl_no_connection;
      ConstraintLayout clNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (clNoConnection == null) {
        break missingId;
      }

      id = R.id.cl_video_test;
      ConstraintLayout clVideoTest = ViewBindings.findChildViewById(rootView, id);
      if (clVideoTest == null) {
        break missingId;
      }

      id = R.id.cv_network_details;
      View cvNetworkDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvNetworkDetails == null) {
        break missingId;
      }
      // Only the presence of cv_network_details is checked here; its inner views are left to
      // LayoutNetworkDetailsBinding.bind.
      LayoutNetworkDetailsBinding binding_cvNetworkDetails = LayoutNetworkDetailsBinding.bind(cvNetworkDetails);

      id = R.id.iv_no_connection;
      ImageView ivNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnection == null) {
        break missingId;
      }

      id = R.id.iv_video_test;
      ImageView ivVideoTest = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTest == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_start_test;
      TextView tvStartTest = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTest == null) {
        break missingId;
      }

      id = R.id.tv_video_test;
      TextView tvVideoTest = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTest == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a ScrollView; any other view class raises
      // ClassCastException.
      return new FragmentHomeBinding((ScrollView) rootView, clNoConnection, clVideoTest,
          binding_cvNetworkDetails, ivNoConnection, ivVideoTest, binding_layoutToolbar, lottieView,
          tvStartTest, tvVideoTest);
    }
    // getResourceName turns the numeric id into a readable name; a missing lottie_view, for
    // example, gives a message ending in id/lottie_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
