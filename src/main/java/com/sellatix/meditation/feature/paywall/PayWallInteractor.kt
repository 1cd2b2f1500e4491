/*
 * Verifies a purchase receipt through a new PayWallRepository on each call. The argument order
 * flips from (receipt, token) here to (token, receipt) in the repository.
 */
package com.sellatix.meditation.feature.paywall

import com.sellatix.meditation.feature.shared.model.request.Receipt
import com.sellatix.meditation.feature.shared.repository.PayWallRepository
import io.reactivex.Single

class PayWallInteractor {
    fun verifyReciept(receipt: Receipt, token: String): Single<String> = PayWallRepository().verifyReceipt(token, receipt)
}
