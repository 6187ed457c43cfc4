package com.lansavik.module.resources;

/**
 * Resource holder class of this module.
 */
public final class ModuleMarker {
}
