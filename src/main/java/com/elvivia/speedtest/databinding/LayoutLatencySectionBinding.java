/*
 * Wraps one latency section layout: a ConstraintLayout root with a title TextView, a details
 * TextView and an underline View. LayoutLatencyDetailsBinding calls bind on each of its three
 * section views, and inflate reaches the same bind after inflating the layout itself. The binding
 * is constructed only after all three children are found.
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
 * A view binding class for the layout R.layout.layout_latency_section
 */
public final class LayoutLatencySectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSectionDetails;

    @NonNull
    public final TextView tvSectionTitle;

    /**
     * Typed as plain View, so only View methods such as visibility or background are available
     * without a cast.
     */
    @NonNull
    public final View viewUnderline;

    private LayoutLatencySectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvSectionDetails, @NonNull TextView tvSectionTitle,
            @NonNull View viewUnderline) {
        this.rootView = rootView;
        this.tvSectionDetails = tvSectionDetails;
        this.tvSectionTitle = tvSectionTitle;
        this.viewUnderline = viewUnderline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLatencySectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so layout params come from parent, and attaches
     * afterwards only when asked; attachToParent true needs a non-null parent.
     */
    @NonNull
    public static LayoutLatencySectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_latency_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLatencySectionBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the throw with id set to the child that was missing.
        missingId: {
            id = R.id.tv_section_details;
            TextView tvSectionDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionDetails == null) {
                break missingId;
            }

            id = R.id.tv_section_title;
            TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionTitle == null) {
                break missingId;
            }

            id = R.id.view_underline;
            View viewUnderline = ViewBindings.findChildViewById(rootView, id);
            if (viewUnderline == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; a different root type
            // throws ClassCastException here even when all children exist.
            return new LayoutLatencySectionBinding((ConstraintLayout) rootView, tvSectionDetails,
                    tvSectionTitle, viewUnderline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
