/*
 * Minimal view contract with a single argument-free action to perform.
 */
package com.calravo.www.calravo.view.misc;

import com.calravo.www.calravo.view.base2.BaseView;

public interface SimpleActionView extends BaseView {
    void performAction();
}
