/*
 * Binds the fragment_permission_request layout, a ScrollView holding a continue button, a text
 * view and the toolbar include. inflate builds the tree and passes it to bind, which checks the
 * three ids in order and throws NullPointerException naming the first absent one.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

public final class FragmentPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvPermissionText;

  /**
   * Reached only from bind, after its three lookups succeed.
   */
  private FragmentPermissionRequestBinding(@NonNull ScrollView rootView,
      @NonNull Button btContinue, @NonNull LayoutToolbarBinding layoutToolbar,
      @NonNull TextView tvPermissionText) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.layoutToolbar = layoutToolbar;
    this.tvPermissionText = tvPermissionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the ScrollView root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If bt_continue is present but layout_toolbar is not, the break leaves id at
    // R.id.layout_toolbar and the message names that id.
    missingId: {
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tv_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ScrollView.
      return new FragmentPermissionRequestBinding((ScrollView) rootView, btContinue,
          binding_layoutToolbar, tvPermissionText);
    }
    // getResourceName gives the full name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
