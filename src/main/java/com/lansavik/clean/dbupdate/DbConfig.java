package com.lansavik.clean.dbupdate;

/**
 * The local record of the rule database in use (db_clean.cfg, written with Gson): a = file name,
 * b = version code, c = channel id, d = hash.
 */
class DbConfig {

    String a;

    int b;

    int c;

    String d;
}
