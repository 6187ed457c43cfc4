/*
 * Sort modes for the app manager list: by space used, by install age, or same_type.
 */
package com.lansavik.clean.ui;

enum AppSortType {
    most_usespaces,frequency,same_type
}
