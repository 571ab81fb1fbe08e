// Stand-in for the Play billing helper's result (billing is not rebuilt here).
package com.google.android.gms.analyis.utils;

public final class BillingResult {
    static final int OK = 0;
    static final int ERROR = 6;
    private final int response;
    private final String message;

    BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response " + response + ")";
    }
}
