/*
 * Keeps one process-wide stack of open activities that screens register and unregister, and closes
 * them all on exit. exit also drains the activity list held by BaseApplication, so activities
 * recorded in either place are finished in one pass.
 */
package com.calravo.www.calravo.app_base;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Stack of the open activities. BaseOtherActivity adds itself in onCreate and removes itself in
 * onDestroy; exit finishes every activity still open.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    /**
     * Synchronized so that two threads calling it first at the same time cannot create two
     * managers.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every activity on the stack and every one kept in the application's list.
     */
    public void exit(Context context) {
        // Works on a copy and empties both lists before finishing anything, so removals made later
        // from onDestroy cannot change the list being walked.
        Stack<Activity> open = new Stack<Activity>();
        open.addAll(activityStack);
        activityStack.clear();
        Context app = context.getApplicationContext();
        if (app instanceof BaseApplication) {
            open.addAll(((BaseApplication) app).activities);
            ((BaseApplication) app).activities.clear();
        }
        for (Activity activity : open) {
            // Skips activities that are already finishing, so none of them gets finish called
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void exitApp(Context context) {
        exit(context);
    }
}
