/*
 * Binds the item_answer_result layout, which pairs a label with a LinearProgressIndicator and a
 * percentage TextView. inflate creates the views and calls bind. bind takes the root as
 * clAnswerResultItem, then looks up the three children by id and throws with the resource name of
 * the first one that is absent. All fields are final and filled only after every lookup succeeds.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.elvivia.speedtest.R;

public final class ItemAnswerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnswerResultItem;

  @NonNull
  public final LinearProgressIndicator pbAnswerResult;

  @NonNull
  public final TextView tvAnswerName;

  @NonNull
  public final TextView tvPercentage;

  private ItemAnswerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnswerResultItem,
      @NonNull LinearProgressIndicator pbAnswerResult, @NonNull TextView tvAnswerName,
      @NonNull TextView tvPercentage) {
    this.rootView = rootView;
    this.clAnswerResultItem = clAnswerResultItem;
    this.pbAnswerResult = pbAnswerResult;
    this.tvAnswerName = tvAnswerName;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation. The root joins it through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root layout is itself clAnswerResultItem, so this cast happens before any id is
      // assigned. If rootView is not a ConstraintLayout, it throws ClassCastException here instead
      // of reaching the missing-id path.
      ConstraintLayout clAnswerResultItem = (ConstraintLayout) rootView;

      id = R.id.pb_answer_result;
      LinearProgressIndicator pbAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (pbAnswerResult == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      TextView tvAnswerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerName == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      return new ItemAnswerResultBinding((ConstraintLayout) rootView, clAnswerResultItem,
          pbAnswerResult, tvAnswerName, tvPercentage);
    }
    // id here is the last one assigned, which is the lookup that returned null. For example, it is
    // pb_answer_result when the indicator is absent, since the checks run in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
