/*
 * Hook that Task calls with itself once it completes.
 */
package com.google.android.gms.analyis.utils;

interface TaskListener<TResult> {
    void onComplete(Task<TResult> task);
}
