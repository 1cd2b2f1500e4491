/*
 * Holds two nullable, mutable strings, status and mesage, both defaulting to null.
 */
package com.sellatix.meditation.feature.shared.model.response.deleteaccount

data class DeleteAccountResponse(var status: String? = null, var mesage: String? = null)
