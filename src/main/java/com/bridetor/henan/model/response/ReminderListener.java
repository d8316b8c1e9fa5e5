/*
 * Single-method callback handing one ResponsePassWordManage to onReceive.
 */
package com.bridetor.henan.model.response;

import com.bridetor.henan.response.ResponsePassWordManage;

public interface ReminderListener
{

    public abstract void onReceive(ResponsePassWordManage responsepasswordmanage);
}
