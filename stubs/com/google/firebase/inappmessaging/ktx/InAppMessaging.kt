// Stand-in for the firebase-inappmessaging ktx extension: not the real library; keeps only the
// member this app calls (`Firebase.inAppMessaging`, on firebase-common's real Firebase object).
package com.google.firebase.inappmessaging.ktx

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.ktx.Firebase

val Firebase.inAppMessaging: FirebaseInAppMessaging
    get() = FirebaseInAppMessaging.getInstance()
