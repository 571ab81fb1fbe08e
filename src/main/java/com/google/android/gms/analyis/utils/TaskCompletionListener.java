/*
 * Runs a task's continuation on a chosen executor once the task completes. onComplete wraps this
 * listener and the finished task in a TaskRunnable and hands it to the executor, so the
 * continuation runs there rather than on the thread that completed the task. The continuation and
 * completionSource fields are package-visible, and this listener travels with the task into the
 * runnable.
 */
package com.google.android.gms.analyis.utils;

import java.util.concurrent.Executor;

final class TaskCompletionListener<TResult, TContinuationResult> implements TaskListener<TResult> {
    private final Executor executor;
    final TaskContinuation<TResult, TContinuationResult> continuation;
    final TaskCompletionSource<TContinuationResult> completionSource;

    public TaskCompletionListener(Executor executor, TaskContinuation<TResult, TContinuationResult> continuation, TaskCompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        this.executor.execute(new TaskRunnable<TResult, TContinuationResult>(this, task));
    }
}
