/*
 * Binds the provider type layout, whose ConstraintLayout root is also exposed as clProviderType,
 * with a title TextView and three type TextViews for internet, mobile and TV. inflate inflates the
 * layout and passes it to bind. bind casts the root, looks up the four text views in order and
 * constructs the binding only when all are found.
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

/**
 * A view binding class for the layout R.layout.layout_provider_type
 */
public final class LayoutProviderTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public counterpart of the private rootView, giving callers the container without calling
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout clProviderType;

    @NonNull
    public final TextView tvServicesTypeTitle;

    @NonNull
    public final TextView tvTypeInternet;

    @NonNull
    public final TextView tvTypeMobile;

    @NonNull
    public final TextView tvTypeTv;

    private LayoutProviderTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clProviderType, @NonNull TextView tvServicesTypeTitle,
            @NonNull TextView tvTypeInternet, @NonNull TextView tvTypeMobile,
            @NonNull TextView tvTypeTv) {
        this.rootView = rootView;
        this.clProviderType = clProviderType;
        this.tvServicesTypeTitle = tvServicesTypeTitle;
        this.tvTypeInternet = tvTypeInternet;
        this.tvTypeMobile = tvTypeMobile;
        this.tvTypeTv = tvTypeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProviderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; when attachToParent is true the root is added with
     * addView, so a null parent then fails.
     */
    @NonNull
    public static LayoutProviderTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_provider_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProviderTypeBinding bind(@NonNull View rootView) {
        // The root view itself is the clProviderType container.
        ConstraintLayout clProviderType = (ConstraintLayout) rootView;

        // Look up each required child; the first missing one is reported by its id.
        int id;
        // A missing text view breaks out with id naming it; the cast above has already run, so a
        // non-ConstraintLayout root fails with ClassCastException before any lookup.
        missingId: {
            id = R.id.tv_services_type_title;
            TextView tvServicesTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServicesTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_type_internet;
            TextView tvTypeInternet = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeInternet == null) {
                break missingId;
            }

            id = R.id.tv_type_mobile;
            TextView tvTypeMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeMobile == null) {
                break missingId;
            }

            id = R.id.tv_type_tv;
            TextView tvTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeTv == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as clProviderType, so
            // getRoot and the public field always return one view.
            return new LayoutProviderTypeBinding((ConstraintLayout) rootView, clProviderType,
                    tvServicesTypeTitle, tvTypeInternet, tvTypeMobile, tvTypeTv);
        }
        // Example: if tv_type_mobile is absent, the title and internet lookups pass, id stays
        // R.id.tv_type_mobile, and tv_type_tv is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
