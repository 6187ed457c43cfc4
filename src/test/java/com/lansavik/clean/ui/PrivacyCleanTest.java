/*
 * Opens the SMS and call-log cleaner pages inside the common host activity, with the fake
 * providers behind them, and checks how rows are grouped and what a clean deletes. Each test fills
 * a provider, opens the page and polls until its adapter is set, then asserts the groups. It then
 * ticks one entry, presses the clean button and polls the fake provider's rows until the delete
 * has happened. One contact with number 5553 is added before every test, so rows from that number
 * land in the contact group and all others in the stranger group.
 */
package com.lansavik.clean.ui;

import static com.lansavik.clean.setting.ServiceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.lansavik.majorui.MajorCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SMS and call-log cleaners: rows grouped into contacts and strangers by sender, and the
 * checked ones deleted from the provider.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyCleanTest {
    private Application app;
    private FakeProviders.Contacts contacts;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The contacts provider is registered before any page opens, so lookups by number during
        // loading find it.
        contacts = FakeProviders.contacts();
        contacts.add("_id", 7L, "number", "5553", "display_name", "Alice");
    }

    /**
     * Drives the host activity through create, visible, start, postCreate and resume for the given
     * page class. It then returns the fragment added under the tag "main", cast to the requested
     * type.
     */
    private <T> T open(Class<T> type) {
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class,
                MajorCommonActivity.createIntent(app, type.getName(), null)).create().visible().start().postCreate(null).resume().get();
        Object page = activity.getSupportFragmentManager().findFragmentByTag("main");
        assertNotNull(page);
        return type.cast(page);
    }

    @Test
    public void smsAreGroupedBySenderAndCheckedConversationsAreDeleted() throws Exception {
        FakeProviders.Sms sms = FakeProviders.sms();
        // There are messages from 5551 at 1000 and 2000, from 5552 at 1500 and from the contact
        // 5553 at 1200. Only 5553 matches a contact.
        sms.add("_id", 1L, "address", "5551", "body", "one", "date", 1000L, "type", 1);
        sms.add("_id", 2L, "address", "5551", "body", "two", "date", 2000L, "type", 1);
        sms.add("_id", 3L, "address", "5552", "body", "three", "date", 1500L, "type", 1);
        sms.add("_id", 4L, "address", "5553", "body", "hi", "date", 1200L, "type", 1);

        final SmsCleanFragment page = open(SmsCleanFragment.class);
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.adapter != null;
            }
        });
        // Group 0 holds the contact conversations and group 1 the stranger ones.
        assertEquals(2, page.adapter.getGroupCount());
        SmsGroup contactGroup = (SmsGroup) page.adapter.getGroup(0);
        SmsGroup strangerGroup = (SmsGroup) page.adapter.getGroup(1);
        assertEquals(1, contactGroup.getItemCount());
        assertEquals("Alice", contactGroup.getItems().get(0).getTitle());
        // Two senders, three messages; the newest conversation first.
        assertEquals(2, strangerGroup.getItemCount());
        assertEquals(3, strangerGroup.getHeaderCount());
        // 5551 comes first because its latest message, at 2000, is newer than 5552's latest at
        // 1500.
        SmsConversation newest = strangerGroup.getItems().get(0);
        assertEquals("5551", newest.getTitle());
        assertEquals(2, newest.getDetails().size());

        // Ticking a conversation and cleaning deletes each of its messages. Ids 1 and 2 go,
        // leaving 3 and 4 in insertion order.
        newest.setChecked(true);
        page.cleanButton.performClick();
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                // Four rows minus the two of the ticked conversation leaves two.
                return sms.rows.size() == 2;
            }
        });
        assertEquals(3L, sms.rows.get(0).get("_id"));
        assertEquals(4L, sms.rows.get(1).get("_id"));
    }

    @Test
    public void callsAreSplitIntoContactsAndStrangersAndCheckedOnesDeleted() throws Exception {
        final FakeProviders.Calls calls = FakeProviders.calls();
        // There are two calls from 5551, at 1000 and 3000, and one from the contact 5553 at 2000.
        calls.add("_id", 1L, "number", "5551", "type", 1, "name", null, "duration", 10L, "date", 1000L);
        calls.add("_id", 2L, "number", "5551", "type", 2, "name", null, "duration", 20L, "date", 3000L);
        calls.add("_id", 3L, "number", "5553", "type", 1, "name", null, "duration", 30L, "date", 2000L);

        final CalllogCleanFragment page = open(CalllogCleanFragment.class);
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return page.callLogAdapter != null;
            }
        });
        assertEquals(2, page.callLogAdapter.getGroupCount());
        CallLogSection contactSection = (CallLogSection) page.callLogAdapter.getGroup(0);
        CallLogSection strangerSection = (CallLogSection) page.callLogAdapter.getGroup(1);
        // The contact section comes first and is marked with TYPE_CONTACTS.
        assertEquals(CallLogSection.TYPE_CONTACTS, contactSection.type);
        assertEquals("Alice", contactSection.getItems().get(0).getTitle());
        // The header count is the number of calls: 1 for the contact, and 2 for the stranger
        // section below.
        assertEquals(1, contactSection.getHeaderCount());
        // Both calls from 5551 collapse into a single stranger item.
        assertEquals(1, strangerSection.getItems().size());
        assertEquals(2, strangerSection.getHeaderCount());

        // Ticking that one item deletes both of its calls, ids 1 and 2, leaving only the contact's
        // call with id 3.
        strangerSection.getItems().get(0).setChecked(true);
        page.cleanButton.performClick();
        waitFor(new com.lansavik.clean.setting.ServiceTestSupport.Condition() {
            @Override
            public boolean met() {
                return calls.rows.size() == 1;
            }
        });
        assertEquals(3L, calls.rows.get(0).get("_id"));
    }
}
