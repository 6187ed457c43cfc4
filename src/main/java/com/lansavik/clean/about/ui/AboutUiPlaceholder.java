package com.lansavik.clean.about.ui;

/**
 * Has no members and is package-private, so only this package can refer to it.
 */
class AboutUiPlaceholder {
    //place holder class
}
