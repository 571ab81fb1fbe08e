/*
 * Tests of Task continuations. queued::add records runnables instead of running them, so a test
 * can see when a continuation is scheduled and then run it by hand. Runnable::run runs a
 * continuation inline.
 */
package com.google.android.gms.analyis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * This executor only queues, so the moment a continuation is scheduled can be observed.
     */
    private final Executor executor = queued::add;

    @Test
    public void continuationRunsOnItsExecutorOnceTheTaskCompletes() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        Task<String> next = source.getTask().continueWith(executor, task -> "got " + task.getResult());
        // Nothing is queued before setResult. Completing the task schedules exactly one runnable,
        // and the chained task has its result only after that runnable runs.
        assertEquals(0, queued.size());
        source.setResult(41);
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertEquals("got 41", next.getResult());
    }

    @Test
    public void continuationOfACompletedTaskRunsAtOnce() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        source.setResult(1);
        // With the task already complete and an inline executor, continueWith returns a task that
        // is already complete: 1 + 1 = 2.
        Task<Integer> next = source.getTask().continueWith(Runnable::run, task -> task.getResult() + 1);
        assertEquals(Integer.valueOf(2), next.getResult());
    }

    @Test
    public void failingContinuationCompletesWithWhatItThrew() {
        IllegalStateException failure = new IllegalStateException("no");
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        source.setResult(1);
        Task<Integer> next = source.getTask().continueWith(Runnable::run, task -> {
            throw failure;
        });
        // The thrown exception arrives unwrapped as the same object, and the result stays null.
        assertSame(failure, next.getException());
        assertNull(next.getResult());
    }
}
