/*
 * Wraps one SmsConversation so it can be handed around and read back through getContent.
 */
package com.lansavik.clean.checklist;

import com.lansavik.clean.ui.SmsConversation;

public class ItemContentHolder {
	SmsConversation content;

	public ItemContentHolder(SmsConversation content) {
		this.content = content;
	}

	public SmsConversation getContent() {
		return content;
	}

}
