package com.sellatix.meditation.utils.constants

object Constants {
    /** Page size of the paged lists. */
    const val limit = 10

    /** Number of offline videos last stored. */
    var offlineVideo = 0
}
