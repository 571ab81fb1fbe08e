/*
 * Producer side of a Task: it owns one Task and completes it with either a result or an exception,
 * leaving the other null.
 */
package com.google.android.gms.analyis.utils;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<TResult>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
