/*
 * Reads the listener's continuation and completionSource fields directly, so the continuation runs
 * on whatever thread executes run.
 */
package com.google.android.gms.analyis.utils;

/** Runs a listener's continuation and completes its source with the result, or with what it throws. */
final class TaskRunnable<TResult, TContinuationResult> implements Runnable {
    private final TaskCompletionListener<TResult, TContinuationResult> listener;
    private final Task<TResult> task;

    TaskRunnable(TaskCompletionListener<TResult, TContinuationResult> listener, Task<TResult> task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void run() {
        TContinuationResult result;
        try {
            result = listener.continuation.then(task);
        } catch (Exception e) {
            listener.completionSource.setException(e);
            return;
        }
        // setResult stays outside the try so that a throw from the chained task's listeners, which
        // setResult runs at once, is not caught and used to complete the same source a second
        // time.
        listener.completionSource.setResult(result);
    }
}
