package com.caldalor.riding.event;

/**
 * Posted when the user has logged out.
 */
public class LogoutEvent {
}
