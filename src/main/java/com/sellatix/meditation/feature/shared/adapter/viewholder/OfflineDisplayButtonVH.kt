/*
 * Holds a single button for deleting offline videos, which bind shows while NetworkChecker reports
 * a connection and removes from the layout otherwise.
 */
package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import android.widget.Button

import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.listner.ClickListner
import com.sellatix.meditation.utils.shared.NetworkChecker

class OfflineDisplayButtonVH(itemView: View, var listener: ClickListner) : BaseVH(itemView) {

    private val btnDeleteOfflineVideo1:Button= itemView.findViewById(R.id.btnDeleteOfflineVideo1)

    /**
     * Connectivity is checked only when the row is bound, so visibility stays as it is until the
     * adapter rebinds this row.
     */
    fun bind(){

        if (NetworkChecker.isNetworkConnected(itemView.context)){
            btnDeleteOfflineVideo1.visibility= View.VISIBLE
        }else{
            btnDeleteOfflineVideo1.visibility= View.GONE
        }
    }
}
