/*
 * Captures the generic type List<ConfigItem> through a named TypeToken subclass, so getType can
 * hand it to the JSON list parser.
 */
package com.lansavik.general.config;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ConfigEntryTypeToken extends TypeToken<List<ConfigItem>> {
    final ConfigLoader loader;


    ConfigEntryTypeToken(ConfigLoader loader) {
        this.loader = loader;
    }
}
