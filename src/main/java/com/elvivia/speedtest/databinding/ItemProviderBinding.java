/*
 * Binds the item_provider layout, which exposes a single TextView under a ConstraintLayout root.
 * inflate builds the views and calls bind, which finds the text view by id or throws an exception
 * naming it.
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

public final class ItemProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProviderName;

  private ItemProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProviderName) {
    this.rootView = rootView;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attachment happens through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only required lookup. If it fails, id still holds tv_provider_name, and the
      // failure path reports that name.
      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after the lookup has succeeded.
      return new ItemProviderBinding((ConstraintLayout) rootView, tvProviderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
