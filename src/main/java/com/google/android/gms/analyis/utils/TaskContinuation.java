/*
 * Maps a completed Task to the next value; anything it throws fails the chained Task.
 */
package com.google.android.gms.analyis.utils;

public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
