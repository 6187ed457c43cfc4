/*
 * Empty class with no members or behavior.
 */
package com.lansavik.clean.setting.ui;

class SettingPlaceholder {
}
