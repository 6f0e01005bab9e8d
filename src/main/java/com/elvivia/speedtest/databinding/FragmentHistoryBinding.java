/*
 * Wraps the fragment_history layout in an object with one final field per required child view, so
 * callers reach its widgets without repeated lookups. Both inflate overloads end in bind, and bind
 * can also be called on a view that is already inflated. bind looks up the ids in a fixed order
 * and throws NullPointerException naming the first one it cannot find, so a binding is returned
 * only when every lookup succeeded. The two tabs and the toolbar are included sub-layouts, so they
 * are exposed as their own binding objects rather than as raw views.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the same object bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvHistory;

  @NonNull
  public final ConstraintLayout cvHistoryTabs;

  /**
   * Holds a nested binding for the included tab, not the tab view itself, so the tab's inner views
   * are reached through this field.
   */
  @NonNull
  public final LayoutTagTitleSectionBinding cvSpeedTestTab;

  @NonNull
  public final LayoutTagTitleSectionBinding cvVideoTestTab;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvSpeedTest;

  @NonNull
  public final RecyclerView rvVideoTest;

  @NonNull
  public final TextView tvEmptyTest;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check
   * there.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvHistory, @NonNull ConstraintLayout cvHistoryTabs,
      @NonNull LayoutTagTitleSectionBinding cvSpeedTestTab,
      @NonNull LayoutTagTitleSectionBinding cvVideoTestTab, @NonNull ImageView ivDeleteAll,
      @NonNull ImageView ivDownload, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull RecyclerView rvSpeedTest, @NonNull RecyclerView rvVideoTest,
      @NonNull TextView tvEmptyTest, @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.cvHistory = cvHistory;
    this.cvHistoryTabs = cvHistoryTabs;
    this.cvSpeedTestTab = cvSpeedTestTab;
    this.cvVideoTestTab = cvVideoTestTab;
    this.ivDeleteAll = ivDeleteAll;
    this.ivDownload = ivDownload;
    this.layoutToolbar = layoutToolbar;
    this.rvSpeedTest = rvSpeedTest;
    this.rvVideoTest = rvVideoTest;
    this.tvEmptyTest = tvEmptyTest;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against any container, and
    // the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root instead of
    // parent, which is what bind expects. parent is still given so the root's layout params are
    // built for it. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id, which skips
    // the constructor and lands in the error path below.
    missingId: {
      id = R.id.cv_history;
      ConstraintLayout cvHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvHistory == null) {
        break missingId;
      }

      id = R.id.cv_history_tabs;
      ConstraintLayout cvHistoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (cvHistoryTabs == null) {
        break missingId;
      }

      id = R.id.cv_speed_test_tab;
      View cvSpeedTestTab = ViewBindings.findChildViewById(rootView, id);
      if (cvSpeedTestTab == null) {
        break missingId;
      }
      // The included tab is found as a plain View and then handed to its own binding's bind; the
      // video tab and the toolbar follow the same pattern.
      LayoutTagTitleSectionBinding binding_cvSpeedTestTab = LayoutTagTitleSectionBinding.bind(cvSpeedTestTab);

      id = R.id.cv_video_test_tab;
      View cvVideoTestTab = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoTestTab == null) {
        break missingId;
      }
      LayoutTagTitleSectionBinding binding_cvVideoTestTab = LayoutTagTitleSectionBinding.bind(cvVideoTestTab);

      id = R.id.iv_delete_all;
      ImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_speed_test;
      RecyclerView rvSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeedTest == null) {
        break missingId;
      }

      id = R.id.rv_video_test;
      RecyclerView rvVideoTest = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoTest == null) {
        break missingId;
      }

      id = R.id.tv_empty_test;
      TextView tvEmptyTest = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTest == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when bind is
      // given the root of a different layout.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, cvHistory, cvHistoryTabs,
          binding_cvSpeedTestTab, binding_cvVideoTestTab, ivDeleteAll, ivDownload,
          binding_layoutToolbar, rvSpeedTest, rvVideoTest, tvEmptyTest, tvHistoryTitle);
    }
    // If cv_history and cv_history_tabs exist but cv_speed_test_tab does not, id here is
    // R.id.cv_speed_test_tab and the message ends with id/cv_speed_test_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
