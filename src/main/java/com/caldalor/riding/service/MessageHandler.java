/*
 * Listener offered a conversation id; returning true stops the remaining listeners from seeing the
 * event.
 */
package com.caldalor.riding.service;

public interface MessageHandler {
  public boolean handle(String conversationId);
}
