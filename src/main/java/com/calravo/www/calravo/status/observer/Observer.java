/*
 * Callback that ObserverRegistry calls to make a registered activity or fragment reload its
 * status.
 */
package com.calravo.www.calravo.status.observer;

/**
 * 状态观察者接口
 *
 */

public interface Observer {
    void refresh();
}
