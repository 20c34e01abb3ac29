/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's calls in
 * app_base/BaseApplication and m_view/ui_activity/ui_more (ActivityShare and its listeners).
 * Global settings: the dialog the app hands over for the share SDK to use.
 */
package com.umeng.socialize;

import android.app.Dialog;

public class Config {

    public static Dialog dialog;
}
