package com.calravo.www.calravo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calravo.www.calravo.service.UpdateProgressService;

/**
 * Receiver of the repeating alarm the application sets: (re)starts the background poll.
 */
public class RepeatingAlarm extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, UpdateProgressService.class));
    }
}
