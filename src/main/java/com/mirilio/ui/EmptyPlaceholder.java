package com.mirilio.ui;

/**
 * Declares no members, so its instances carry no state.
 */
class EmptyPlaceholder {
}
