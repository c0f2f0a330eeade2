/*
 * Empty marker event: its type alone is the message, with no data attached.
 */
package com.ixbevan.common.event;

public class UserLogoutEvent {
}
