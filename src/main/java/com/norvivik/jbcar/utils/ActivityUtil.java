package com.norvivik.jbcar.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every screen opened so far, so all can be closed at once, and the screen size read at
 * start-up.
 */
public final class ActivityUtil {
    public static int M_SCREEN_WIDTH;
    public static int M_SCREEN_HEIGHT;
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every stored screen that is still open and forgets them all.
     */
    public static void finishActivitys() {
        for (Activity activity : activities) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
