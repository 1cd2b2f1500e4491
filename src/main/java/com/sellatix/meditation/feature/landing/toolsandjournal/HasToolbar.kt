package com.sellatix.meditation.feature.landing.toolsandjournal

import androidx.appcompat.widget.Toolbar

/** A BasejFragment that owns a toolbar; it becomes the activity's action bar on start. */
interface HasToolbar {
    val toolbar: Toolbar?
}
