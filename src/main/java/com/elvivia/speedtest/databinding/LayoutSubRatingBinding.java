/*
 * Binds the layout_sub_rating layout and exposes its root twice: once through getRoot and once as
 * clProviderType, because bind takes that field from the root itself. Under that root, bind looks
 * up a VectorRatingBar and a rating TextView. It throws an exception naming the first id that is
 * missing.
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
import com.elvivia.speedtest.util.VectorRatingBar;

public final class LayoutSubRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root and does not search children for it.
   */
  @NonNull
  public final ConstraintLayout clProviderType;

  @NonNull
  public final VectorRatingBar rbRating;

  @NonNull
  public final TextView tvRating;

  private LayoutSubRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProviderType, @NonNull VectorRatingBar rbRating,
      @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.clProviderType = clProviderType;
    this.rbRating = rbRating;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sub_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root with no lookup, so id is not set here and this step cannot trigger the
      // break; the cast also runs first, so a root of another type throws ClassCastException
      // before any child is searched.
      ConstraintLayout clProviderType = (ConstraintLayout) rootView;

      // If rb_rating is missing, id holds R.id.rb_rating when the break runs, and that name ends
      // up in the exception.
      id = R.id.rb_rating;
      VectorRatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Both lookups succeeded, and the root is passed as both rootView and clProviderType.
      return new LayoutSubRatingBinding((ConstraintLayout) rootView, clProviderType, rbRating,
          tvRating);
    }
    // getResourceName gives the readable package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
