/*
 * Wraps the dialog_custom_loader layout, whose RelativeLayout root is the only view it exposes;
 * inflate builds the tree from the resource and bind wraps it without looking up any children.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivia.speedtest.R;

public final class DialogCustomLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogCustomLoaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, then added to parent by
    // hand when asked; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_custom_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails this cast with a ClassCastException.
    return new DialogCustomLoaderBinding((RelativeLayout) rootView);
  }
}
