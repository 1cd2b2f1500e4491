package com.sellatix.meditation.feature.shared.base;

import android.app.Activity;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * What every screen offers its presenter: the stored token and login state, toasts, the loading
 * dialog and the way back to login. A Java interface, so Kotlin callers may read the token as the
 * property {@code token}.
 */
public interface BaseView extends MvpView {

    void navigateToHomeActivity();

    void saveAccessToken(String apiToken);

    String getToken();

    void showToast(String message);

    void showToast(int messageInt);

    void hideLoading();

    void showLoading();

    void showLoading(String message);

    void showLoading(int message);

    void backToLogin();

    boolean isLoggedIn();

    void checkDarkMode(Activity activity);
}
