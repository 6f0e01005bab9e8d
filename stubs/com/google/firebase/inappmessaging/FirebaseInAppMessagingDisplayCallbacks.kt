// Stand-in for Firebase In-App Messaging's display callbacks: not the real library; keeps only the
// error-reason enum this app reads (by name).
package com.google.firebase.inappmessaging

interface FirebaseInAppMessagingDisplayCallbacks {
    enum class InAppMessagingErrorReason {
        UNSPECIFIED_RENDER_ERROR,
        /**
         * The library's enum also has IMAGE_DISPLAY_ERROR and IMAGE_UNSUPPORTED_FORMAT.
         */
        IMAGE_FETCH_ERROR,
    }
}
