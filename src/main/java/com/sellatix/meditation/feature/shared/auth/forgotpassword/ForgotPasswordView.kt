/*
 * Forgot-password's screen contract; it needs nothing beyond BaseView.
 */
package com.sellatix.meditation.feature.shared.auth.forgotpassword

import com.sellatix.meditation.feature.shared.base.BaseView

interface ForgotPasswordView : BaseView
