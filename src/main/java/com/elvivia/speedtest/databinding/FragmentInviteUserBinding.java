/*
 * Binds the fragment_invite_user layout, which holds a banner, a row of share icons, a copy icon,
 * title and share texts, and the toolbar include. Each of these is held in a final field after a
 * single lookup pass. Both inflate overloads route the new tree through bind. bind checks fourteen
 * ids in the same order as the fields and stops at the first missing one with a
 * NullPointerException carrying its resource name, so a returned instance has every lookup
 * satisfied.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class FragmentInviteUserBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInviteUser;

  @NonNull
  public final ImageView ivCopyIcon;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final ImageView ivFacebookIcon;

  @NonNull
  public final ImageView ivInviteBanner;

  @NonNull
  public final ImageView ivLinkedinIcon;

  @NonNull
  public final ImageView ivOthersIcon;

  @NonNull
  public final ImageView ivSmsIcon;

  @NonNull
  public final ImageView ivWhatsappIcon;

  /**
   * Found by id like the other icons; this binding sets no listener or image on it.
   */
  @NonNull
  public final ImageView ivXIcon;

  /**
   * Nested toolbar binding. The other fragment layouts here use the same layout_toolbar id and
   * LayoutToolbarBinding type.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvInviteUserTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind. Most parameters are ImageView, so
   * swapping two would still compile but attach the wrong view to a field.
   */
  private FragmentInviteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInviteUser, @NonNull ImageView ivCopyIcon,
      @NonNull ImageView ivEmailIcon, @NonNull ImageView ivFacebookIcon,
      @NonNull ImageView ivInviteBanner, @NonNull ImageView ivLinkedinIcon,
      @NonNull ImageView ivOthersIcon, @NonNull ImageView ivSmsIcon,
      @NonNull ImageView ivWhatsappIcon, @NonNull ImageView ivXIcon,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull TextView tvInviteUserTitle,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clInviteUser = clInviteUser;
    this.ivCopyIcon = ivCopyIcon;
    this.ivEmailIcon = ivEmailIcon;
    this.ivFacebookIcon = ivFacebookIcon;
    this.ivInviteBanner = ivInviteBanner;
    this.ivLinkedinIcon = ivLinkedinIcon;
    this.ivOthersIcon = ivOthersIcon;
    this.ivSmsIcon = ivSmsIcon;
    this.ivWhatsappIcon = ivWhatsappIcon;
    this.ivXIcon = ivXIcon;
    this.layoutToolbar = layoutToolbar;
    this.tvInviteUserTitle = tvInviteUserTitle;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the returned view is the layout's root, which bind later
    // casts to ConstraintLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_sms_icon is absent, the seven lookups before it succeed, the break leaves id at
    // R.id.iv_sms_icon, and no binding is created.
    missingId: {
      id = R.id.cl_invite_user;
      ConstraintLayout clInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (clInviteUser == null) {
        break missingId;
      }

      id = R.id.iv_copy_icon;
      ImageView ivCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyIcon == null) {
        break missingId;
      }

      id = R.id.iv_email_icon;
      ImageView ivEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.iv_facebook_icon;
      ImageView ivFacebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookIcon == null) {
        break missingId;
      }

      id = R.id.iv_invite_banner;
      ImageView ivInviteBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBanner == null) {
        break missingId;
      }

      id = R.id.iv_linkedin_icon;
      ImageView ivLinkedinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedinIcon == null) {
        break missingId;
      }

      id = R.id.iv_others_icon;
      ImageView ivOthersIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOthersIcon == null) {
        break missingId;
      }

      id = R.id.iv_sms_icon;
      ImageView ivSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsIcon == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp_icon;
      ImageView ivWhatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappIcon == null) {
        break missingId;
      }

      id = R.id.iv_x_icon;
      ImageView ivXIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivXIcon == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Only the toolbar's root id is checked here; its inner views are handled by
      // LayoutToolbarBinding.bind.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tv_invite_user_title;
      TextView tvInviteUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ConstraintLayout.
      return new FragmentInviteUserBinding((ConstraintLayout) rootView, clInviteUser, ivCopyIcon,
          ivEmailIcon, ivFacebookIcon, ivInviteBanner, ivLinkedinIcon, ivOthersIcon, ivSmsIcon,
          ivWhatsappIcon, ivXIcon, binding_layoutToolbar, tvInviteUserTitle, tvShare, tvTitle);
    }
    // Converts the failing id into its resource name, so the exception message is readable instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
