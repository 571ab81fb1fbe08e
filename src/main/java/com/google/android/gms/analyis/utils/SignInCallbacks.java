/*
 * Callback interface, binder-capable through IInterface, for sign-in requests, save results, plain
 * statuses, sign-out results and successful sign-in with its account.
 */
package com.google.android.gms.analyis.utils;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onSignInRequest(SignInRequest request, SignInOptions options);

    void onSaveResult(SaveResult saveResult);

    void onStatusResult(Status status);

    void onSignInSuccess(Status signInStatus, GoogleSignInAccount account);

    void onSignOutResult(Status status);
}
