/*
 * Binds the warning section layout: a ConstraintLayout root with one text view, found by the id
 * tv_warning. Both inflate overloads pass their tree to bind, which throws NullPointerException
 * naming tv_warning when it is absent.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class LayoutWarningSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWarning;

  private LayoutWarningSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_warning_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds, so a wrong root type
      // fails with ClassCastException here.
      return new LayoutWarningSectionBinding((ConstraintLayout) rootView, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
