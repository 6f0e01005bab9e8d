/*
 * Binds the email-sharing screen's layout to typed view references so callers reach its views
 * through fields instead of looking them up by ID. Either inflate overload loads the layout and
 * hands its root to bind, which finds each required view under that root and then builds one
 * instance through the private constructor. For the three included sub-layouts, the found view is
 * wrapped in that layout's own binding class, so their children are reached through nested
 * bindings. Any required view that is absent makes bind throw, so no instance ever holds a missing
 * view.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvivia.speedtest.R;

public final class FragmentShareByEmailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is the same
   * view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSendCopy;

  @NonNull
  public final ConstraintLayout clBackToResults;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final ConstraintLayout clShareByEmail;

  @NonNull
  public final ConstraintLayout clVerification;

  /**
   * Holds a nested binding rather than a view: bind found the view with ID cv_error_from_email and
   * passed it to LayoutErrorSectionBinding.bind, so that section's children are reached through
   * this field.
   */
  @NonNull
  public final LayoutErrorSectionBinding cvErrorFromEmail;

  @NonNull
  public final LayoutErrorSectionBinding cvErrorToEmail;

  @NonNull
  public final TextInputEditText etFromEmail;

  @NonNull
  public final TextInputEditText etToEmail;

  @NonNull
  public final ImageView ivSend;

  /**
   * Nested binding for the included toolbar, built from the view with ID layout_toolbar in the
   * same way as the error sections.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LottieAnimationView lottieViewVerification;

  @NonNull
  public final TextInputLayout tilFromEmail;

  @NonNull
  public final TextInputLayout tilToEmail;

  @NonNull
  public final TextView tvBackToResults;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFromEmail;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendCopy;

  @NonNull
  public final TextView tvShareByEmailDescription;

  @NonNull
  public final TextView tvShareByEmailTitle;

  @NonNull
  public final TextView tvToEmail;

  @NonNull
  public final TextView tvToEmailCounter;

  @NonNull
  public final TextView tvToEmailHelper;

  @NonNull
  public final TextView tvVerificationDescriptionPartOne;

  @NonNull
  public final TextView tvVerificationDescriptionPartTwo;

  @NonNull
  public final TextView tvVerificationTitle;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate; by then
   * every argument has been found and checked for null.
   */
  private FragmentShareByEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSendCopy, @NonNull ConstraintLayout clBackToResults,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clCancel,
      @NonNull ConstraintLayout clSend, @NonNull ConstraintLayout clShareByEmail,
      @NonNull ConstraintLayout clVerification, @NonNull LayoutErrorSectionBinding cvErrorFromEmail,
      @NonNull LayoutErrorSectionBinding cvErrorToEmail, @NonNull TextInputEditText etFromEmail,
      @NonNull TextInputEditText etToEmail, @NonNull ImageView ivSend,
      @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull LottieAnimationView lottieViewVerification, @NonNull TextInputLayout tilFromEmail,
      @NonNull TextInputLayout tilToEmail, @NonNull TextView tvBackToResults,
      @NonNull TextView tvCancel, @NonNull TextView tvFromEmail, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvSend, @NonNull TextView tvSendCopy,
      @NonNull TextView tvShareByEmailDescription, @NonNull TextView tvShareByEmailTitle,
      @NonNull TextView tvToEmail, @NonNull TextView tvToEmailCounter,
      @NonNull TextView tvToEmailHelper, @NonNull TextView tvVerificationDescriptionPartOne,
      @NonNull TextView tvVerificationDescriptionPartTwo, @NonNull TextView tvVerificationTitle) {
    this.rootView = rootView;
    this.cbSendCopy = cbSendCopy;
    this.clBackToResults = clBackToResults;
    this.clBottomView = clBottomView;
    this.clCancel = clCancel;
    this.clSend = clSend;
    this.clShareByEmail = clShareByEmail;
    this.clVerification = clVerification;
    this.cvErrorFromEmail = cvErrorFromEmail;
    this.cvErrorToEmail = cvErrorToEmail;
    this.etFromEmail = etFromEmail;
    this.etToEmail = etToEmail;
    this.ivSend = ivSend;
    this.layoutToolbar = layoutToolbar;
    this.lottieViewVerification = lottieViewVerification;
    this.tilFromEmail = tilFromEmail;
    this.tilToEmail = tilToEmail;
    this.tvBackToResults = tvBackToResults;
    this.tvCancel = tvCancel;
    this.tvFromEmail = tvFromEmail;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSend = tvSend;
    this.tvSendCopy = tvSendCopy;
    this.tvShareByEmailDescription = tvShareByEmailDescription;
    this.tvShareByEmailTitle = tvShareByEmailTitle;
    this.tvToEmail = tvToEmail;
    this.tvToEmailCounter = tvToEmailCounter;
    this.tvToEmailHelper = tvToEmailHelper;
    this.tvVerificationDescriptionPartOne = tvVerificationDescriptionPartOne;
    this.tvVerificationDescriptionPartTwo = tvVerificationDescriptionPartTwo;
    this.tvVerificationTitle = tvVerificationTitle;
  }

  /**
   * Narrows ViewBinding's getRoot return type to ConstraintLayout, so callers can use
   * constraint-layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentShareByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the parent is used only to produce layout params for the root; the root is
   * added to it only when attachToParent is true.
   */
  @NonNull
  public static FragmentShareByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated view, when it attaches; bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_share_by_email, parent, false);
    // Attaching by hand after inflation gives the same end result as attachToRoot=true while
    // keeping root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the NullPointerException thrown
    // by bind.
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere, such as a fragment's view, but the view must
   * be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentShareByEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, and the block stops at the first null, so only
      // one missing view is reported: if both iv_send and tv_send were absent, the error would
      // name iv_send.
      id = R.id.cb_send_copy;
      CheckBox cbSendCopy = ViewBindings.findChildViewById(rootView, id);
      if (cbSendCopy == null) {
        break missingId;
      }

      id = R.id.cl_back_to_results;
      ConstraintLayout clBackToResults = ViewBindings.findChildViewById(rootView, id);
      if (clBackToResults == null) {
        break missingId;
      }

      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_cancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_send;
      ConstraintLayout clSend = ViewBindings.findChildViewById(rootView, id);
      if (clSend == null) {
        break missingId;
      }

      id = R.id.cl_share_by_email;
      ConstraintLayout clShareByEmail = ViewBindings.findChildViewById(rootView, id);
      if (clShareByEmail == null) {
        break missingId;
      }

      id = R.id.cl_verification;
      ConstraintLayout clVerification = ViewBindings.findChildViewById(rootView, id);
      if (clVerification == null) {
        break missingId;
      }

      id = R.id.cv_error_from_email;
      // Looked up as a plain View because this ID belongs to an included layout; its typed
      // children come from the nested binding built on the next line.
      View cvErrorFromEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorFromEmail == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view; if
      // it throws, that error escapes before the rest of this screen is checked.
      LayoutErrorSectionBinding binding_cvErrorFromEmail = LayoutErrorSectionBinding.bind(cvErrorFromEmail);

      id = R.id.cv_error_to_email;
      View cvErrorToEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorToEmail == null) {
        break missingId;
      }
      LayoutErrorSectionBinding binding_cvErrorToEmail = LayoutErrorSectionBinding.bind(cvErrorToEmail);

      id = R.id.et_from_email;
      TextInputEditText etFromEmail = ViewBindings.findChildViewById(rootView, id);
      if (etFromEmail == null) {
        break missingId;
      }

      id = R.id.et_to_email;
      TextInputEditText etToEmail = ViewBindings.findChildViewById(rootView, id);
      if (etToEmail == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Same pattern as the error sections: the included toolbar root is found first, then wrapped
      // in LayoutToolbarBinding.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.lottie_view_verification;
      LottieAnimationView lottieViewVerification = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewVerification == null) {
        break missingId;
      }

      id = R.id.til_from_email;
      TextInputLayout tilFromEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilFromEmail == null) {
        break missingId;
      }

      id = R.id.til_to_email;
      TextInputLayout tilToEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilToEmail == null) {
        break missingId;
      }

      id = R.id.tv_back_to_results;
      TextView tvBackToResults = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToResults == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_from_email;
      TextView tvFromEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvFromEmail == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_copy;
      TextView tvSendCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCopy == null) {
        break missingId;
      }

      id = R.id.tv_share_by_email_description;
      TextView tvShareByEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShareByEmailDescription == null) {
        break missingId;
      }

      id = R.id.tv_share_by_email_title;
      TextView tvShareByEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareByEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_email;
      TextView tvToEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvToEmail == null) {
        break missingId;
      }

      id = R.id.tv_to_email_counter;
      TextView tvToEmailCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvToEmailCounter == null) {
        break missingId;
      }

      id = R.id.tv_to_email_helper;
      TextView tvToEmailHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvToEmailHelper == null) {
        break missingId;
      }

      id = R.id.tv_verification_description_part_one;
      TextView tvVerificationDescriptionPartOne = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationDescriptionPartOne == null) {
        break missingId;
      }

      id = R.id.tv_verification_description_part_two;
      TextView tvVerificationDescriptionPartTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationDescriptionPartTwo == null) {
        break missingId;
      }

      id = R.id.tv_verification_title;
      TextView tvVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationTitle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have succeeded; the cast of rootView to
      // ConstraintLayout is what enforces the layout's root type.
      return new FragmentShareByEmailBinding((ConstraintLayout) rootView, cbSendCopy,
          clBackToResults, clBottomView, clCancel, clSend, clShareByEmail, clVerification,
          binding_cvErrorFromEmail, binding_cvErrorToEmail, etFromEmail, etToEmail, ivSend,
          binding_layoutToolbar, lottieViewVerification, tilFromEmail, tilToEmail, tvBackToResults,
          tvCancel, tvFromEmail, tvPrivacyPolicy, tvSend, tvSendCopy, tvShareByEmailDescription,
          tvShareByEmailTitle, tvToEmail, tvToEmailCounter, tvToEmailHelper,
          tvVerificationDescriptionPartOne, tvVerificationDescriptionPartTwo, tvVerificationTitle);
    }
    // Turns the numeric ID left in id into its resource name, in the package:type/entry form, so
    // the message names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
