/*
 * Empty class with no members that does not extend BaseEvent.
 */
package com.evdatix.shop.app.event;

public class FinishPageEvent {

}
