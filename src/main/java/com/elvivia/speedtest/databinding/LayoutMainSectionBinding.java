/*
 * Wraps the main section layout that LayoutNetworkDetailsBinding binds for its cvDevice,
 * cvIpAddress and cvProvider children: a ConstraintLayout root with an icon ImageView and title
 * and details TextViews. inflate inflates the layout and defers to bind, which finds the three
 * children in order and constructs the binding only when all are present.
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

import com.elvivia.speedtest.R;

/**
 * A view binding class for the layout R.layout.layout_main_section
 */
public final class LayoutMainSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSectionIcon;

    @NonNull
    public final TextView tvSectionDetails;

    @NonNull
    public final TextView tvSectionTitle;

    private LayoutMainSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSectionIcon, @NonNull TextView tvSectionDetails,
            @NonNull TextView tvSectionTitle) {
        this.rootView = rootView;
        this.ivSectionIcon = ivSectionIcon;
        this.tvSectionDetails = tvSectionDetails;
        this.tvSectionTitle = tvSectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached until
     * the caller adds it.
     */
    @NonNull
    public static LayoutMainSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below lets inflation use parent for layout params
        // while this method controls attachment.
        View root = inflater.inflate(R.layout.layout_main_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainSectionBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.iv_section_icon;
            // findChildViewById returns null rather than throwing, and this check turns that null
            // into the labeled break.
            ImageView ivSectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionIcon == null) {
                break missingId;
            }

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

            return new LayoutMainSectionBinding((ConstraintLayout) rootView, ivSectionIcon,
                    tvSectionDetails, tvSectionTitle);
        }
        // Reached only through a break; id names the first child not found, in the order icon,
        // details, title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
