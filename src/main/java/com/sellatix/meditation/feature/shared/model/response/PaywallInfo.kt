/*
 * Holds nullable title, subtitle and description text, each defaulting to null.
 */
package com.sellatix.meditation.feature.shared.model.response

data class PaywallInfo(
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null
)
