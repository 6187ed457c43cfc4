package com.cyroza.engine.ui;

import com.cyroza.engine.AVLi18nSupport;

/**
 * Process-wide access point for localized strings. get returns the installed wrapper after
 * install, otherwise the static ResourcesI18nSupport.instance. install may run only once and
 * throws on a second call. Each getter forwards to the delegate.
 */
public final class I18nSupportHolder implements AVLi18nSupport {

	private static I18nSupportHolder instance;
	private final AVLi18nSupport delegate;

	private I18nSupportHolder(AVLi18nSupport delegate) {
		this.delegate = delegate;
	}

	public static synchronized AVLi18nSupport get() {
		// Before install this returns ResourcesI18nSupport.instance, which is null unless some
		// code has assigned it.
		return instance == null ? ResourcesI18nSupport.instance : instance;
	}

	/**
	 * Synchronized like get, so get sees either no wrapper or the finished one.
	 */
	public static synchronized void install(AVLi18nSupport delegate) {
		if (instance != null)
			throw new IllegalStateException("I18N implemenation can only be set once, please set it before displaying UI.");
		instance = new I18nSupportHolder(delegate);
	}

	@Override
	public final String  getQuantityString(int id, int quantity) {
		return delegate.getQuantityString(id, quantity);
	}

	@Override
	public final String  getQuantityString(int id, int quantity, Object... args) {
		return delegate.getQuantityString(id, quantity, args);
	}

	@Override
	public final String getString(int id) {
		return delegate.getString(id);
	}

	@Override
	public final String getString(int id, Object... args) {
		return delegate.getString(id, args);
	}

	@Override
	public final String[] getStringArray(int id) {
		return delegate.getStringArray(id);
	}
	
}
