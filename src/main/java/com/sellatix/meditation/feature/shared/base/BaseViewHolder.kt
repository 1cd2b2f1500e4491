package com.sellatix.meditation.feature.shared.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Common parent of the paywall plan holders, so one adapter can hold both plan kinds. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
