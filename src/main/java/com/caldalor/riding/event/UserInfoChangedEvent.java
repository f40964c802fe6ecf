package com.caldalor.riding.event;

/**
 * Posted when the current user's profile has changed.
 */
public class UserInfoChangedEvent {
}
