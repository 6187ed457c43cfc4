package com.lansavik.modules.recommend;

/**
 * Bus event of the more-tools list loading; code is the event code (2 shown, 3 and 4 gone).
 */
public class MoreToolsLoadEvent {

    public final int code;
    public final int state;

    public MoreToolsLoadEvent(int code, int state) {
        this.code = code;
        this.state = state;
    }
}
