/*
 * Mutable bean with one getter and setter per setting. It checks and derives nothing, so whatever
 * the agent sets, null included, reaches BufferedHandler unchanged.
 */
package com.garletia.agent.buffer;

/**
 * Buffer settings of a BufferedHandler, filled by the agent. A null value is unset, and
 * BufferedHandler decides what that means.
 */
public class BufferConfiguration {

    private BufferType type;
    /**
     * For DISK buffers the handler fills an unset path with a default, so after initialize this
     * can return a path the agent never set.
     */
    private String filePath;
    /**
     * Primitive, so unlike the other settings it has no unset state. It starts as false, which the
     * tests show puts messages from a failed flush back in the buffer.
     */
    private boolean discardMessagesOnFlushFailure;
    private BufferExhaustedAction whenExhausted;
    /**
     * The tests use it as the size at which the when-exhausted action applies: capacity 1 with
     * FAIL already rejects the first message.
     */
    private Integer maximumCapacity;
    private Integer flushThreadsNumber;
    private Long flushFrequency;
    /**
     * The tests read it as the total number of flush calls in one run, not extra tries: a count of
     * 3 gives exactly 3 calls.
     */
    private Integer retryCount;

    public BufferType getType() {
        return type;
    }

    public void setType(BufferType type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isDiscardMessagesOnFlushFailure() {
        return discardMessagesOnFlushFailure;
    }

    public void setDiscardMessagesOnFlushFailure(boolean discardMessagesOnFlushFailure) {
        this.discardMessagesOnFlushFailure = discardMessagesOnFlushFailure;
    }

    public BufferExhaustedAction getWhenExhausted() {
        return whenExhausted;
    }

    public void setWhenExhausted(BufferExhaustedAction whenExhausted) {
        this.whenExhausted = whenExhausted;
    }

    public Integer getMaximumCapacity() {
        return maximumCapacity;
    }

    public void setMaximumCapacity(Integer maximumCapacity) {
        this.maximumCapacity = maximumCapacity;
    }

    public Integer getFlushThreadsNumber() {
        return flushThreadsNumber;
    }

    public void setFlushThreadsNumber(Integer flushThreadsNumber) {
        this.flushThreadsNumber = flushThreadsNumber;
    }

    public Long getFlushFrequency() {
        return flushFrequency;
    }

    public void setFlushFrequency(Long flushFrequency) {
        this.flushFrequency = flushFrequency;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }
}
