/*
 * Callback that receives the StatManager after each upload pass ends.
 */
package com.lansavik.stat;

public interface StatListener {

    void onReady(StatManager manager);
}
