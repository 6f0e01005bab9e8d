/*
 * Binds the item_answer layout, which holds a CheckBox and a TextView, to typed fields. inflate
 * builds the view tree and passes its root to bind. bind finds the check box and the label by id
 * and throws if either is missing. The root itself is exposed twice, as rootView and as
 * clAnswerItem.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAnswer;

  @NonNull
  public final ConstraintLayout clAnswerItem;

  @NonNull
  public final TextView tvAnswerName;

  private ItemAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAnswer,
      @NonNull ConstraintLayout clAnswerItem, @NonNull TextView tvAnswerName) {
    this.rootView = rootView;
    this.cbAnswer = cbAnswer;
    this.clAnswerItem = clAnswerItem;
    this.tvAnswerName = tvAnswerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, otherwise the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cb_answer;
      CheckBox cbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbAnswer == null) {
        break missingId;
      }

      // clAnswerItem is the root layout itself rather than a child, so it needs no lookup and no
      // null check; getRoot() and clAnswerItem return the same object.
      ConstraintLayout clAnswerItem = (ConstraintLayout) rootView;

      id = R.id.tv_answer_name;
      TextView tvAnswerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerName == null) {
        break missingId;
      }

      return new ItemAnswerBinding((ConstraintLayout) rootView, cbAnswer, clAnswerItem,
          tvAnswerName);
    }
    // Reached only after a break. id then holds cb_answer or tv_answer_name, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
