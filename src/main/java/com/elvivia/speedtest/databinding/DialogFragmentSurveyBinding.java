/*
 * Binds the dialog_fragment_survey layout. inflate builds the view tree from the resource, and
 * bind finds the FrameLayout fl_container and the ImageView iv_close under the ConstraintLayout
 * root, returning a holder with all three. Lookups run in that order, and the first one that finds
 * nothing ends bind with a NullPointerException naming the missing id.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class DialogFragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  private DialogFragmentSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root is the result; attaching happens by hand below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSurveyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a miss reports which one is absent.
    int id;
    missingId: {
      id = R.id.fl_container;
      // Each result is checked before the next lookup, so a layout with neither view reports
      // fl_container, the first one tried.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type raises a
      // ClassCastException only in a layout that has both.
      return new DialogFragmentSurveyBinding((ConstraintLayout) rootView, flContainer, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
