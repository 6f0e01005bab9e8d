/*
 * Binds the fragment_bottom_sheet_dialog layout to typed fields for six child views: two
 * ConstraintLayouts, two ImageViews and two TextViews under a ConstraintLayout root. inflate
 * builds the tree from the resource. bind resolves the child ids in the order cl_cancel,
 * cl_primary, iv_cancel, iv_primary, tv_cancel, tv_primary, and stops with a NullPointerException
 * that names the first id it cannot find. The root is exposed both through getRoot and as the
 * public clDialog field.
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

public final class FragmentBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancel;

  /**
   * Same object as the private root; bind assigns the root itself rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ConstraintLayout clPrimary;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrimary;

  private FragmentBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clDialog,
      @NonNull ConstraintLayout clPrimary, @NonNull ImageView ivCancel,
      @NonNull ImageView ivPrimary, @NonNull TextView tvCancel, @NonNull TextView tvPrimary) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clDialog = clDialog;
    this.clPrimary = clPrimary;
    this.ivCancel = ivCancel;
    this.ivPrimary = ivPrimary;
    this.tvCancel = tvCancel;
    this.tvPrimary = tvPrimary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a miss reports which one is absent.
    int id;
    missingId: {
      id = R.id.cl_cancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      // No lookup here, because clDialog is the root; id still holds cl_cancel's id, and no
      // failure can be reported for clDialog.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      id = R.id.cl_primary;
      ConstraintLayout clPrimary = ViewBindings.findChildViewById(rootView, id);
      if (clPrimary == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_primary;
      ImageView ivPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimary == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      return new FragmentBottomSheetDialogBinding((ConstraintLayout) rootView, clCancel, clDialog,
          clPrimary, ivCancel, ivPrimary, tvCancel, tvPrimary);
    }
    // id holds the lookup that broke out; for example, if only tv_cancel is missing, the four
    // earlier lookups pass and the message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
