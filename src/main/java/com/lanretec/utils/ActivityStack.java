/*
 * Keeps one process-wide list of live activities so they can be closed together. add skips
 * duplicates and remove drops one entry. finishAll empties the list and finishes the copies
 * newest-first. Each of these three locks on the list itself.
 */
package com.lanretec.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityStack {

    private static ActivityStack instance;
    private List<Activity> activities;
    private static final Object lock = new Object();

    private ActivityStack() {
        activities = new ArrayList<Activity>();
    }

    /**
     * Creates the single instance lazily under a class-level lock, so two threads calling at once
     * still get the same object.
     */
    public static ActivityStack getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new ActivityStack();
            }
            return instance;
        }

    }

    /**
     * Copies and clears the list under the lock, then finishes outside it, so a finish callback
     * that calls remove never touches the list being iterated. The reversed copy finishes the most
     * recently added activity first.
     */
    public void finishAll() {
        List<Activity> tmpList;
        synchronized (activities) {
            tmpList = new ArrayList<>(activities);
            Collections.reverse(tmpList);
            activities.clear();
        }
        for (Activity activity : tmpList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

    }

    public int size() {
        return activities.size();
    }

    public void remove(Activity act) {
        synchronized (activities) {
            activities.remove(act);
        }
    }

    public void add(Activity act) {
        synchronized (activities) {
            if (!activities.contains(act)) {
                activities.add(act);
            }
        }
    }

}
