/*
 * Binds the network details layout, which combines three nested main-section cards with a server
 * location icon, title and details, and a Lottie animation view. bind resolves seven children in a
 * fixed order and binds each card through LayoutMainSectionBinding as soon as it is found. It
 * builds the object only when all seven are present. inflate inflates the layout and reaches the
 * same bind, so both entry points yield the same all-non-null fields or the same exception.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elvivia.speedtest.R;

/**
 * A view binding class for the layout R.layout.layout_network_details
 */
public final class LayoutNetworkDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three card fields hold nested bindings rather than views; their own roots and children
     * are reached through them, for example cvDevice.tvSectionTitle.
     */
    @NonNull
    public final LayoutMainSectionBinding cvDevice;

    @NonNull
    public final LayoutMainSectionBinding cvIpAddress;

    @NonNull
    public final LayoutMainSectionBinding cvProvider;

    @NonNull
    public final ImageView ivServerLocationIcon;

    /**
     * Typed as LottieAnimationView from the Lottie library, so the view found under
     * lottie_line_loader must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LottieAnimationView lottieLineLoader;

    @NonNull
    public final TextView tvServerLocationDetails;

    @NonNull
    public final TextView tvServerLocationTitle;

    /**
     * Eight arguments in the same order as the fields; bind is the only caller, passing the root
     * cast to ConstraintLayout.
     */
    private LayoutNetworkDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutMainSectionBinding cvDevice,
            @NonNull LayoutMainSectionBinding cvIpAddress,
            @NonNull LayoutMainSectionBinding cvProvider,
            @NonNull ImageView ivServerLocationIcon,
            @NonNull LottieAnimationView lottieLineLoader,
            @NonNull TextView tvServerLocationDetails,
            @NonNull TextView tvServerLocationTitle) {
        this.rootView = rootView;
        this.cvDevice = cvDevice;
        this.cvIpAddress = cvIpAddress;
        this.cvProvider = cvProvider;
        this.ivServerLocationIcon = ivServerLocationIcon;
        this.lottieLineLoader = lottieLineLoader;
        this.tvServerLocationDetails = tvServerLocationDetails;
        this.tvServerLocationTitle = tvServerLocationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent because addView is called on it; with false,
     * the parent, if any, only supplies layout params.
     */
    @NonNull
    public static LayoutNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_network_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNetworkDetailsBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // Lookup order decides which id is reported when several are missing: the cards first,
        // then the icon, animation, details and title.
        missingId: {
            id = R.id.cv_device;
            View cvDevice = ViewBindings.findChildViewById(rootView, id);
            if (cvDevice == null) {
                break missingId;
            }
            // A failure inside the nested bind throws from LayoutMainSectionBinding with that
            // layout's id, such as iv_section_icon, instead of reaching the throw below.
            LayoutMainSectionBinding binding_cvDevice = LayoutMainSectionBinding.bind(cvDevice);

            id = R.id.cv_ip_address;
            View cvIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (cvIpAddress == null) {
                break missingId;
            }
            LayoutMainSectionBinding binding_cvIpAddress = LayoutMainSectionBinding.bind(cvIpAddress);

            id = R.id.cv_provider;
            View cvProvider = ViewBindings.findChildViewById(rootView, id);
            if (cvProvider == null) {
                break missingId;
            }
            LayoutMainSectionBinding binding_cvProvider = LayoutMainSectionBinding.bind(cvProvider);

            id = R.id.iv_server_location_icon;
            ImageView ivServerLocationIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivServerLocationIcon == null) {
                break missingId;
            }

            id = R.id.lottie_line_loader;
            LottieAnimationView lottieLineLoader = ViewBindings.findChildViewById(rootView, id);
            if (lottieLineLoader == null) {
                break missingId;
            }

            id = R.id.tv_server_location_details;
            TextView tvServerLocationDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvServerLocationDetails == null) {
                break missingId;
            }

            id = R.id.tv_server_location_title;
            TextView tvServerLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServerLocationTitle == null) {
                break missingId;
            }

            return new LayoutNetworkDetailsBinding((ConstraintLayout) rootView, binding_cvDevice,
                    binding_cvIpAddress, binding_cvProvider, ivServerLocationIcon, lottieLineLoader,
                    tvServerLocationDetails, tvServerLocationTitle);
        }
        // Example: if only lottie_line_loader is absent, the four earlier lookups succeed, id is
        // left at R.id.lottie_line_loader, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
