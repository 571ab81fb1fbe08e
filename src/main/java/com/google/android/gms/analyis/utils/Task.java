/*
 * A one-shot result holder that continuations chain onto. A TaskCompletionSource completes it, and
 * continueWith turns each continuation into a new Task. Listeners added before completion wait in
 * a list guarded by the task's monitor and run once complete has released that monitor. Listeners
 * added after completion run at once on the caller's thread. The result and exception are read
 * under the same monitor.
 */
package com.google.android.gms.analyis.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private final List<TaskListener<TResult>> listeners = new ArrayList<TaskListener<TResult>>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor,
            TaskContinuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<TContinuationResult>();
        TaskListener<TResult> listener = new TaskCompletionListener<TResult, TContinuationResult>(executor, continuation, source);
        // The check and the add share the monitor with complete, so a listener is either queued
        // before complete copies the list or it sees complete as true; no listener is lost.
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return source.getTask();
            }
        }
        // This runs outside the monitor, so the continuation's executor, which may run inline,
        // never holds this task's lock.
        listener.onComplete(this);
        return source.getTask();
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * A second call overwrites the result and exception, and it runs only the listeners added
     * since the first call.
     */
    void complete(TResult result, Exception exception) {
        List<TaskListener<TResult>> toRun;
        synchronized (this) {
            this.complete = true;
            this.result = result;
            this.exception = exception;
            // The listeners are copied and cleared under the lock and then run after it is
            // released, so a slow listener never keeps other threads waiting on getResult or
            // continueWith.
            toRun = new ArrayList<TaskListener<TResult>>(listeners);
            listeners.clear();
        }
        for (TaskListener<TResult> listener : toRun) {
            listener.onComplete(this);
        }
    }
}
