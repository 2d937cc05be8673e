/*
 * Drives the push service by calling onMessageReceived directly with stub RemoteMessages, then
 * inspects what Robolectric's notification manager holds. A data message's "message" JSON supplies
 * title and text. A notification payload supplies the title, and its body is used as JSON content
 * or as plain text.
 */
package com.web.sample;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.web.base.MessageInfo;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessageingServiceTest {
    /**
     * JUnit makes a new test object for each test, so every test gets its own freshly created
     * service.
     */
    private final MyFirebaseMessageingService service = Robolectric.setupService(MyFirebaseMessageingService.class);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Returns the notification posted with id 0, or null when none was posted under that id.
     */
    private Notification deliver(Map<String, String> data, RemoteMessage.Notification notification) {
        service.onMessageReceived(new RemoteMessage(data, notification));
        return notifications.getNotification(0);
    }

    @Test
    public void dataMessageNotifiesAndOpensLauncherActivity() {
        deliver(Map.of("message", "{\"title\":\"Old\",\"content\":\"Old text\"}"), null);
        Notification shown = deliver(Map.of("message", "{\"title\":\"Spring sale\",\"content\":\"Half price today\"}"), null);

        // Two deliveries leave one notification, so the second replaced the first under the same
        // id.
        assertEquals(1, notifications.size());
        assertEquals("Spring sale", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price today", shown.extras.getString(Notification.EXTRA_TEXT));
        // The channel id is the app-name string resource.
        assertEquals(service.getString(R.string.app_name), shown.getChannelId());
        // Tapping opens MainActivity with the parsed MessageInfo under the extra "message".
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Spring sale", ((MessageInfo) tap.getSerializableExtra("message")).getTitle());
    }

    @Test
    public void notificationMessageShowsJsonContentOrPlainBody() {
        assertNull(deliver(Collections.emptyMap(), null));

        // The title comes from the payload ("News"), not from the JSON's "x"; only the JSON's
        // content is used.
        Notification shown = deliver(Collections.emptyMap(),
                new RemoteMessage.Notification("News", "{\"title\":\"x\",\"content\":\"From the body\"}"));
        assertEquals("News", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("From the body", shown.extras.getString(Notification.EXTRA_TEXT));

        // A body that is not JSON is shown unchanged.
        shown = deliver(Collections.emptyMap(), new RemoteMessage.Notification("News", "plain words"));
        assertEquals("plain words", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
