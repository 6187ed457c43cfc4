package com.lansavik.clean.model;

import com.google.gson.annotations.Expose;

public class KeyValueItem {

    @Expose
    private String name;

    @Expose
    private String value;

    private int count;

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public String getValue() {

        return value;
    }

    public void setValue(String value) {

        this.value = value;
    }

    public void setCount(int count) {

        this.count = count;
    }
}
