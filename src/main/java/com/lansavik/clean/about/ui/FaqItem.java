/*
 * Holder for one FAQ entry, a question and its answer, filled in pairs by FAQActivity.
 */
package com.lansavik.clean.about.ui;

public class FaqItem {

    String question, answer;
}
