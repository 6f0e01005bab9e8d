/*
 * Gives typed access to the views of the tag editing screen built from R.layout.fragment_tag,
 * whose outermost element must be a ConstraintLayout. Both inflate paths end in bind, which looks
 * up the eleven required children in a fixed order and wraps the included toolbar in its own
 * binding. It then either builds the instance or throws, naming the first id it could not find.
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

public final class FragmentTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDone;

  @NonNull
  public final ConstraintLayout clTagName;

  /**
   * Looked up separately from tilTagName, so the layout must give the text field and its
   * surrounding TextInputLayout their own ids.
   */
  @NonNull
  public final TextInputEditText etTagName;

  @NonNull
  public final ImageView ivDone;

  /**
   * Nested binding for the included toolbar; the layout_toolbar id is resolved the same way on the
   * other screens in this package.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextInputLayout tilTagName;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvEditHelpText;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final TextView tvTagsDescription;

  private FragmentTagBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDone,
      @NonNull ConstraintLayout clTagName, @NonNull TextInputEditText etTagName,
      @NonNull ImageView ivDone, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull TextInputLayout tilTagName, @NonNull TextView tvDone,
      @NonNull TextView tvEditHelpText, @NonNull TextView tvTagName,
      @NonNull TextView tvTagTitle, @NonNull TextView tvTagsDescription) {
    this.rootView = rootView;
    this.clDone = clDone;
    this.clTagName = clTagName;
    this.etTagName = etTagName;
    this.ivDone = ivDone;
    this.layoutToolbar = layoutToolbar;
    this.tilTagName = tilTagName;
    this.tvDone = tvDone;
    this.tvEditHelpText = tvEditHelpText;
    this.tvTagName = tvTagName;
    this.tvTagTitle = tvTagTitle;
    this.tvTagsDescription = tvTagsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, not the parent. Attaching
    // happens by hand on the next line and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_done;
      ConstraintLayout clDone = ViewBindings.findChildViewById(rootView, id);
      if (clDone == null) {
        break missingId;
      }

      id = R.id.cl_tag_name;
      ConstraintLayout clTagName = ViewBindings.findChildViewById(rootView, id);
      if (clTagName == null) {
        break missingId;
      }

      id = R.id.et_tag_name;
      // Typed as TextInputEditText, so the view with this id must be that class or a subclass. A
      // plain EditText would fail the unchecked cast with ClassCastException instead of yielding
      // null.
      TextInputEditText etTagName = ViewBindings.findChildViewById(rootView, id);
      if (etTagName == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Reached only with a non-null container, since the null check above breaks out first.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.til_tag_name;
      TextInputLayout tilTagName = ViewBindings.findChildViewById(rootView, id);
      if (tilTagName == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_edit_help_text;
      TextView tvEditHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHelpText == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_tags_description;
      TextView tvTagsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsDescription == null) {
        break missingId;
      }

      // The cast to ConstraintLayout matches getRoot's return type. Argument order follows the
      // constructor, where five TextViews sit side by side and a swap would still compile.
      return new FragmentTagBinding((ConstraintLayout) rootView, clDone, clTagName, etTagName,
          ivDone, binding_layoutToolbar, tilTagName, tvDone, tvEditHelpText, tvTagName, tvTagTitle,
          tvTagsDescription);
    }
    // Resolves the id stored at the failed step to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
