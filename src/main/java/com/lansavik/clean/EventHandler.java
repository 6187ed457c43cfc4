/*
 * Handler owned by an AsyncEventDispatcher: it unpacks each MSG_EVENT message's EventMessage and
 * passes the fields to the owner's handleEvent, ignoring other messages.
 */
package com.lansavik.clean;

import android.os.Handler;
import android.os.Message;

class EventHandler extends Handler {
  
  static final int MSG_EVENT = 0x11f;

  final AsyncEventDispatcher owner;
  
  EventHandler(AsyncEventDispatcher owner) {
    this.owner = owner;
  }
  
  @Override
  public void handleMessage(Message msg) {
    if (msg.what == MSG_EVENT) {
      EventMessage m = (EventMessage) msg.obj;
      this.owner.handleEvent(m.type, m.value, m.text, m.data);
    }
  }
}
