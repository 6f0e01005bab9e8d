/*
 * Gives typed, non-null access to the verify-email layout's eighteen child views behind a
 * ConstraintLayout root, so callers avoid repeated id lookups. Both inflate overloads build the
 * view tree from the layout resource and pass it to bind. bind finds each child by id, wraps the
 * included error and toolbar sections in their own bindings, and passes everything to the private
 * constructor. If any child is absent, bind stops at the first missing id and throws with that
 * id's resource name rather than returning a partly filled object.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvivia.speedtest.R;

/**
 * Every field is final and set once in the constructor; callers read the public fields directly,
 * and there is no way to rebind an instance to another tree.
 */
public final class FragmentVerifyEmailBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVerify;

  /**
   * Holds a binding for an included section rather than a plain View; it is built from the view
   * found under cv_error_email, and the section's own children are reached through it.
   */
  @NonNull
  public final LayoutErrorSectionBinding cvErrorEmail;

  @NonNull
  public final LayoutErrorSectionBinding cvErrorFirstName;

  @NonNull
  public final ConstraintLayout cvVerifyEmail;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final ImageView ivVerify;

  /**
   * Also a nested binding, built from the view found under layout_toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvVerifyEmail;

  /**
   * Private so that instances come only from bind, directly or through inflate, which passes an
   * argument here only after its lookup returned non-null.
   */
  private FragmentVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVerify, @NonNull LayoutErrorSectionBinding cvErrorEmail,
      @NonNull LayoutErrorSectionBinding cvErrorFirstName,
      @NonNull ConstraintLayout cvVerifyEmail, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull ImageView ivVerify, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName, @NonNull TextView tvEmail,
      @NonNull TextView tvFirstName, @NonNull TextView tvLastName,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvVerify,
      @NonNull TextView tvVerifyEmail) {
    this.rootView = rootView;
    this.clVerify = clVerify;
    this.cvErrorEmail = cvErrorEmail;
    this.cvErrorFirstName = cvErrorFirstName;
    this.cvVerifyEmail = cvVerifyEmail;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivVerify = ivVerify;
    this.layoutToolbar = layoutToolbar;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvVerify = tvVerify;
    this.tvVerifyEmail = tvVerifyEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root rather than the
    // parent; the parent, if given, still supplies layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the
      // one-argument overload never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block is the single failure exit: each lookup sets id first, so a null result
    // breaks out with id still naming the absent view. For example, if et_email is missing, id
    // equals R.id.et_email and the later lookups never run.
    missingId: {
      id = R.id.cl_verify;
      // findChildViewById searches beneath rootView, not rootView itself, and the assignment casts
      // the result, so a view of a different type under this id fails with ClassCastException
      // instead of a null.
      ConstraintLayout clVerify = ViewBindings.findChildViewById(rootView, id);
      if (clVerify == null) {
        break missingId;
      }

      id = R.id.cv_error_email;
      View cvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorEmail == null) {
        break missingId;
      }
      // The included section is bound right away, so a view missing inside it throws from that
      // nested bind before the remaining ids here are checked.
      LayoutErrorSectionBinding binding_cvErrorEmail = LayoutErrorSectionBinding.bind(cvErrorEmail);

      id = R.id.cv_error_first_name;
      View cvErrorFirstName = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorFirstName == null) {
        break missingId;
      }
      LayoutErrorSectionBinding binding_cvErrorFirstName = LayoutErrorSectionBinding.bind(cvErrorFirstName);

      id = R.id.cv_verify_email;
      ConstraintLayout cvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvVerifyEmail == null) {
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

      id = R.id.iv_verify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // As with the error sections, a view missing inside the toolbar throws from its own bind at
      // this point.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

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

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify_email;
      TextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. Argument order must match the
      // constructor, since several share a type (three TextInputEditText, six TextView), so a swap
      // would compile but bind the wrong views.
      return new FragmentVerifyEmailBinding((ConstraintLayout) rootView, clVerify,
          binding_cvErrorEmail, binding_cvErrorFirstName, cvVerifyEmail, etEmail, etFirstName,
          etLastName, ivVerify, binding_layoutToolbar, tilEmail, tilFirstName, tilLastName, tvEmail,
          tvFirstName, tvLastName, tvPrivacyPolicy, tvVerify, tvVerifyEmail);
    }
    // Turns the numeric id of the first missing view back into its resource name, in the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
