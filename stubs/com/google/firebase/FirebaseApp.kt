package com.google.firebase

import android.content.Context

/** Stand-in for the Firebase app entry: there is no Firebase project to initialise here, so no app is made. */
class FirebaseApp private constructor() {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = null
    }
}
