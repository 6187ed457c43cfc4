/*
 * Predicate that decides whether a single AppCacheTarget is accepted.
 */
package com.lansavik.clean.scan;

import com.lansavik.clean.AppCacheTarget;

public interface ItemFilter {
    public boolean accept(AppCacheTarget target);
}
