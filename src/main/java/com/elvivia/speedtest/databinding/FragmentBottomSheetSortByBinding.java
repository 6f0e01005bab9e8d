/*
 * Binds the fragment_bottom_sheet_sort_by layout. inflate builds the tree from the resource, and
 * bind collects the ImageView iv_back, the RecyclerView rv_sort_list and two TextViews from under
 * the ConstraintLayout root. The root itself fills clSortByDialog as well as the private field
 * behind getRoot. Lookups run in field order, and the first missing id stops bind with a
 * NullPointerException naming it, so a returned binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class FragmentBottomSheetSortByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSortByDialog;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSortList;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSortTitle;

  private FragmentBottomSheetSortByBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSortByDialog, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSortList, @NonNull TextView tvReset, @NonNull TextView tvSortTitle) {
    this.rootView = rootView;
    this.clSortByDialog = clSortByDialog;
    this.ivBack = ivBack;
    this.rvSortList = rvSortList;
    this.tvReset = tvReset;
    this.tvSortTitle = tvSortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSortByBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a miss reports which one is absent.
    int id;
    missingId: {
      // Done before any id is set, so a root of another type fails here with a ClassCastException
      // before any lookup; leaving id unassigned is legal because every break follows an
      // assignment.
      ConstraintLayout clSortByDialog = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_sort_list;
      RecyclerView rvSortList = ViewBindings.findChildViewById(rootView, id);
      if (rvSortList == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sort_title;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      return new FragmentBottomSheetSortByBinding((ConstraintLayout) rootView, clSortByDialog,
          ivBack, rvSortList, tvReset, tvSortTitle);
    }
    // With only rv_sort_list absent, iv_back passes, id is left at rv_sort_list's id and the
    // message names it; tv_reset and tv_sort_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
