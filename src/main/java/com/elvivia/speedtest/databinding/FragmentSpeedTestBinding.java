/*
 * Binds the speed-test screen's layout, which has a ScrollView root, to typed references: a
 * speedometer widget plus nested bindings for two detail cards and the toolbar. The inflate
 * overloads load the layout and pass its root to bind, which resolves each ID in order and throws
 * on the first one that is missing.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.elvivia.speedtest.R;

public final class FragmentSpeedTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field is a nested binding built from the included card's root view, not the view itself.
   */
  @NonNull
  public final LayoutNetworkDetailsBinding cvNetworkDetails;

  @NonNull
  public final LayoutSpeedTestDetailsBinding cvSpeedTestDetails;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TubeSpeedometer speedView;

  private FragmentSpeedTestBinding(@NonNull ScrollView rootView,
      @NonNull LayoutNetworkDetailsBinding cvNetworkDetails,
      @NonNull LayoutSpeedTestDetailsBinding cvSpeedTestDetails,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull TubeSpeedometer speedView) {
    this.rootView = rootView;
    this.cvNetworkDetails = cvNetworkDetails;
    this.cvSpeedTestDetails = cvSpeedTestDetails;
    this.layoutToolbar = layoutToolbar;
    this.speedView = speedView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; when asked,
    // the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedTestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cv_network_details;
      View cvNetworkDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvNetworkDetails == null) {
        break missingId;
      }
      // Created right after its null check, so a failure inside the nested bind stops the
      // remaining lookups.
      LayoutNetworkDetailsBinding binding_cvNetworkDetails = LayoutNetworkDetailsBinding.bind(cvNetworkDetails);

      id = R.id.cv_speed_test_details;
      View cvSpeedTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeedTestDetails == null) {
        break missingId;
      }
      LayoutSpeedTestDetailsBinding binding_cvSpeedTestDetails = LayoutSpeedTestDetailsBinding.bind(cvSpeedTestDetails);

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.speedView;
      TubeSpeedometer speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      // rootView must be a ScrollView; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentSpeedTestBinding((ScrollView) rootView, binding_cvNetworkDetails,
          binding_cvSpeedTestDetails, binding_layoutToolbar, speedView);
    }
    // If both detail cards were missing, this would name cv_network_details, because that ID is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
