package galdevio.camera.com.adslib.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.ConsentGate;

import galdevio.camera.com.commonlib.activity.BaseActivity;

public class YourFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages get the default handling only when the consent check passes for the current
        // activity; otherwise they are dropped without notice.
        if(ConsentGate.isAllowed(BaseActivity.currentActivity)){
            super.onMessageReceived(remoteMessage);
        }
    }
}
