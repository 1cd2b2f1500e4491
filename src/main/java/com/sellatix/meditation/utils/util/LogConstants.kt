package com.sellatix.meditation.utils.util

object LogConstants {
    /** "true" while the video screen asks for a token, so a missing one does not force login. */
    var fromVideo: String? = null
}
