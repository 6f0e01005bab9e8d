/*
 * Binds the fragment_search_provider layout to typed fields. Either inflate overload creates the
 * tree and forwards its root to bind. bind checks eight ids in order, turns the layout_toolbar
 * include into a LayoutToolbarBinding, and throws with the resource name of the first missing
 * view; otherwise it returns an instance whose final fields are all non-null. getRoot returns the
 * ConstraintLayout top view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvivia.speedtest.R;

public final class FragmentSearchProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvSearchProvider;

  /**
   * Both the Material text field and its input layout are looked up directly from the root, so
   * each must carry its own id somewhere below rootView.
   */
  @NonNull
  public final TextInputEditText etProvider;

  @NonNull
  public final ImageView ivClear;

  /**
   * A nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvProvider;

  @NonNull
  public final TextInputLayout tilProvider;

  @NonNull
  public final TextView tvEmptyProvider;

  @NonNull
  public final TextView tvSearchProvider;

  /**
   * Reachable only through bind, which supplies views already confirmed non-null.
   */
  private FragmentSearchProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvSearchProvider, @NonNull TextInputEditText etProvider,
      @NonNull ImageView ivClear, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull RecyclerView rvProvider, @NonNull TextInputLayout tilProvider,
      @NonNull TextView tvEmptyProvider, @NonNull TextView tvSearchProvider) {
    this.rootView = rootView;
    this.cvSearchProvider = cvSearchProvider;
    this.etProvider = etProvider;
    this.ivClear = ivClear;
    this.layoutToolbar = layoutToolbar;
    this.rvProvider = rvProvider;
    this.tilProvider = tilProvider;
    this.tvEmptyProvider = tvEmptyProvider;
    this.tvSearchProvider = tvSearchProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller is responsible for adding getRoot to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search_provider, parent, false);
    // Needs a non-null parent when true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchProviderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null result jumps past the return to the exception code, carrying the id of that
    // lookup.
    missingId: {
      id = R.id.cv_search_provider;
      ConstraintLayout cvSearchProvider = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchProvider == null) {
        break missingId;
      }

      id = R.id.et_provider;
      TextInputEditText etProvider = ViewBindings.findChildViewById(rootView, id);
      if (etProvider == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // If the toolbar's own bind throws, the remaining ids after layout_toolbar are never looked
      // up.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_provider;
      RecyclerView rvProvider = ViewBindings.findChildViewById(rootView, id);
      if (rvProvider == null) {
        break missingId;
      }

      id = R.id.til_provider;
      TextInputLayout tilProvider = ViewBindings.findChildViewById(rootView, id);
      if (tilProvider == null) {
        break missingId;
      }

      id = R.id.tv_empty_provider;
      TextView tvEmptyProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyProvider == null) {
        break missingId;
      }

      id = R.id.tv_search_provider;
      TextView tvSearchProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchProvider == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException even after
      // every lookup succeeded.
      return new FragmentSearchProviderBinding((ConstraintLayout) rootView, cvSearchProvider,
          etProvider, ivClear, binding_layoutToolbar, rvProvider, tilProvider, tvEmptyProvider,
          tvSearchProvider);
    }
    // For example, with et_provider missing, id is R.id.et_provider when the loop breaks, so the
    // message names it and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
