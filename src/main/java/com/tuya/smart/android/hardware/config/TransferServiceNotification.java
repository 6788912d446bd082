/*
 * Process-wide holder for one notification and its id, reached through a single eagerly created
 * instance. setNotification replaces both together; until it is called the notification is null
 * and the id keeps its default.
 */
package com.tuya.smart.android.hardware.config;

import android.app.Notification;

public class TransferServiceNotification {
    public int mGetNotificationId = 2018062716;
    public Notification mNotification;
    public final static TransferServiceNotification mServiceNotication = new TransferServiceNotification();

    public static  TransferServiceNotification getInstance(){
        return mServiceNotication;
    }

    public Notification getNotification(){
        return mNotification;
    }
    public int getNotificationId(){
        return mGetNotificationId;
    }

    public void setNotification(int notificationId, Notification notification){
        mNotification = notification;
        this.mGetNotificationId = notificationId;
    }
}
