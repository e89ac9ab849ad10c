/*
 * Holds EVENT_MSG_CHANGE, a static int set to 1 that is not final.
 */
package com.evdatix.shop.app.event;

public class Constants {

    public static int EVENT_MSG_CHANGE=1;
}
