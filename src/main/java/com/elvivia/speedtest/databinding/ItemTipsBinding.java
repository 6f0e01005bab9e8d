/*
 * Binds the ConstraintLayout root of R.layout.item_tips to one ImageView and two TextViews.
 * Callers get an instance only through inflate or bind. bind checks the children one by one and
 * throws a NullPointerException naming the first absent ID, so the public final fields are always
 * non-null on a returned object.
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

public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTipImage;

  @NonNull
  public final TextView tvTipDescription;

  @NonNull
  public final TextView tvTipTitle;

  private ItemTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTipImage,
      @NonNull TextView tvTipDescription, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.ivTipImage = ivTipImage;
    this.tvTipDescription = tvTipDescription;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_ attributes without matching layout params until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root that bind expects; with
    // attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup. A break out of the block leaves it on the first view
    // not found, checked as iv_tip_image, tv_tip_description, tv_tip_title.
    missingId: {
      id = R.id.iv_tip_image;
      ImageView ivTipImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTipImage == null) {
        break missingId;
      }

      id = R.id.tv_tip_description;
      TextView tvTipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDescription == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of reaching
      // the exception below.
      return new ItemTipsBinding((ConstraintLayout) rootView, ivTipImage, tvTipDescription,
          tvTipTitle);
    }
    // Example: if tv_tip_title alone is absent, the first two lookups succeed, id ends on
    // R.id.tv_tip_title, and the message ends in id/tv_tip_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
