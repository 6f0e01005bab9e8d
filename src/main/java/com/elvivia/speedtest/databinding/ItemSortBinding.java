/*
 * Holds typed references to the ConstraintLayout root of R.layout.item_sort and three of its
 * descendants. Both inflate methods end in bind, which looks each child up once and throws if any
 * is absent, so every public field is final and non-null once an instance exists.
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

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvSortItemName;

  @NonNull
  public final View viewSortItem;

  private ItemSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvSortItemName, @NonNull View viewSortItem) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvSortItemName = tvSortItemName;
    this.viewSortItem = viewSortItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind needs. The root
    // is then added by hand, so passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the first absent view,
    // and the exception below names that view.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_sort_item_name;
      TextView tvSortItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortItemName == null) {
        break missingId;
      }

      id = R.id.view_sort_item;
      View viewSortItem = ViewBindings.findChildViewById(rootView, id);
      if (viewSortItem == null) {
        break missingId;
      }

      // Throws ClassCastException, not the exception below, if the root is not a ConstraintLayout.
      return new ItemSortBinding((ConstraintLayout) rootView, ivCheck, tvSortItemName,
          viewSortItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
