package com.lansavik.modules.entry;

/**
 * Bus event: an ad was clicked or sent an event; text is the event.
 */
public class TextItem {

    public final String text;

    public TextItem(String text) {
        this.text = text;
    }
}
