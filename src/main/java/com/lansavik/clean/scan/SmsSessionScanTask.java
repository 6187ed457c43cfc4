/*
 * Builds one PrivacySessionSms per SMS conversation, labelled with a contact name when the first
 * message's address matches one. queryConversations loads the address-to-name map from
 * ContactNameResolver once, then walks conversations newest first. For each thread it looks up an
 * address in the SMS table and fills a session with the thread id, the name or number, the message
 * count and the snippet. Sessions accumulate in sessions, which getResult and getSessions return.
 */
package com.lansavik.clean.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.ContactNameResolver;
import com.lansavik.clean.PrivacySessionSms;
import com.lansavik.clean.TaskState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmsSessionScanTask extends AbstractCleanTask {

	private ContentResolver resolver;
	private List<PrivacySessionSms> sessions = new ArrayList<PrivacySessionSms>();
	private ContactNameResolver contacts = null;
	/**
	 * Filled on the first query and reused by later ones.
	 */
	private HashMap<String, String> addressNames;
	private final String addressColumn = "address";
	private final String threadIdColumn = "thread_id";

	public SmsSessionScanTask(Context context) {
		super(context);
		resolver = context.getContentResolver();
		contacts = new ContactNameResolver(resolver);
	}

	@Override
	public void execute(boolean isFastTask) {
		// execute neither sets RUNNING nor notifies progress; queryConversations only calls
		// finishIfNotCancelled.
		if (getState() != TaskState.RUNNING) {

			queryConversations();

		}
	}

	@Override
	public int getType() {
		return 16;
	}

	@Override
	public Object getResult() {
		return getSessions();
	}

	private void queryConversations() {
		String phoneNumber = null;
		Cursor conversationCursor = null;
		Cursor smsCursor = null;
		try {
			if (addressNames == null) {
				addressNames = contacts.resolveNames();
			}
			Uri uri = Uri.parse("content://mms-sms/conversations?simple=true");
			conversationCursor = resolver.query(uri, null, null, null, "date DESC");
			if (conversationCursor != null) {
				while (conversationCursor.moveToNext()) {
					String tid = conversationCursor.getString(conversationCursor.getColumnIndex("_id"));
					// 根据查询会话中提供的_id查询该信的发送号码
					smsCursor = resolver.query(Uri.parse("content://sms"),
							new String[] { threadIdColumn, addressColumn }, "thread_id = ?",
							new String[] { tid }, null);
					// Threads with no SMS rows are skipped, and only the address of the first
					// returned row is used.
					if (smsCursor != null && smsCursor.getCount() > 0) {
						smsCursor.moveToNext();
						phoneNumber = smsCursor.getString(smsCursor.getColumnIndex("address"));
						// Numbers starting with "+86" keep only their last 11 characters, so a
						// 14-character value becomes substring(3, 14) and the prefix is dropped.
						if (phoneNumber != null && phoneNumber.startsWith("+86")) {
							int ln = phoneNumber.length();
							if (ln >= 11) {
								phoneNumber = phoneNumber.substring(ln - 11, ln);
							}

						}
						if (!TextUtils.isEmpty(phoneNumber)) {
							PrivacySessionSms session = new PrivacySessionSms();
							session.setAddress(tid);
							// When a name matches, it goes into body and threadId is set to 1;
							// otherwise body holds the number and threadId keeps its default.
							if (addressNames.containsKey(phoneNumber)) {
								session.setBody(addressNames.get(phoneNumber));
								session.setThreadId(1); // has contact name
							} else {
								session.setBody(phoneNumber);
							}
							// type holds the conversation's message_count, the same count passed
							// to the event listener, and contactName holds its snippet.
							session.setType(conversationCursor.getInt(conversationCursor
									.getColumnIndex("message_count")));
							session.setContactName(conversationCursor.getString(conversationCursor
									.getColumnIndex("snippet")));
							if (canNotifyEvent()) {
								getEventListener().onEvent(getType(),
										conversationCursor.getInt(conversationCursor.getColumnIndex("message_count")), "",
										session);
							}
							sessions.add(session);
						}
					}
					// The SMS cursor is closed on each pass so only one is open per thread, and
					// finally closes any cursor left open if an exception interrupts the walk.
					if (smsCursor != null) {
						smsCursor.close();
						smsCursor = null;
					}

				}
			}
		} catch (Exception ex) {
			// Any failure, including a missing column or a null map, ends the walk, and sessions
			// already added are kept.
			ex.printStackTrace();
		} finally {
			if (smsCursor != null) {
				try {
					smsCursor.close();
				} catch (Exception e) {
				}
			}
			if (conversationCursor != null) {
				try {
					conversationCursor.close();
				} catch (Exception e) {
				}
			}
		}
		finishIfNotCancelled();
	}

	public List<PrivacySessionSms> getSessions() {
		return sessions;
	}

	public void setSessions(List<PrivacySessionSms> sessions) {
		this.sessions = sessions;
	}

	public int getSessionCount() {
		return sessions != null ? sessions.size() : 0;
	}

}
