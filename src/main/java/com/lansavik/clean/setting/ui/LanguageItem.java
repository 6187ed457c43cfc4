/*
 * One row of the language list: a display name, a stored code, and whether that row is the current
 * choice.
 */
package com.lansavik.clean.setting.ui;

class LanguageItem {

    final SettingLanguageFragment fragment;
    public String name;
    public String code;
    public boolean selected;

    LanguageItem(SettingLanguageFragment fragment) {
        this.fragment = fragment;
    }
}
