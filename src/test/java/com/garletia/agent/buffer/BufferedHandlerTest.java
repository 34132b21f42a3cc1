/*
 * Drives BufferedHandler through RecordingHandler, wired by start in the order the agent uses. The
 * tests cover the scheduled flush, the direct flush when there is no configuration, both
 * exhaustion actions, retry with put-back or discard, disabling, default disk paths and a repeated
 * initialize. Timing checks poll with await instead of sleeping a fixed time, and most tests use
 * NO_SCHEDULED_FLUSH so that only exhaustion or the first run can flush. RecordingHandler records
 * what it flushes and can fail a set number of calls. SlowReadBuffer holds reads open so that two
 * flush threads overlap.
 */
package com.garletia.agent.buffer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garletia.agent.buffer.exception.BufferException;
import com.garletia.agent.host.InMemoryBufferFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

class BufferedHandlerTest {

    /** Long enough that only the first run of the flush schedule, at once, happens in a test. */
    private static final long NO_SCHEDULED_FLUSH = 60_000L;

    @Test
    void handledMessagesAreFlushedOnceBySchedule() throws Exception {
        // A 20 ms period means some scheduled run after the three pushes picks them up.
        RecordingHandler handler = start(configuration(20L));

        assertTrue(handler.handle("a"));
        assertTrue(handler.handle("b"));
        assertTrue(handler.handle("c"));

        await(() -> handler.flushed.size() == 3);
        // This extra pause gives further runs a chance to flush something twice. The exact ordered
        // list then proves that each message was flushed once.
        Thread.sleep(100);
        assertEquals(List.of("a", "b", "c"), handler.flushed);
        // Flushed messages must be removed from the buffer, not only read from it.
        assertEquals(0, handler.getBufferImplementation().getSize());
    }

    @Test
    void withoutBufferConfigurationEachMessageIsFlushedAtOnce() throws Exception {
        // With a null configuration, handle calls flush on the calling thread, so nothing has to
        // be awaited and no buffer is built.
        RecordingHandler handler = start(null);

        assertTrue(handler.handle("a"));

        assertEquals(List.of("a"), handler.flushed);
        assertNull(handler.getBufferImplementation());
    }

    @Test
    void handleWithBufferingBeforeInitializeThrows() throws Exception {
        RecordingHandler handler = new RecordingHandler();
        // This does all of start except initialize, so no buffer exists yet when handle runs.
        handler.buffer = configuration(20L);
        handler.setEnabled(true);
        handler.postConfigurable();

        assertThrows(BufferException.class, () -> handler.handle("a"));
    }

    @Test
    void exhaustedBufferSetToFailThrowsAndStoresNothing() throws Exception {
        BufferConfiguration configuration = configuration(NO_SCHEDULED_FLUSH);
        // Capacity 1 already counts as exhausted for the first message. FAIL rejects the message
        // before it is pushed, which leaves size 0.
        configuration.setMaximumCapacity(1);
        configuration.setWhenExhausted(BufferExhaustedAction.FAIL);
        RecordingHandler handler = start(configuration);

        assertThrows(BufferException.class, () -> handler.handle("a"));
        assertEquals(0, handler.getBufferImplementation().getSize());
    }

    @Test
    void exhaustedBufferSetToFlushFlushesAndStillStores() throws Exception {
        BufferConfiguration configuration = configuration(NO_SCHEDULED_FLUSH);
        configuration.setMaximumCapacity(2);
        configuration.setWhenExhausted(BufferExhaustedAction.FLUSH);
        RecordingHandler handler = start(configuration);
        // Lets the first scheduled run, which starts at once, find the buffer empty before any
        // message arrives.
        Thread.sleep(100);

        handler.handle("a");
        // With capacity 2, the second message reaches the limit. FLUSH flushes what is stored, and
        // handle still returns true.
        assertTrue(handler.handle("b"));

        await(() -> handler.flushed.contains("a"));
        // "b" may be flushed or still buffered depending on timing, so the check merges both sides
        // and asks only that nothing is lost or doubled.
        await(() -> flushedAndBuffered(handler, handler.getBufferImplementation()).equals(List.of("a", "b")));
    }

    @Test
    void concurrentFlushesTakeEachMessageOnceAndLoseNoPush() throws Exception {
        BufferConfiguration configuration = configuration(NO_SCHEDULED_FLUSH);
        configuration.setMaximumCapacity(3);
        configuration.setWhenExhausted(BufferExhaustedAction.FLUSH);
        // Two flush threads let exhaustion-triggered flushes run at the same time.
        configuration.setFlushThreadsNumber(2);
        // Each non-empty read waits until a second reader arrives or 300 ms pass, which widens the
        // window in which two flushes read together.
        SlowReadBuffer buffer = new SlowReadBuffer();
        RecordingHandler handler = start(configuration, (type, config) -> buffer);
        Thread.sleep(100);

        // Four messages against a capacity of 3 trigger exhaustion flushes while pushes are still
        // arriving.
        for (String message : List.of("a", "b", "c", "d")) {
            handler.handle(message);
        }

        // The merged, sorted view must be exactly a to d. A duplicate would mean two flushes took
        // the same message, and a gap would mean a push was lost.
        await(() -> flushedAndBuffered(handler, buffer.messages).equals(List.of("a", "b", "c", "d")));
    }

    @Test
    void failedFlushIsTriedRetryCountTimesThenPutBackOrDropped() throws Exception {
        // A 200 ms period leaves room to count the tries within one run before the next run
        // starts.
        BufferConfiguration putBack = configuration(200L);
        putBack.setRetryCount(3);
        RecordingHandler keeping = start(putBack);
        // Three calls return false, which uses up all 3 tries of one run.
        keeping.failures = 3;

        BufferConfiguration discarding = configuration(200L);
        discarding.setRetryCount(2);
        discarding.setDiscardMessagesOnFlushFailure(true);
        RecordingHandler dropping = start(discarding);
        // Every call throws, with 2 tries per run and discarding switched on.
        dropping.failures = Integer.MAX_VALUE;
        dropping.throwOnFailure = true;

        keeping.handle("a");
        dropping.handle("a");

        await(() -> keeping.attempts.get() == 3);
        // The short pause confirms that no fourth call came within the same run.
        Thread.sleep(50);
        assertEquals(3, keeping.attempts.get());
        // After the failed run, the message is back in the buffer rather than lost.
        assertEquals(List.of("a"), new ArrayList<>(keeping.getBufferImplementation().get()));
        // The next run flushes the message that was put back.
        await(() -> keeping.flushed.equals(List.of("a")));

        await(() -> dropping.attempts.get() == 2);
        // Waits past the next 200 ms run. The count staying at 2 shows the discarded message left
        // nothing to flush.
        Thread.sleep(250);
        assertEquals(2, dropping.attempts.get());
        assertEquals(0, dropping.getBufferImplementation().getSize());
    }

    @Test
    void disabledHandlerFlushesNothingAndKeepsItsMessages() throws Exception {
        RecordingHandler handler = start(configuration(30L));

        handler.handle("a");
        // Once the handler is disabled, handle is expected to refuse messages and scheduled runs
        // to skip flushing.
        handler.enable(false);
        assertFalse(handler.handle("b"));

        // Five periods of 30 ms, enough for several runs, none of which may flush.
        Thread.sleep(150);
        assertTrue(handler.flushed.isEmpty());
        // Only "a" is kept; "b" was refused rather than buffered.
        assertEquals(1, handler.getBufferImplementation().getSize());

        handler.enable(true);
        // Re-enabling lets a later run flush the kept message.
        await(() -> handler.flushed.equals(List.of("a")));
    }

    @Test
    void diskBufferGetsDefaultFilePathUnderMuleBaseOrRelative() throws Exception {
        // The default name ends with the concrete handler's class name.
        String defaultName = ".mule/agent/buffering/buffer-" + RecordingHandler.class.getName();
        BufferConfiguration relative = configuration(NO_SCHEDULED_FLUSH);
        relative.setType(BufferType.DISK);
        start(relative);
        // Without the mule.base property, the default path stays relative.
        assertEquals(defaultName, relative.getFilePath());

        System.setProperty("mule.base", "/opt/runtime");
        try {
            BufferConfiguration underBase = configuration(NO_SCHEDULED_FLUSH);
            underBase.setType(BufferType.DISK);
            start(underBase);
            // With the property set, the path is the base, the platform separator and the default
            // name, joined in that order.
            assertEquals("/opt/runtime" + File.separator + defaultName, underBase.getFilePath());
        } finally {
            // Cleared so that the property cannot leak into other tests in the same JVM.
            System.clearProperty("mule.base");
        }
    }

    @Test
    void secondInitializeBuildsNothingNew() throws Exception {
        RecordingHandler handler = start(configuration(NO_SCHEDULED_FLUSH));
        Buffer<String> first = handler.getBufferImplementation();

        // A second call must keep the buffer built by the first one.
        handler.initialize();

        assertSame(first, handler.getBufferImplementation());
    }

    private static BufferConfiguration configuration(long flushFrequency) {
        // Only type and flush period are set; every other setting stays null or false.
        BufferConfiguration configuration = new BufferConfiguration();
        configuration.setType(BufferType.MEMORY);
        configuration.setFlushFrequency(flushFrequency);
        return configuration;
    }

    /** Does the agent's part: configuration, buffer factory, enabled flag, post-configure, initialize. */
    private static RecordingHandler start(BufferConfiguration configuration) throws Exception {
        return start(configuration, new InMemoryBufferFactory<>());
    }

    private static RecordingHandler start(BufferConfiguration configuration, BufferFactory<String> factory)
            throws Exception {
        RecordingHandler handler = new RecordingHandler();
        // A null here means no buffering at all, as the second test relies on.
        handler.buffer = configuration;
        handler.setBufferFactory(factory);
        handler.setEnabled(true);
        handler.postConfigurable();
        handler.initialize();
        return handler;
    }

    /** What the handler has flushed so far together with what the buffer still holds, sorted. */
    private static List<String> flushedAndBuffered(RecordingHandler handler, Buffer<String> buffer) {
        // Copies the flushed list and then appends the buffer's contents. Sorting makes the result
        // independent of flush order.
        List<String> all = new ArrayList<>(handler.flushed);
        all.addAll(buffer.get());
        Collections.sort(all);
        return all;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms and fails the test once five seconds pass without the condition
        // holding.
        long deadline = System.currentTimeMillis() + 5_000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline, "condition not met in time");
            Thread.sleep(10);
        }
    }

    /** Records what it flushes; its first {@code failures} flushes fail, by result or by exception. */
    static class RecordingHandler extends BufferedHandler<String> {
        /**
         * Copy-on-write because flush runs on the handler's threads while the test thread reads
         * the list.
         */
        final List<String> flushed = new CopyOnWriteArrayList<>();
        /**
         * Counts every flush call, failed or not, so that tries can be counted.
         */
        final AtomicInteger attempts = new AtomicInteger();
        /**
         * Volatile because tests set these after start, when flush threads may already run.
         */
        volatile int failures;
        volatile boolean throwOnFailure;

        @Override
        protected boolean canHandle(String message) {
            return true;
        }

        @Override
        protected boolean flush(Collection<String> messages) {
            // Calls are numbered from 1: with failures set to 3, calls 1 to 3 fail and call 4
            // records its messages.
            if (attempts.incrementAndGet() <= failures) {
                if (throwOnFailure) {
                    throw new IllegalStateException("flush failed");
                }
                return false;
            }
            flushed.addAll(messages);
            return true;
        }
    }

    /** In-memory buffer whose get() of a non-empty buffer waits up to 300 ms for a second reader. */
    static class SlowReadBuffer implements Buffer<String> {
        /**
         * A real in-memory buffer from the same factory stores the messages; this class only adds
         * the wait in get.
         */
        final Buffer<String> messages = new InMemoryBufferFactory<String>().buildBuffer(BufferType.MEMORY, null);
        /**
         * A count of 2: the first non-empty read waits for a second one or 300 ms. Later reads
         * find the latch at zero and return at once.
         */
        final CountDownLatch readers = new CountDownLatch(2);

        @Override
        public void clean() {
            messages.clean();
        }

        @Override
        public void push(String message) {
            messages.push(message);
        }

        @Override
        public void pushAll(Collection<String> newMessages) {
            messages.pushAll(newMessages);
        }

        @Override
        public Collection<String> get() {
            Collection<String> read = messages.get();
            if (!read.isEmpty()) {
                readers.countDown();
                try {
                    readers.await(300, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and still returns what was read.
                    Thread.currentThread().interrupt();
                }
            }
            return read;
        }

        @Override
        public int getSize() {
            return messages.getSize();
        }
    }
}
