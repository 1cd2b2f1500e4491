package com.sellatix.meditation.utils.constants

object Constants {
    /** Page size of the paged lists. */
    const val limit = 10

    /** Number of offline videos last stored. */
    var offlineVideo = 0

    /** The app's client credentials and grant for the password log-in (OAuth token endpoint). */
    const val clientId = "2"
    const val clientSecret = "unplug-android"
    const val grantType = "password"
}
