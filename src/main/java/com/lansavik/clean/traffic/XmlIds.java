/*
 * Holds one int identifier, assigned once in the static initializer.
 */
package com.lansavik.clean.traffic;

public final class XmlIds {
        public static final int perference_traffic_setting;

        static {
                perference_traffic_setting = 2131034114;
        }
}
