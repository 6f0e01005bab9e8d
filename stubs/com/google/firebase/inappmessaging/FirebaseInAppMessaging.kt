// Stand-in for Firebase In-App Messaging: not the real library; keeps only the members this app calls.
// It shows no messages: it keeps the listeners and the names of triggered events for tests to read.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {

    val impressionListeners = mutableListOf<FirebaseInAppMessagingImpressionListener>()
    val clickListeners = mutableListOf<FirebaseInAppMessagingClickListener>()
    val dismissListeners = mutableListOf<FirebaseInAppMessagingDismissListener>()
    val displayErrorListeners = mutableListOf<FirebaseInAppMessagingDisplayErrorListener>()
    val triggeredEvents = mutableListOf<String>()

    fun addImpressionListener(listener: FirebaseInAppMessagingImpressionListener) {
        impressionListeners.add(listener)
    }

    fun addClickListener(listener: FirebaseInAppMessagingClickListener) {
        clickListeners.add(listener)
    }

    fun addDismissListener(listener: FirebaseInAppMessagingDismissListener) {
        dismissListeners.add(listener)
    }

    fun addDisplayErrorListener(listener: FirebaseInAppMessagingDisplayErrorListener) {
        displayErrorListeners.add(listener)
    }

    fun triggerEvent(eventName: String) {
        triggeredEvents.add(eventName)
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = instance
    }
}
