/*
 * Callback interface through which a ruler reports each new value together with its display text.
 */
package com.sellatix.meditation.utils.helper.ruler

interface OnRulerValueChangeListener {
    fun onRulerValueChanged(value: Int, displayValue: String)
}
