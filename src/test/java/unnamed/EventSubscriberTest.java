/*
 * Checks that a subscriber's success and its error each reach the consumers already waiting on the
 * connector's dispatcher, carrying the matching state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventSubscriberTest {

    private final List<String> received = new ArrayList<>();

    private Connector notifyWaitingConsumers(Throwable error) {
        // Runnable::run makes the scheduler run work inline on the calling thread.
        Connector owner = new Connector(new Dispatcher(new Handler(Looper.getMainLooper()), Runnable::run));
        for (int i = 0; i < 2; i++) {
            // Two consumers, each recording state and error as text, to show that every waiting
            // consumer is notified.
            owner.dispatcher.pending.add(notification -> received.add(notification.state + " " + notification.error));
        }
        EventSubscriber subscriber = new EventSubscriber(owner);
        if (error == null) {
            subscriber.onSubscribe(new Subscription() {});
        } else {
            subscriber.onError(error);
        }
        // Notifications are posted to the main looper; idling runs them before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting consumers are removed once notified.
        assertTrue(owner.dispatcher.pending.isEmpty());
        return owner;
    }

    @Test
    public void onSubscribeConnectsAndNotifiesWaitingConsumers() {
        Connector owner = notifyWaitingConsumers(null);
        // State 1 with no error, once per consumer; the subscription is stored and shared with the
        // producer.
        assertEquals(List.of("1 null", "1 null"), received);
        assertSame(owner.subscription, owner.producer.subscription);
        assertNotNull(owner.subscription);
    }

    @Test
    public void onErrorFailsWaitingConsumers() {
        notifyWaitingConsumers(new Exception("lost"));
        // State 2 with the error's toString, once per consumer.
        assertEquals(List.of("2 java.lang.Exception: lost", "2 java.lang.Exception: lost"), received);
    }
}
