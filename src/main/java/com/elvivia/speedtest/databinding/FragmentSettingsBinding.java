/*
 * Wraps the fragment_settings layout in a binding with typed, non-null fields. The inflate
 * overloads produce the tree and delegate to bind, which checks seven ids in order. Three of those
 * ids are includes and get their own nested bindings: two ItemAppContentBinding instances and one
 * LayoutToolbarBinding. The first missing id ends the lookups and is reported in a
 * NullPointerException.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cvInviteUser and cvYourReviews share the ItemAppContentBinding type but wrap different include
   * views, told apart only by their ids.
   */
  @NonNull
  public final ItemAppContentBinding cvInviteUser;

  @NonNull
  public final ItemAppContentBinding cvYourReviews;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvAppContent;

  @NonNull
  public final TextView tvSettingsTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVid;

  /**
   * Private; instances exist only as the result of a complete, successful bind.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAppContentBinding cvInviteUser, @NonNull ItemAppContentBinding cvYourReviews,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull RecyclerView rvAppContent,
      @NonNull TextView tvSettingsTitle, @NonNull TextView tvVersion, @NonNull TextView tvVid) {
    this.rootView = rootView;
    this.cvInviteUser = cvInviteUser;
    this.cvYourReviews = cvYourReviews;
    this.layoutToolbar = layoutToolbar;
    this.rvAppContent = rvAppContent;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvVersion = tvVersion;
    this.tvVid = tvVid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent true with a null parent throws on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id set to the lookup that failed, which the code after the block turns into
    // the error message.
    missingId: {
      id = R.id.cv_invite_user;
      View cvInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (cvInviteUser == null) {
        break missingId;
      }
      // Each include gets its own binding object, so the views reached through cvInviteUser are
      // separate from those under cvYourReviews.
      ItemAppContentBinding binding_cvInviteUser = ItemAppContentBinding.bind(cvInviteUser);

      id = R.id.cv_your_reviews;
      View cvYourReviews = ViewBindings.findChildViewById(rootView, id);
      if (cvYourReviews == null) {
        break missingId;
      }
      ItemAppContentBinding binding_cvYourReviews = ItemAppContentBinding.bind(cvYourReviews);

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_app_content;
      RecyclerView rvAppContent = ViewBindings.findChildViewById(rootView, id);
      if (rvAppContent == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_vid;
      TextView tvVid = ViewBindings.findChildViewById(rootView, id);
      if (tvVid == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, binding_cvInviteUser,
          binding_cvYourReviews, binding_layoutToolbar, rvAppContent, tvSettingsTitle, tvVersion,
          tvVid);
    }
    // For example, if cv_your_reviews is absent, the invite-user include has already been bound,
    // id is R.id.cv_your_reviews, and the message ends in id/cv_your_reviews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
