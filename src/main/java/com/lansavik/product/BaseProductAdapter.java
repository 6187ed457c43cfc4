/*
 * Abstract channel listener; each construction calls ChannelManager.mapChannel(2096, 2098).
 */
package com.lansavik.product;

import com.lansavik.general.ChannelListener;
import com.lansavik.general.ChannelManager;

public abstract class BaseProductAdapter implements ChannelListener {

	public BaseProductAdapter() {
		ChannelManager.mapChannel(2096, 2098);
	}
}
