/*
 * Buffers messages that the subclass's canHandle accepts and delivers them through the subclass's
 * flush, either at once when no buffer configuration is set or later from a buffer built by the
 * injected factory. initialize builds the buffer and an executor for extra flushes, then schedules
 * a periodic task. That task drains the buffer, tries flush up to the retry count, and on failure
 * either pushes the messages back or discards them. handle pushes each message, and when a push
 * would reach maximum capacity, whenExhausted either throws or queues an extra flush.
 * postConfigurable must run before isEnabled or enable, because both use the switch it creates.
 */
package com.garletia.agent.buffer;

import static com.garletia.agent.buffer.BufferType.DISK;
import static com.garletia.agent.services.OnOffSwitch.newNullSwitch;
import static java.lang.String.format;
import static java.lang.System.getProperty;
import static java.util.Collections.singleton;
import static java.util.Collections.singletonList;
import static java.util.concurrent.Executors.newFixedThreadPool;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.apache.logging.log4j.LogManager.getLogger;

import com.google.inject.Inject;
import com.garletia.agent.buffer.exception.BufferException;
import com.garletia.agent.buffer.exception.BufferFlushException;
import com.garletia.agent.configuration.Configurable;
import com.garletia.agent.configuration.PostConfigure;
import com.garletia.agent.AgentEnableOperationException;
import com.garletia.agent.handlers.InitializableInternalMessageHandler;
import com.garletia.agent.handlers.exception.InitializationException;
import com.garletia.agent.services.OnOffSwitch;

import java.io.File;
import java.io.Serializable;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.logging.log4j.Logger;

/**
 * Base class used to buffer internal messages which uses a buffer to persist the data.
 *
 * @param <T> - The type of the (serializable) objects in the messages
 */
public abstract class BufferedHandler<T extends Serializable>
        implements InitializableInternalMessageHandler<T> {

    private static final Logger LOGGER = getLogger(BufferedHandler.class);

    private static final int DEFAULT_FLUSH_THREADS_NUMBER = 2;
    /**
     * Relative path; generateDefaultBufferFileName prefixes it with the mule.base property when
     * that is set, and appends the class name through DEFAULT_FILE_NAME.
     */
    private static final String DEFAULT_FILE_PATH = ".mule/agent/buffering/";
    private static final String DEFAULT_FILE_NAME = "buffer-%s";
    private static final String MULE_BASE_SYSTEM_PROPERTY = "mule.base";

    /**
     * Only seeds the switch in postConfigurable; calling setEnabled later does not change what
     * isEnabled reports.
     */
    @Configurable("false")
    protected boolean enabled;

    protected OnOffSwitch enabledSwitch;

    /**
     * A null configuration turns buffering off, and handle then passes each message straight to
     * flush.
     */
    @Configurable protected BufferConfiguration buffer;

    @Inject protected BufferFactory<T> bufferFactory;

    protected Buffer<T> bufferImplementation;
    /**
     * Runs the flushes triggered by an exhausted buffer; its size is the configured
     * flushThreadsNumber, or 2 when unset.
     */
    private ExecutorService flushExhaustedThreadExecutor;

    @PostConfigure
    public void postConfigurable() throws AgentEnableOperationException {
        // Keeps a switch that was already assigned and builds a fixed one from enabled only when
        // none exists.
        if (enabledSwitch == null) {
            enabledSwitch = newNullSwitch(enabled);
        }
    }

    @Override
    public void initialize() throws InitializationException {
        if (!isEnableBuffering()) {
            return;
        }

        // A second initialize after a successful one returns here, so it creates no extra executor
        // and schedules no second flush task.
        if (this.flushExhaustedThreadExecutor != null && this.bufferImplementation != null) {
            LOGGER.debug("Buffer for {} already created, skipping creation.", this.getClass().getSimpleName());
            return;
        }

        this.flushExhaustedThreadExecutor = newFixedThreadPool(getFlushThreadsNumber());

        // Only disk buffers get a default file path, and only when the configuration has none.
        if (this.getBuffer().getType() == DISK) {
            generateDefaultBufferFileName();
        }

        this.bufferImplementation = this.getBufferFactory().buildBuffer(
                getBuffer().getType(),
                this.getBuffer()
        );

        // Initial delay 0 runs the first drain at once, and later drains start flushFrequency
        // milliseconds after the previous one ends.
        Executors.newSingleThreadScheduledExecutor().scheduleWithFixedDelay(() -> {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(format("Starting buffering flush thread with flushFrequency=%s and retryCount=%s",
                        getFlushFrequency(), getRetryCount()));
                LOGGER.debug("Starting buffering flush thread for {} with flushFrequency={} and retryCount={}", this.getClass().getSimpleName(), getFlushFrequency(), getRetryCount());
            }
            // Catching everything keeps the schedule alive, because a scheduled task that throws
            // gets no further runs.
            try {
                if (getBufferImplementation() != null) {
                    flushBuffer();
                }
            } catch (Exception e) {
                LOGGER.error("Error in flush thread of buffer for {}. Error was: {}", this.getClass().getSimpleName(),
                        e);
            }
        }, 0, getFlushFrequency(), MILLISECONDS);
    }

    @Override
    public boolean isEnabled() {
        return enabledSwitch.isEnabled();
    }

    @Override
    public void enable(boolean state) throws AgentEnableOperationException {
        enabledSwitch.switchTo(state);
    }

    @Override
    public boolean handle(T message) {
        // Returns false without touching the buffer when the handler is disabled or the subclass
        // rejects the message.
        if (this.isEnabled() && canHandle(message)) {
            if (!isEnableBuffering()) {
                // Without buffering, delivery happens on the caller's thread, and the result of
                // flush is ignored, so true is returned even if delivery failed.
                this.flush(singleton(message));
            } else {
                // Buffering is configured, but initialize has not run yet, so there is no buffer
                // to push into.
                if (this.getBufferImplementation() == null) {
                    throw new BufferException(format("Buffer %s is not initialized",
                            this.getClass().getSimpleName()));
                }
                this.pushMessage(singletonList(message));
            }
            return true;
        }
        return false;
    }

    private void generateDefaultBufferFileName() {
        if (getBuffer() != null && getBuffer().getFilePath() == null) {
            if (getProperty(MULE_BASE_SYSTEM_PROPERTY) != null) {
                getBuffer().setFilePath(
                        getProperty(MULE_BASE_SYSTEM_PROPERTY) + File.separator + DEFAULT_FILE_PATH + format(DEFAULT_FILE_NAME,
                                this.getClass().getName()));
            } else {
                getBuffer().setFilePath(DEFAULT_FILE_PATH + format(DEFAULT_FILE_NAME, this.getClass().getName()));
            }
        }
    }

    /**
     * Reading and cleaning hold the same lock as pushMessage, so no message can be pushed between
     * get and clean and then wiped by clean.
     */
    private synchronized Collection<T> getBufferElements() {
        try {
            Collection<T> collection = this.getBufferImplementation().get();
            this.getBufferImplementation().clean();
            return collection;
        } catch (Exception e) {
            throw new BufferException(format("Error trying to get buffer elements for buffer %s. Exception was: %s",
                    this.getClass().getSimpleName(), e));
        }
    }

    private void flushBuffer() {
        // While disabled, messages stay in the buffer and are picked up by a later run once
        // enabled.
        if (!this.isEnabled()) {
            LOGGER.debug("The internal handler {} is disabled, skipping the buffering flushing until it's enabled.",
                         this.getClass().getSimpleName());
            return;
        }
        LOGGER.debug("Attempting to flush buffer for {}", this.getClass().getSimpleName());
        Collection<T> messages = getBufferElements();
        if (messages.isEmpty()) {
            LOGGER.debug("The buffer for {} is empty", this.getClass().getSimpleName());
            return;
        }

        // retry() decrements before testing, so a count of n gives exactly n flush attempts: with
        // 2, the remaining count goes 1, 0, then -1, which stops. The default count of 1 gives a
        // single attempt.
        RetryStrategy retryStrategy = new RetryStrategy(this.getRetryCount());
        while (retryStrategy.retry()) { // As .retry() evaluates to true if it can be retried
            try {
                // A false return and an exception both count as a failed attempt and fall through
                // to the next retry.
                if (this.flush(messages)) {
                    messages.clear();
                    LOGGER.debug("Buffer for {} flushed successfully", this.getClass().getSimpleName());
                    return;
                }
            } catch (Exception e) {
                LOGGER.error("Error flushing buffer for {}. Exception was {}", this.getClass().getSimpleName(), new BufferFlushException("Error trying to flush buffer", e));
            }
            LOGGER.info("Trying to retry flushing on buffer for {}. Remaining attempts: {}", this.getClass().getSimpleName(), retryStrategy.getRetryCount());
        }

        // Reached only when every attempt failed. The messages are put back under the handler lock
        // so the push cannot interleave with a drain or pushMessage.
        if (!getBuffer().isDiscardMessagesOnFlushFailure()) {
            LOGGER.debug("Sending messages back to the buffer for {}. Messages size: {}", this.getClass().getSimpleName(), messages.size());
            synchronized (this) {
                this.getBufferImplementation().pushAll(messages);
            }
        } else {
            LOGGER.error("Buffer for {} is configured to discard messages on flush failure. Discarding {} messages.", this.getClass().getSimpleName(), messages.size());
        }
        messages.clear();
    }

    protected abstract boolean canHandle(T message);

    protected abstract boolean flush(Collection<T> messages);

    private synchronized void pushMessage(Collection<T> messages) {
        // The capacity check runs before the push, and in every case except FAIL the message is
        // still pushed afterwards. With whenExhausted null, nothing happens and the buffer grows
        // past maximumCapacity.
        if (this.isExhausted(messages.size())) {
            LOGGER.debug("buffer for {} is exhausted... triggering action", this.getClass().getSimpleName());
            if (getBuffer().getWhenExhausted() != null) {
                switch (getBuffer().getWhenExhausted()) {
                    case FAIL:
                        LOGGER.debug("Buffer for {} is configured to fail when exhausted... failing", this.getClass().getSimpleName());
                        throw new BufferException(
                                format("The buffer for %s has exceeded the maximum capacity. The message will be discarded. Maximum size: %s",
                                        this.getClass().getSimpleName(), getBuffer().getMaximumCapacity()));
                    // Any action other than FAIL queues an asynchronous drain; that drain waits
                    // for this method to release the lock before it can read the buffer.
                    default:
                        LOGGER.debug("Buffer for {} is configured to flush when exhausted... flushing", this.getClass().getSimpleName());
                        flushExhaustedThreadExecutor.execute(this::flushBuffer);
                        break;
                }
            }
        }

        // handle always passes a single-element list, so the single-message push is the path it
        // takes.
        if (messages.size() > 1) {
            this.getBufferImplementation().pushAll(messages);
        } else {
            this.getBufferImplementation().push((T) messages.toArray()[0]);
        }
    }

    private boolean isExhausted(int numberOfMessages) {
        long bufferSize = this.getBufferImplementation().getSize();
        Integer maximumCapacity = getBuffer().getMaximumCapacity();

        LOGGER.debug("Buffer configuration for {}:", this.getClass().getSimpleName());
        LOGGER.debug("max capacity: {}", maximumCapacity);
        LOGGER.debug("current buffer size: {}", bufferSize);
        LOGGER.debug("number of messages to insert: {}", numberOfMessages);

        // Exhausted when the push would reach capacity, not only exceed it. For example, with
        // maximum 100, size 99 and 1 message, 99 + 1 >= 100 holds. A null maximum never exhausts.
        return maximumCapacity != null && bufferSize + numberOfMessages >= maximumCapacity;
    }

    private int getFlushThreadsNumber() {
        // check if the number of flush threads has been defined or not
        return this.getBuffer().getFlushThreadsNumber() != null ? this.getBuffer().getFlushThreadsNumber() : DEFAULT_FLUSH_THREADS_NUMBER;
    }

    public Buffer<T> getBufferImplementation() {
        return bufferImplementation;
    }

    public BufferConfiguration getBuffer() {
        return buffer;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private Long getFlushFrequency() {
        return this.getBuffer().getFlushFrequency();
    }

    private int getRetryCount() {
        // With no configured retry count, flushBuffer makes a single attempt.
        return this.getBuffer().getRetryCount() == null ? 1 : this.getBuffer().getRetryCount();
    }

    /**
     * The same null test that handle and initialize use to choose between direct delivery and
     * buffering.
     */
    protected boolean isEnableBuffering() {
        return this.getBuffer() != null;
    }

    public void setBufferFactory(BufferFactory<T> bufferFactory) {
        this.bufferFactory = bufferFactory;
    }

    public BufferFactory<T> getBufferFactory() {
        return bufferFactory;
    }

    class RetryStrategy {
        private int retryCount;

        RetryStrategy(int retryCount) {
            this.retryCount = retryCount;
        }

        public boolean retry() {
            this.retryCount = this.retryCount - 1;

            return retryCount >= 0;
        }

        public int getRetryCount() {
            return retryCount;
        }
    }
}
