package com.lansavik.update.controller;

/**
 * Package-private class with no members; extending it adds nothing.
 */
class UpdateNotifierBase {
}
