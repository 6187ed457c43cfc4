/*
 * Empty package-private class with no members or behaviour.
 */
package com.lansavik.clean.garbage.adapter;

class Placeholder {
}
