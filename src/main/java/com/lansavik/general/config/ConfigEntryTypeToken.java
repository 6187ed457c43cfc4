package com.lansavik.general.config;

import com.google.gson.reflect.TypeToken;

class ConfigEntryTypeToken extends TypeToken<ConfigItem> {
    final ConfigLoader loader;


    ConfigEntryTypeToken(ConfigLoader loader) {
        this.loader = loader;
    }
}
