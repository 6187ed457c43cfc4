package com.market.api.model;

/**
 * Per-app data kept in memory alongside an AppInfo (its field is transient and nothing fills it yet).
 */
public class AppCache {
}
