/*
 * Binds the ConstraintLayout root of R.layout.item_subrating to its two descendants, a
 * VectorRatingBar and a TextView. Both inflate methods route through bind, which either finds both
 * children or throws, so the final public fields are never null on a built instance.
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

public final class ItemSubratingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorRatingBar rbSubrating;

  @NonNull
  public final TextView tvSubrating;

  private ItemSubratingBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorRatingBar rbSubrating, @NonNull TextView tvSubrating) {
    this.rootView = rootView;
    this.rbSubrating = rbSubrating;
    this.tvSubrating = tvSubrating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubratingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes get no layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root rather than the parent;
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_subrating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubratingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so breaking out leaves it on the first absent view,
    // checked as rb_subrating, then tv_subrating.
    missingId: {
      id = R.id.rb_subrating;
      VectorRatingBar rbSubrating = ViewBindings.findChildViewById(rootView, id);
      if (rbSubrating == null) {
        break missingId;
      }

      id = R.id.tv_subrating;
      TextView tvSubrating = ViewBindings.findChildViewById(rootView, id);
      if (tvSubrating == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new ItemSubratingBinding((ConstraintLayout) rootView, rbSubrating, tvSubrating);
    }
    // Reached only via a break; for example, an absent tv_subrating gives a message ending in
    // id/tv_subrating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
