package com.lansavik.general;

/**
 * Told when ChannelManager reports a channel under another number (see mapChannel).
 */
public interface ChannelListener {

    void onChannelChanged(int from, int to);
}
