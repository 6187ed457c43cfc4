package com.lansavik.clean.data.contact;

/**
 * A contact found for a phone number: its id, its number as stored in the contacts and its name.
 */
public class ContactInfo {

    public long id;

    public String number;

    public String name;
}
