package com.sellatix.meditation.feature.shared.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Common parent of the app's row holders, so one adapter can hold several row kinds. */
abstract class BaseVH(itemView: View) : RecyclerView.ViewHolder(itemView)
