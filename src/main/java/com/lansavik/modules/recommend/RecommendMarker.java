package com.lansavik.modules.recommend;

/**
 * Marker for the items of the recommended-tools list.
 */
public interface RecommendMarker {
}
