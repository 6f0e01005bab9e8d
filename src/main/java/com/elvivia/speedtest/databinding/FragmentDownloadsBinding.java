/*
 * Binds the fragment_downloads layout to typed fields found under the ConstraintLayout root. The
 * fields are three ConstraintLayouts, an ImageView, an included toolbar wrapped in its own
 * LayoutToolbarBinding, a RecyclerView and four TextViews. inflate builds the tree from the
 * resource and passes it to bind, which resolves the ten ids one after another in field order. The
 * first id with no matching view ends bind with a NullPointerException naming that resource, so a
 * caller gets either every field filled or no binding.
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

public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout cvDownloads;

  @NonNull
  public final ImageView ivDownloadIcon;

  /**
   * Nested binding for the included toolbar, built from the view found under layout_toolbar rather
   * than kept as a plain View.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadsTitle;

  @NonNull
  public final TextView tvSelectLatest;

  @NonNull
  public final TextView tvSelectedCount;

  private FragmentDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clDownload,
      @NonNull ConstraintLayout cvDownloads, @NonNull ImageView ivDownloadIcon,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull RecyclerView rvTest,
      @NonNull TextView tvDownload, @NonNull TextView tvDownloadsTitle,
      @NonNull TextView tvSelectLatest, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.clDownload = clDownload;
    this.cvDownloads = cvDownloads;
    this.ivDownloadIcon = ivDownloadIcon;
    this.layoutToolbar = layoutToolbar;
    this.rvTest = rvTest;
    this.tvDownload = tvDownload;
    this.tvDownloadsTitle = tvDownloadsTitle;
    this.tvSelectLatest = tvSelectLatest;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root and not the parent; addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a miss reports which one is absent.
    int id;
    missingId: {
      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_download;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cv_downloads;
      ConstraintLayout cvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (cvDownloads == null) {
        break missingId;
      }

      id = R.id.iv_download_icon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Found as a plain View because only its id is checked here; its inner views are resolved by
      // LayoutToolbarBinding.bind on the next line.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs before rv_test is looked up, so an exception from the toolbar's binding propagates
      // ahead of any later missing id in this layout.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_test;
      RecyclerView rvTest = ViewBindings.findChildViewById(rootView, id);
      if (rvTest == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_downloads_title;
      TextView tvDownloadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadsTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_latest;
      TextView tvSelectLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLatest == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups pass; a root of another type fails with
      // a ClassCastException.
      return new FragmentDownloadsBinding((ConstraintLayout) rootView, clBottomView, clDownload,
          cvDownloads, ivDownloadIcon, binding_layoutToolbar, rvTest, tvDownload, tvDownloadsTitle,
          tvSelectLatest, tvSelectedCount);
    }
    // id holds the lookup that broke out; with rv_test and tv_download both absent, the first five
    // lookups pass, the toolbar is bound, and the message names rv_test, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
