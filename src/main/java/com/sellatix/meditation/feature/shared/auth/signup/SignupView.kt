/*
 * Sign-up's screen contract; BaseView's shared calls are all it needs.
 */
package com.sellatix.meditation.feature.shared.auth.signup

import com.sellatix.meditation.feature.shared.base.BaseView

interface SignupView : BaseView
