package com.garletia.agent.domain.tracking;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

/**
 * Representation of a tracking notification issued by the agent
 */
public class AgentTrackingNotification
{
    /**
     * The application that triggered the notification
     */
    private String application;
    /**
     * The notification's timestamp
     */
    private long timestamp;
    /**
     * The notification's type
     */
    private String notificationType;
    /**
     * The notification's pipeline type
     */
    private String pipelineType;
    /**
     * The tracked action
     */
    private String action;
    /**
     * The resource identifier.
     */
    private String resourceIdentifier;
    /**
     * The source of the notification
     */
    private String source;
    /**
     * The notification's muleMessage
     */
    private String muleMessage;
    /**
     * The notification's path
     */
    private String path;
    /**
     * The notification's annotations
     */
    private List<Annotation> annotations;
    /**
     * The MuleMessage id.
     */
    private String muleMessageId;
    /**
     * The MuleMessage's root id.
     */
    private String rootMuleMessageId;
    /**
     * The MuleEvent id.
     */
    private String muleEventId;
    /**
     * The correlation id.
     */
    private String correlationId;
    /**
     * The transaction id.
     */
    private String transactionId;
    /**
     * Custom Event properties
     */
    private Map<String, String> customEventProperties;
    /**
     * Custom Event EventName
     */
    private String customEventName;

    /**
     * Protected, so outside code obtains instances through TrackingNotificationBuilder. Unset
     * String fields stay null and timestamp stays 0.
     */
    protected AgentTrackingNotification() {
    }

    /**
     * Gets the tracking notification type.
     *
     * @return The notification type value.
     */
    public String getNotificationType()
    {
        return notificationType;
    }

    /**
     * Gets the tracking pipeline type.
     *
     * @return The pipeline type value.
     */
    public String getPipelineType() { return pipelineType; }

    /**
     * The action that triggered the notification
     *
     * @return String representing the action
     */
    public String getAction()
    {
        return action;
    }

    /**
     * Gets the notification time stamp.
     *
     * @return the timeStamp
     */
    public long getTimestamp()
    {
        return timestamp;
    }

    /**
     * Gets the flow or component identifier for this notification.
     *
     * @return the flow or component identifier.
     */
    public String getResourceIdentifier()
    {
        return resourceIdentifier;
    }

    /**
     * The source of the notification
     *
     * @return a String with the source
     */
    public String getSource()
    {
        return source;
    }

    /**
     * The muleMessage that was used in the notified event
     *
     * @return String with muleMessage
     */
    public String getMuleMessage()
    {
        return muleMessage;
    }

    /**
     * The flow path
     *
     * @return String with the path
     */
    public String getPath()
    {
        return path;
    }

    /**
     * The annotations
     *
     * @return List of annotations
     */
    public List<Annotation> getAnnotations()
    {
        // Returns the stored list itself, not a copy.
        return annotations;
    }

    /**
     * The id of the message from which the notification was done
     *
     * @return Message id.
     */
    public String getMuleMessageId()
    {
        return muleMessageId;
    }

    /**
     * The root id of the message from which the notification was done
     *
     * @return Message id.
     */
    public String getRootMuleMessageId() {
        return rootMuleMessageId;
    }

    /**
     * The MuleEvent id of the message from which the notification was done
     *
     * @return Event Id.
     */
    public String getMuleEventId() {
        return muleEventId;
    }

    /**
     * The correlation id.
     *
     * @return The correlation id.
     */
    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * The transaction id.
     *
     * @return The transaction id.
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * The application that triggered the notification
     *
     * @return String representing the Application
     */
    public String getApplication()
    {
        return application;
    }

    /**
     * Returns the custom event properties
     *
     * @return Map with the properties
     */
    public Map<String, String> getCustomEventProperties() {
        // Returns the stored map itself, so changes by the caller show up here.
        return customEventProperties;
    }

    /**
     * Custom Event EventName Getter
     *
     * @return String representing the customEventName
     */
    public String getCustomEventName() {
        return customEventName;
    }

    /**
     * These protected setters are reached from outside the package only through the builder. They
     * store each value exactly as given, including null.
     */
    protected void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    protected void setNotificationType(String notificationType)
    {
        this.notificationType = notificationType;
    }

    protected void setPipelineType(String pipelineType)
    {
        this.pipelineType = pipelineType;
    }

    protected void setAction(String action)
    {
        this.action = action;
    }

    protected void setResourceIdentifier(String resourceIdentifier)
    {
        this.resourceIdentifier = resourceIdentifier;
    }

    protected void setSource(String source)
    {
        this.source = source;
    }

    protected void setMuleMessage(String muleMessage)
    {
        this.muleMessage = muleMessage;
    }

    protected void setPath(String path)
    {
        this.path = path;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this
     * notification.
     */
    protected void setAnnotations(List<Annotation> annotations)
    {
        this.annotations = annotations;
    }

    protected void setMuleMessageId(String muleMessageId)
    {
        this.muleMessageId = muleMessageId;
    }

    /**
     * Unlike the protected setters, this one and the three below are public, so these ids can be
     * changed after build().
     */
    public void setRootMuleMessageId(String rootMuleMessageId) {
        this.rootMuleMessageId = rootMuleMessageId;
    }

    public void setMuleEventId(String muleEventId) {
        this.muleEventId = muleEventId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    protected void setApplication(String application) {
        this.application = application;
    }

    /**
     *
     * @param customEventProperties Custom Event Properties Setter
     */
    public void setCustomEventProperties(Map<String, String> customEventProperties) {
        // Public and keeps the caller's map reference. Changes to that map, or a later call, alter
        // an already built notification.
        this.customEventProperties = customEventProperties;
    }

    /**
     *
     * @param customEventName Custom Event EventName Setter
     */
    public void setCustomEventName(String customEventName) {
        this.customEventName = customEventName;
    }

    @Override
    public String toString()
    {
        // Lists only application through muleMessageId. Pipeline type, the
        // root/event/correlation/transaction ids and the custom event fields are omitted. Values
        // are concatenated without escaping, and null fields print as the text null inside quotes.
        return "{ " +
                "\"application:\" \"" + application + "\", "+
                "\"timestamp:\" \"" + timestamp + "\", "+
                "\"notificationType\": \"" + notificationType + "\", " +
                "\"action\": \"" + action + "\", " +
                "\"resourceIdentifier\": \"" + resourceIdentifier + "\", " +
                "\"source\": \"" + source + "\", " +
                "\"muleMessage\": \"" + muleMessage + "\", " +
                "\"path\": \"" + path + "\", " +
                "\"annotations\": \"" + annotations + "\", " +
                "\"muleMessageId\": \"" + muleMessageId + "\", " +
                " }";
    }

    /**
     * Identity is the five fields action, muleMessage, notificationType, resourceIdentifier and
     * source. Two notifications that differ only in timestamp, application, path, annotations or
     * any id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so an instance of a subclass can equal an instance of this class.
        if (!(o instanceof AgentTrackingNotification)) return false;

        AgentTrackingNotification that = (AgentTrackingNotification) o;

        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (muleMessage != null ? !muleMessage.equals(that.muleMessage) : that.muleMessage != null) return false;
        if (notificationType != null ? !notificationType.equals(that.notificationType) : that.notificationType != null)
            return false;
        if (resourceIdentifier != null ? !resourceIdentifier.equals(that.resourceIdentifier) : that.resourceIdentifier != null)
            return false;
        if (source != null ? !source.equals(that.source) : that.source != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal objects hash alike. Keep both
        // methods in step when changing either. With all five fields null the result is 0. With
        // notificationType "a" (hash 97) and the rest null it is 97 * 31^4 = 97 * 923521 =
        // 89581537. Larger values wrap around in int arithmetic.
        int result = notificationType != null ? notificationType.hashCode() : 0;
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (resourceIdentifier != null ? resourceIdentifier.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (muleMessage != null ? muleMessage.hashCode() : 0);
        return result;
    }

    /**
     * Builder of AgentTrackingNotification objects
     */
    public static class TrackingNotificationBuilder
    {
        /**
         * the notification to be built
         */
        private AgentTrackingNotification notification;

        /**
         * Default constructor
         */
        public TrackingNotificationBuilder()
        {
            // Each builder owns exactly one notification, created here and never replaced.
            notification = new AgentTrackingNotification();
        }

        /**
         * Sets the application on the notification
         *
         * @param application the application name
         * @return builder instance
         */
        public TrackingNotificationBuilder application(String application) {
            // Each builder method overwrites the field, so calling one twice keeps the last value.
            notification.setApplication(application);
            return this;
        }

        /**
         * Sets the notification timestamp
         *
         * @param  timeStamp the timestamp
         * @return builder instance
         */
        public TrackingNotificationBuilder timestamp(long timeStamp) {
            notification.setTimestamp(timeStamp);
            return this;
        }
        /**
         * Sets the notification type
         *
         * @param notificationType notification type
         * @return builder instance
         */
        public TrackingNotificationBuilder notificationType(String notificationType)
        {
            notification.setNotificationType(notificationType);
            return this;
        }

        /**
         * Sets the pipeline type
         *
         * @param pipelineType pipeline type
         * @return builder instance
         */
        public TrackingNotificationBuilder pipelineType(String pipelineType)
        {
            notification.setPipelineType(pipelineType);
            return this;
        }

        /**
         * Sets the notification action
         *
         * @param action the action
         * @return builder instance
         */
        public TrackingNotificationBuilder action(String action)
        {
            notification.setAction(action);
            return this;
        }

        /**
         * Sets the resource identifier
         * @param resourceIdentifier resource ID.
         * @return builder instance.
         */
        public TrackingNotificationBuilder resourceIdentifier(String resourceIdentifier)
        {
            notification.setResourceIdentifier(resourceIdentifier);
            return this;
        }

        /**
         * Sets the notification source
         *
         * @param source the source
         * @return builder instance
         */
        public TrackingNotificationBuilder source(String source)
        {
            notification.setSource(source);
            return this;
        }

        /**
         * Sets the MuleMessage
         *
         * @param muleMessage muleMessage
         * @return builder instance
         */
        public TrackingNotificationBuilder muleMessage(String muleMessage)
        {
            notification.setMuleMessage(muleMessage);
            return this;
        }

        /**
         * Sets the flow path
         *
         * @param path string representing the flow path
         * @return builder instance
         */
        public TrackingNotificationBuilder path(String path)
        {
            notification.setPath(path);
            return this;
        }

        /**
         * Sets the annotations
         *
         * @param annotations the annotations
         * @return builder instance
         */
        public TrackingNotificationBuilder annotations(List<Annotation> annotations)
        {
            notification.setAnnotations(annotations);
            return this;
        }

        /**
         * Sets the id of the message where the notification was taken
         *
         * @param muleMessageId message id.
         * @return builder instance
         */
        public TrackingNotificationBuilder muleMessageId(String muleMessageId)
        {
            notification.setMuleMessageId(muleMessageId);
            return this;
        }

        /**
         * Sets the rootId of the MuleMessage where the notification was taken
         *
         * @param rootMuleMessageId the rootId of the MuleMessage
         * @return the builder instance
         */
        public TrackingNotificationBuilder rootMuleMessageId(String rootMuleMessageId) {
            notification.setRootMuleMessageId(rootMuleMessageId);
            return this;
        }

        /**
         * Sets the muleEventId where the notification was taken
         *
         * @param muleEventId the MuleEventId
         * @return the builder instance
         */
        public TrackingNotificationBuilder muleEventId(String muleEventId) {
            notification.setMuleEventId(muleEventId);
            return this;
        }

        /**
         * Sets the correlationId where the notification was taken
         *
         * @param correlationId the correlationId
         * @return the builder instance
         */
        public TrackingNotificationBuilder correlationId(String correlationId) {
            notification.setCorrelationId(correlationId);
            return this;
        }

        /**
         * Sets the transactionId where the notification was taken
         *
         * @param transactionId the transactionId
         * @return the builder instance
         */
        public TrackingNotificationBuilder transactionId(String transactionId) {
            notification.setTransactionId(transactionId);
            return this;
        }

        /**
         * Sets the custom event properties
         *
         * @param customEventProperties the custom event properties
         * @return the builder instance
         */
        public TrackingNotificationBuilder customEventProperties(Map<String, String> customEventProperties) {
            notification.setCustomEventProperties(customEventProperties);
            return this;
        }

        /**
         * Sets the custom event name
         *
         * @param customEventName the custom event EventName
         * @return the builder instance
         */
        public TrackingNotificationBuilder customEventName(String customEventName) {
            notification.setCustomEventName(customEventName);
            return this;
        }

        /**
         * Returns the built notification
         * @return AgentTrackingNotification
         */
        public AgentTrackingNotification build()
        {
            // Returns the same instance on every call, not a copy. Builder calls made after
            // build() still modify the notification already handed out.
            return notification;
        }
    }
}
