package com.cyroza.engine.ui;

import android.content.res.Resources;

import com.cyroza.engine.AVLi18nSupport;

/**
 * Default string source that reads directly from an Android Resources object.
 * I18nSupportHolder.get falls back to its static instance field until a custom implementation is
 * installed.
 */
public final class ResourcesI18nSupport implements AVLi18nSupport {

	/**
	 * Public and never assigned in this class; it stays null until assigned elsewhere.
	 */
	public static ResourcesI18nSupport instance;
	private final Resources resources;

	public ResourcesI18nSupport(Resources resources) {
		this.resources = resources;
	}

	@Override
	public final String  getQuantityString(int id, int quantity) {
		return resources.getQuantityString(id, quantity);
	}

	@Override
	public final String  getQuantityString(int id, int quantity, Object... args) {
		return resources.getQuantityString(id, quantity, args);
	}

	@Override
	public final String getString(int id) {
		return resources.getString(id);
	}

	@Override
	public final String getString(int id, Object... args) {
		return resources.getString(id, args);
	}

	@Override
	public final String[] getStringArray(int id) {
		return resources.getStringArray(id);
	}
}
