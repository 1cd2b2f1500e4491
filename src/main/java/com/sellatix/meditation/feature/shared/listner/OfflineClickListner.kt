/*
 * Three per-position callbacks: view, download and delete clicks.
 */
package com.sellatix.meditation.feature.shared.listner

interface OfflineClickListner {
    fun viewClick(position: Int)
    fun downloadClick(position: Int)
    fun deleteClick(position: Int)
}
