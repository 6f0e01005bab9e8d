/*
 * Binds the fragment_app_content layout, a ScrollView root holding an included toolbar and the
 * tv_help_content text view. bind finds the toolbar's root by layout_toolbar and wraps it with
 * LayoutToolbarBinding.bind, so its own views are resolved as a nested binding. It then finds the
 * text view. A missing id ends bind with a NullPointerException naming it.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class FragmentAppContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvHelpContent;

  private FragmentAppContentBinding(@NonNull ScrollView rootView,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull TextView tvHelpContent) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.tvHelpContent = tvHelpContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the ScrollView root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppContentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a miss reports which one is absent.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is built before tv_help_content is looked up, so an exception from
      // LayoutToolbarBinding.bind propagates before tv_help_content is checked.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tv_help_content;
      TextView tvHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpContent == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with a ClassCastException.
      return new FragmentAppContentBinding((ScrollView) rootView, binding_layoutToolbar,
          tvHelpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
