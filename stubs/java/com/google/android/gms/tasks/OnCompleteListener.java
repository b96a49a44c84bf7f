/*
 * Stand-in for the Play services Tasks API (com.google.android.gms:play-services-tasks), which the
 * Firebase stand-ins return: it is not served here.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
