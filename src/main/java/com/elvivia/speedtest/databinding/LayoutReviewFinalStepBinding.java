/*
 * Binds the layout_review_final_step layout to typed final fields. Both inflate methods inflate
 * the layout detached, optionally add it to a parent, and hand the root to bind. bind looks up
 * thirty-two IDs under the root in a fixed order. Five of the found containers are wrapped in
 * their own LayoutErrorSectionBinding, and the rest are stored as they are. The first lookup that
 * returns null stops the search and causes a NullPointerException naming that ID, so a binding
 * object only exists once every listed view was found. The private constructor sets the fields
 * once, so callers get instances only through inflate or bind.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvivia.speedtest.R;

public final class LayoutReviewFinalStepBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to ScrollView, so a
   * root of any other type makes that cast throw ClassCastException after all the lookups have
   * succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clPostReview;

  /**
   * This field and the four other cvError fields hold nested bindings made from the view found
   * under the matching cv_error ID, not the views themselves. Their children are reached through
   * these objects.
   */
  @NonNull
  public final LayoutErrorSectionBinding cvErrorAddress;

  @NonNull
  public final LayoutErrorSectionBinding cvErrorEmail;

  @NonNull
  public final LayoutErrorSectionBinding cvErrorFirstName;

  @NonNull
  public final LayoutErrorSectionBinding cvErrorLastName;

  @NonNull
  public final LayoutErrorSectionBinding cvErrorZipCode;

  /**
   * The seven TextInputEditText fields share suffixes with the TextInputLayout fields below, but
   * bind fetches each one by its own ID. Nothing in this class links an edit text to its layout.
   */
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etZipCode;

  @NonNull
  public final ImageView ivPostReview;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvPostReview;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvZipCode;

  /**
   * Called only from bind after every lookup succeeded, so each argument is already non-null. It
   * only stores references and does no checks of its own.
   */
  private LayoutReviewFinalStepBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clPostReview,
      @NonNull LayoutErrorSectionBinding cvErrorAddress,
      @NonNull LayoutErrorSectionBinding cvErrorEmail,
      @NonNull LayoutErrorSectionBinding cvErrorFirstName,
      @NonNull LayoutErrorSectionBinding cvErrorLastName,
      @NonNull LayoutErrorSectionBinding cvErrorZipCode, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etState, @NonNull TextInputEditText etZipCode,
      @NonNull ImageView ivPostReview, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilState, @NonNull TextInputLayout tilZipCode,
      @NonNull TextView tvAddress, @NonNull TextView tvCancel, @NonNull TextView tvCity,
      @NonNull TextView tvEmail, @NonNull TextView tvFirstName, @NonNull TextView tvLastName,
      @NonNull TextView tvPostReview, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvState,
      @NonNull TextView tvZipCode) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clPostReview = clPostReview;
    this.cvErrorAddress = cvErrorAddress;
    this.cvErrorEmail = cvErrorEmail;
    this.cvErrorFirstName = cvErrorFirstName;
    this.cvErrorLastName = cvErrorLastName;
    this.cvErrorZipCode = cvErrorZipCode;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etState = etState;
    this.etZipCode = etZipCode;
    this.ivPostReview = ivPostReview;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilState = tilState;
    this.tilZipCode = tilZipCode;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPostReview = tvPostReview;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvState = tvState;
    this.tvZipCode = tvZipCode;
  }

  /**
   * Returns the same ScrollView that was given to the constructor on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutReviewFinalStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewFinalStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root. The parent argument still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_review_final_step, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView is called on null
    // and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate, as long as every listed ID exists
   * beneath it. Each call builds a new binding object.
   */
  @NonNull
  public static LayoutReviewFinalStepBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block, and the later lookups are skipped. The
    // block otherwise ends in a return, so code after it runs only after a break. For example, if
    // et_city is absent, id still holds R.id.et_city at the break, et_email and the later IDs are
    // never tried, and the exception names et_city.
    missingId: {
      id = R.id.cl_cancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_post_review;
      ConstraintLayout clPostReview = ViewBindings.findChildViewById(rootView, id);
      if (clPostReview == null) {
        break missingId;
      }

      id = R.id.cv_error_address;
      View cvErrorAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorAddress == null) {
        break missingId;
      }
      // Passes the found container to LayoutErrorSectionBinding.bind and keeps only the resulting
      // binding. The container view itself is not stored in any field. The same pattern repeats
      // for the other four error sections.
      LayoutErrorSectionBinding binding_cvErrorAddress = LayoutErrorSectionBinding.bind(cvErrorAddress);

      id = R.id.cv_error_email;
      View cvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorEmail == null) {
        break missingId;
      }
      LayoutErrorSectionBinding binding_cvErrorEmail = LayoutErrorSectionBinding.bind(cvErrorEmail);

      id = R.id.cv_error_first_name;
      View cvErrorFirstName = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorFirstName == null) {
        break missingId;
      }
      LayoutErrorSectionBinding binding_cvErrorFirstName = LayoutErrorSectionBinding.bind(cvErrorFirstName);

      id = R.id.cv_error_last_name;
      View cvErrorLastName = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorLastName == null) {
        break missingId;
      }
      LayoutErrorSectionBinding binding_cvErrorLastName = LayoutErrorSectionBinding.bind(cvErrorLastName);

      id = R.id.cv_error_zip_code;
      View cvErrorZipCode = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorZipCode == null) {
        break missingId;
      }
      LayoutErrorSectionBinding binding_cvErrorZipCode = LayoutErrorSectionBinding.bind(cvErrorZipCode);

      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_state;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_zip_code;
      TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.iv_post_review;
      ImageView ivPostReview = ViewBindings.findChildViewById(rootView, id);
      if (ivPostReview == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_state;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.til_zip_code;
      TextInputLayout tilZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tilZipCode == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_post_review;
      TextView tvPostReview = ViewBindings.findChildViewById(rootView, id);
      if (tvPostReview == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_zip_code;
      TextView tvZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCode == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded. The arguments follow the constructor's
      // parameter order, so adding a view means adding a field, a constructor parameter and an
      // argument here, all in matching positions.
      return new LayoutReviewFinalStepBinding((ScrollView) rootView, clCancel, clPostReview,
          binding_cvErrorAddress, binding_cvErrorEmail, binding_cvErrorFirstName,
          binding_cvErrorLastName, binding_cvErrorZipCode, etAddress, etCity, etEmail, etFirstName,
          etLastName, etState, etZipCode, ivPostReview, tilAddress, tilCity, tilEmail, tilFirstName,
          tilLastName, tilState, tilZipCode, tvAddress, tvCancel, tvCity, tvEmail, tvFirstName,
          tvLastName, tvPostReview, tvPrivacyPolicy, tvState, tvZipCode);
    }
    // Reached only through a break, so id is the first ID that was not found. getResourceName
    // turns that number into the resource's full name for the message. The failure surfaces as an
    // unchecked NullPointerException, so callers of bind and inflate need no catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
