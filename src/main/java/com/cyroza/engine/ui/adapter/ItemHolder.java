package com.cyroza.engine.ui.adapter;

/**
 * Row tag of an AppGroupAdapter; each adapter keeps its own views in a subclass.
 */
public class ItemHolder {
}
