/*
 * Empty marker interface that most view contracts here extend.
 */
package com.calravo.www.calravo.view.base2;

public interface BaseView {
}
