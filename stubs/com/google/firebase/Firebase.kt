package com.google.firebase

/** Stand-in for the Firebase KTX entry object, read once to load it. */
object Firebase
