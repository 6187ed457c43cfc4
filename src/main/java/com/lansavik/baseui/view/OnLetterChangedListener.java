/*
 * Callback interface with one method that is handed a single char letter.
 */
package com.lansavik.baseui.view;

public interface OnLetterChangedListener {
    void onLetterChanged(char letter);
}
