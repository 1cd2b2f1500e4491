package com.sellatix.meditation.feature.landing.toolsandjournal

/** A BasejFragment that shows the Up arrow and its title while started. */
interface HasBackButton
