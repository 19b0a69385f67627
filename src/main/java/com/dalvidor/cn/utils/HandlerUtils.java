/*
 * Gives app-wide access to two handlers: one on the main looper and one on a single background
 * HandlerThread that is started when the class loads. The post methods return the runnable they
 * were given, so callers can keep it and later pass it to the matching remove method.
 */
package com.dalvidor.cn.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerUtils {
    private final static Handler uiHandler;
    private final static Handler workHandler;


    static {
        uiHandler = new Handler(Looper.getMainLooper());
        // A HandlerThread runs one looper, so work posts run one at a time in the order they were
        // posted.
        final HandlerThread workThread = new HandlerThread("Unity-HandlerUtils");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }

    private HandlerUtils() {

    }

    public static Handler getUiThreadHandler() {
        return uiHandler;
    }

    public static Handler getWorkThreadHandler() {
        return workHandler;
    }


    public static Runnable postUiMessage(Runnable run) {
        uiHandler.post(run);
        return run;
    }


    public static Runnable postWorkMessage(Runnable run) {
        workHandler.post(run);
        return run;
    }


    public static Runnable postUiMessageDelayed(long duration, Runnable run) {
        uiHandler.postDelayed(run, duration);
        return run;
    }


    public static Runnable postWorkMessageDelayed(long duration, Runnable run) {
        workHandler.postDelayed(run, duration);
        return run;
    }

    /**
     * removeCallbacks drops only posts still pending; a runnable that is already running finishes.
     */
    public static void removeUiRunnable(Runnable run) {
        uiHandler.removeCallbacks(run);
    }


    public static void removeWorkRunnable(Runnable run) {
        workHandler.removeCallbacks(run);
    }


    /**
     * The Message is obtained from the work handler, so sending it runs it on the background
     * thread.
     */
    public static Message getWorkMessage() {
        return workHandler.obtainMessage();
    }

}
