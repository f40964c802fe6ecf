package com.caldalor.riding.event;

/**
 * Posted when a ride record has been uploaded.
 */
public class RecordUploadedEvent {
}
