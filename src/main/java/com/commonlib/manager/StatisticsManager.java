/*
 * Static hooks for page lifecycle events; fragments report init, destroy, resume and pause,
 * activities report resume and pause, and each writes one debug line with the event name and page.
 */
package com.commonlib.manager;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service: page events are only logged.
 */
public class StatisticsManager {
    /**
     * Every line appears under this tag, e.g. "fragmentResume order" for page "order".
     */
    private static final String TAG = "StatisticsManager";

    public static void onFragmentInit(Context context, String page) {
        Log.d(TAG, "fragmentInit " + page);
    }

    public static void onFragmentDestroy(Context context, String page) {
        Log.d(TAG, "fragmentDestroy " + page);
    }

    public static void onFragmentResume(Context context, String page) {
        Log.d(TAG, "fragmentResume " + page);
    }

    public static void onFragmentPause(Context context, String page) {
        Log.d(TAG, "fragmentPause " + page);
    }

    public static void onActivityResume(Context context, String page) {
        Log.d(TAG, "activityResume " + page);
    }

    public static void onActivityPause(Context context, String page) {
        Log.d(TAG, "activityPause " + page);
    }
}
