/*
 * Stand-in for the Play services Tasks API (com.google.android.gms:play-services-tasks), which the
 * Firebase stand-ins return: it is not served here. Only what the app calls on a Task.
 */
package com.google.android.gms.tasks;

/** The result of an asynchronous operation. */
public abstract class Task<TResult> {
    public Task() {
    }

    public abstract boolean isSuccessful();

    /** The result of a successful task. */
    public abstract TResult getResult();

    /** Calls the listener on the main looper once the task is complete. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
