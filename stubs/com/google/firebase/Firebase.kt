// Stand-in for Firebase's `com.google.firebase.Firebase` entry object (firebase-common).
// Why: Firebase talks to Google's servers; the app only uses this object as the receiver of the
// `Firebase.analytics` extension (com.google.firebase.analytics). No network, no FirebaseApp.
package com.google.firebase

object Firebase
