/*
 * Binds the item_loading layout, whose only tracked view is its root ConstraintLayout. inflate
 * creates the view and calls bind, which needs no child lookups and so cannot fail on a missing
 * id.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivia.speedtest.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecyclerLoader;

  private ItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecyclerLoader) {
    this.rootView = rootView;
    this.clRecyclerLoader = clRecyclerLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so this explicit check is what rejects a null
    // argument, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and clRecyclerLoader are the same object. A root of another type throws
    // ClassCastException here.
    ConstraintLayout clRecyclerLoader = (ConstraintLayout) rootView;

    return new ItemLoadingBinding((ConstraintLayout) rootView, clRecyclerLoader);
  }
}
