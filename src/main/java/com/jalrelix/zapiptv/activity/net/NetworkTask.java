/*
 * Runs doInBackground on a shared thread pool and posts exactly one outcome per run to the main
 * thread. That outcome is the result, the network-unavailable listener for the two host
 * exceptions, or the generic listener for any other Exception. Listeners are read only when the
 * outcome runs, and abort stops the report but not the work.
 */
package com.jalrelix.zapiptv.activity.net;

import android.os.Handler;
import android.os.Looper;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs its work off the main thread and reports the outcome to one listener on the main looper:
 * the result, a lost network (the host cannot be found or reached) or any other failure. An
 * aborted task reports nothing.
 */
public abstract class NetworkTask<Params, Progress, Result> {

    public interface OnCompleteListener<Result> {
        void onComplete(Result result);
    }

    public interface OnGenericExceptionListener {
        void onGenericException(Exception e);
    }

    public interface OnNetworkUnavailableListener {
        void onNetworkUnavailable(Exception e);
    }

    /**
     * A cached pool reuses idle threads and starts new ones as needed. The threads are daemons, so
     * they never keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "NetworkTask");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnCompleteListener<Result> onCompleteListener;
    private OnGenericExceptionListener onGenericExceptionListener;
    private OnNetworkUnavailableListener onNetworkUnavailableListener;
    /**
     * Both flags are volatile because they are written and read on different threads.
     */
    private volatile boolean aborted;
    private volatile boolean complete;

    protected abstract Result doInBackground() throws Exception;

    public void setOnCompleteListener(OnCompleteListener<Result> listener) {
        onCompleteListener = listener;
    }

    public void setOnGenericExceptionListener(OnGenericExceptionListener listener) {
        onGenericExceptionListener = listener;
    }

    public void setOnNetworkUnavailableListener(OnNetworkUnavailableListener listener) {
        onNetworkUnavailableListener = listener;
    }

    /**
     * Each call starts another run of doInBackground. Listeners set after execute still receive
     * the outcome if they are set before it is posted.
     */
    public void execute() {
        EXECUTOR.execute(() -> {
            try {
                Result result = doInBackground();
                deliver(() -> {
                    if (onCompleteListener != null) onCompleteListener.onComplete(result);
                });
            } catch (UnknownHostException | NoRouteToHostException e) {
                deliver(() -> {
                    if (onNetworkUnavailableListener != null) onNetworkUnavailableListener.onNetworkUnavailable(e);
                });
            } catch (Exception e) {
                deliver(() -> {
                    if (onGenericExceptionListener != null) onGenericExceptionListener.onGenericException(e);
                });
            }
        });
    }

    /**
     * complete becomes true even for an aborted task, and a null listener means the outcome is
     * silently dropped.
     */
    private void deliver(Runnable report) {
        mainHandler.post(() -> {
            complete = true;
            if (!aborted) report.run();
        });
    }

    /**
     * Only suppresses the report; doInBackground keeps running until it finishes.
     */
    public void abort() {
        aborted = true;
    }

    /**
     * True once an outcome has been handled on the main thread, whether or not it was reported.
     */
    public boolean isComplete() {
        return complete;
    }
}
