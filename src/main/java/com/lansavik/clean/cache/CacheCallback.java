/*
 * Marker interface that adds no members to Callback.
 */
package com.lansavik.clean.cache;

import z.hol.callback.Callback;

public interface CacheCallback extends Callback {

}
