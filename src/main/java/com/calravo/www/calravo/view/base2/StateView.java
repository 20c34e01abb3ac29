/*
 * Adds loading toggling, show and hide of a loading indicator, and reset.
 */
package com.calravo.www.calravo.view.base2;

public interface StateView extends BaseView {

    void setLoading(boolean loadingState);

    void showLoading();

    void hideLoading();

    void reset();


}
