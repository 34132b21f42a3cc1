/*
 * Tests the AgentTrackingNotification builder and its equality rule. The first test sets every
 * builder field and reads each one back through its getter. The second shows that equals and
 * hashCode depend on five fields: notification type, action, resource identifier, source and
 * message. They ignore application, timestamp, path, message id and correlation id.
 */
package com.garletia.agent.domain.tracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.Test;

class AgentTrackingNotificationTest {

    @Test
    void builderBuildsANotificationWithTheFieldsGiven() {
        // Each field gets a distinct value, so a getter that returned the wrong field would fail
        // its assertion.
        AgentTrackingNotification notification = new AgentTrackingNotification.TrackingNotificationBuilder()
                .application("orders").timestamp(42L).notificationType("flow").pipelineType("source")
                .action("start").resourceIdentifier("main-flow").source("listener").muleMessage("payload")
                .path("/main-flow/0").annotations(List.of()).muleMessageId("m1").rootMuleMessageId("r1")
                .muleEventId("e1").correlationId("c1").transactionId("t1")
                .customEventProperties(Map.of("k", "v")).customEventName("custom")
                .build();

        assertEquals("orders", notification.getApplication());
        assertEquals(42L, notification.getTimestamp());
        assertEquals("flow", notification.getNotificationType());
        assertEquals("source", notification.getPipelineType());
        assertEquals("start", notification.getAction());
        assertEquals("main-flow", notification.getResourceIdentifier());
        assertEquals("listener", notification.getSource());
        assertEquals("payload", notification.getMuleMessage());
        assertEquals("/main-flow/0", notification.getPath());
        assertEquals(List.of(), notification.getAnnotations());
        assertEquals("m1", notification.getMuleMessageId());
        assertEquals("r1", notification.getRootMuleMessageId());
        assertEquals("e1", notification.getMuleEventId());
        assertEquals("c1", notification.getCorrelationId());
        assertEquals("t1", notification.getTransactionId());
        assertEquals(Map.of("k", "v"), notification.getCustomEventProperties());
        assertEquals("custom", notification.getCustomEventName());
    }

    @Test
    void equalityAndHashCodeUseTheFiveIdentityFieldsOnly() {
        // Both builders share the five identity values and differ in every other field they set.
        AgentTrackingNotification notification = identity().application("orders").timestamp(1L).path("/a")
                .muleMessageId("m1").correlationId("c1").build();
        AgentTrackingNotification otherwiseDifferent = identity().application("billing").timestamp(2L).path("/b")
                .muleMessageId("m2").correlationId("c2").build();

        // Equal despite those differences, and the hash codes agree as the equals contract
        // requires.
        assertEquals(notification, otherwiseDifferent);
        assertEquals(notification.hashCode(), otherwiseDifferent.hashCode());

        // Each operator overrides one identity field on a fresh identity builder.
        List<UnaryOperator<AgentTrackingNotification.TrackingNotificationBuilder>> identityChanges = List.of(
                builder -> builder.notificationType("other"), builder -> builder.action("other"),
                builder -> builder.resourceIdentifier("other"), builder -> builder.source("other"),
                builder -> builder.muleMessage("other"));
        for (UnaryOperator<AgentTrackingNotification.TrackingNotificationBuilder> change : identityChanges) {
            // Changing any single identity field alone must break equality.
            assertNotEquals(notification, change.apply(identity()).build());
        }
    }

    /**
     * A builder preset with the five identity fields; callers add or override the rest.
     */
    private static AgentTrackingNotification.TrackingNotificationBuilder identity() {
        return new AgentTrackingNotification.TrackingNotificationBuilder().notificationType("flow").action("start")
                .resourceIdentifier("main-flow").source("listener").muleMessage("payload");
    }
}
