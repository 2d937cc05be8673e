// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, which can't run here (no Google
// project, credentials or push servers): it records subscribed topics and reports success.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        // Always succeeds at once, unlike the real call.
        return Tasks.forResult(null);
    }
}
