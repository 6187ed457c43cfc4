// Stand-in for the antivirus engine SDK's string-lookup interface (com.cyroza.engine).
package com.cyroza.engine;

public interface AVLi18nSupport {
    String getString(int id);

    String getString(int id, Object... args);

    String getQuantityString(int id, int quantity);

    String getQuantityString(int id, int quantity, Object... args);

    String[] getStringArray(int id);
}
