/*
 * Binds the inflated latency-details layout to typed references: a ConstraintLayout root holding
 * three child sections, each wrapped in its own LayoutLatencySectionBinding. inflate inflates the
 * layout and hands it to bind, which finds the three children in a fixed order and binds each one.
 * The object is built only when all three are found, so every public field is non-null afterwards.
 */
package com.elvivia.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivia.speedtest.R;

/**
 * A view binding class for the layout R.layout.layout_latency_details
 */
public final class LayoutLatencyDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the root view, so a root that is not a
     * ConstraintLayout fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutLatencySectionBinding cvJitter;

    @NonNull
    public final LayoutLatencySectionBinding cvPacketLoss;

    @NonNull
    public final LayoutLatencySectionBinding cvPing;

    /**
     * Private so that instances come only from bind, which supplies arguments that were all found.
     */
    private LayoutLatencyDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutLatencySectionBinding cvJitter,
            @NonNull LayoutLatencySectionBinding cvPacketLoss,
            @NonNull LayoutLatencySectionBinding cvPing) {
        this.rootView = rootView;
        this.cvJitter = cvJitter;
        this.cvPacketLoss = cvPacketLoss;
        this.cvPing = cvPing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLatencyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent without attaching, so parent supplies layout params;
     * the root is then added here only when asked, and attachToParent true needs a non-null parent
     * because addView is called on it.
     */
    @NonNull
    public static LayoutLatencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_latency_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLatencyDetailsBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.cv_jitter;
            View cvJitter = ViewBindings.findChildViewById(rootView, id);
            if (cvJitter == null) {
                break missingId;
            }
            // Binding the nested section here means a view missing inside it throws from
            // LayoutLatencySectionBinding.bind before cv_packet_loss is checked.
            LayoutLatencySectionBinding binding_cvJitter = LayoutLatencySectionBinding.bind(cvJitter);

            id = R.id.cv_packet_loss;
            View cvPacketLoss = ViewBindings.findChildViewById(rootView, id);
            if (cvPacketLoss == null) {
                break missingId;
            }
            LayoutLatencySectionBinding binding_cvPacketLoss = LayoutLatencySectionBinding.bind(cvPacketLoss);

            id = R.id.cv_ping;
            View cvPing = ViewBindings.findChildViewById(rootView, id);
            if (cvPing == null) {
                break missingId;
            }
            LayoutLatencySectionBinding binding_cvPing = LayoutLatencySectionBinding.bind(cvPing);

            return new LayoutLatencyDetailsBinding((ConstraintLayout) rootView, binding_cvJitter,
                    binding_cvPacketLoss, binding_cvPing);
        }
        // id still holds the lookup that failed; for example, a missing cv_ping leaves
        // R.id.cv_ping, whose full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
