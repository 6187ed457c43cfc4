package com.lansavik.clean.module.floatview.ui;

// Empty placeholder class.
class QuickFloatPlaceholder { }
