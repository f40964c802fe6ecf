/*
 * Fills a MessageBuilder's content before MessageSender.createAndSend creates the message from it.
 */
package com.caldalor.riding.service;

public interface MessagePopulator {
    public void populate(com.caldalor.riding.bean.MessageBuilder fmb);
}
