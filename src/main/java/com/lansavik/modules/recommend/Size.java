package com.lansavik.modules.recommend;

/**
 * Bus event of the more-tools list loading; width is the event code (2 shown, 3 and 4 gone).
 */
public class Size {

    public final int width;
    public final int state;

    public Size(int width, int state) {
        this.width = width;
        this.state = state;
    }
}
