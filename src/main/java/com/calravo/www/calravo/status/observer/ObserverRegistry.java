/*
 * Process-wide list of Observer objects that pages register so they can be told to refresh after a
 * status change. refreshObservers calls refresh only on an Activity that is currently on top or on
 * a Fragment that is added. removeInvalid drops nulls and any Activity or Fragment observer that
 * fails those same tests. clear empties the list and drops the singleton, so the next getInstance
 * builds a fresh registry.
 */
package com.calravo.www.calravo.status.observer;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理观察者的注册、销毁
 *
 */
public class ObserverRegistry {
    /**
     * Set to null by clear; each method checks for null first, so a cleared registry does nothing.
     */
    private List<Observer> observers = new ArrayList<>();
    private static ObserverRegistry instance;

    private ObserverRegistry() {
    }

    public synchronized static ObserverRegistry getInstance() {
        if (instance == null) {
            synchronized (ObserverRegistry.class) {
                if (instance == null) {
                    instance = new ObserverRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * 添加观察者
     *
     * @param observer 观察者
     */
    public void register(Observer observer) {
        // There is no duplicate check, so registering the same observer twice makes it refresh
        // twice.
        if (observer != null) {
            if (observers != null) {
                observers.add(observer);
                Log.e("status", "添加观察者 ： 当前观察者为 -> " + observer.getClass().getSimpleName());
            }
        }
    }

    /**
     * 清除生命周期无效的fragment、activity观察者
     */
    public void removeInvalid() {
        if (observers != null && observers != null) {
            Iterator<Observer> iterator = observers.iterator();
            while (iterator.hasNext()) {
                Observer observer = iterator.next();
                if (observer == null) {
                    iterator.remove();
                    continue;
                }
                // Observers that are neither an Activity nor a Fragment are never removed here.
                if (observer instanceof Activity) {
                    // The activity is compared by class name against the activity currently on
                    // top.
                    if (!ActivityUtils.isTopActivity(BaseApplication.appContext,
                            observer.getClass().getName())) {
                        Log.e("status", "销毁观察者 ： 当前观察者为 -> " + observer.getClass().getSimpleName());
                        iterator.remove();
                    }
                } else if (observer instanceof Fragment) {
                    if (!((Fragment) observer).isAdded()) {
                        Log.e("status", "销毁观察者 ： 当前观察者为 -> " + observer.getClass().getSimpleName());
                        iterator.remove();
                    }
                }
            }
        }
    }

    public void clear() {
        if (observers != null) {
            Iterator<Observer> iterator = observers.iterator();
            while (iterator.hasNext()) {
                iterator.remove();
            }
            // After this the old instance's list is null, so callers still holding that instance
            // get no-ops.
            instance = null;
            observers = null;
        }
    }

    /**
     * 更新有效activity、fragment的状态
     */
    public void refreshObservers() {
        if (observers != null) {
            // Observers that are neither an Activity nor a Fragment stay listed but are never
            // refreshed. refresh must not register through this registry during the loop, since
            // the ArrayList iterator would throw ConcurrentModificationException.
            for (Observer observer : observers) {
                if (observer == null) {
                    Log.e("status", "更新观察者 ： 暂无观察者");
                } else {
                    if (observer instanceof Activity) {
                        boolean isTopActivity = ActivityUtils.isTopActivity(BaseApplication.appContext, observer.getClass().getName());
                        if (isTopActivity) {
                            Log.e("status", "更新观察者 ： 当前观察者为 -> " + observer.getClass().getSimpleName());
                            observer.refresh();
                        }
                    } else if (observer instanceof Fragment) {
                        if (((Fragment) observer).isAdded()) {
                            Log.e("status", "更新观察者 ： 当前观察者为 -> " + observer.getClass().getSimpleName());
                            observer.refresh();
                        }
                    }
                }
            }
        }
    }

}
