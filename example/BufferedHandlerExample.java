import com.garletia.agent.buffer.BufferConfiguration;
import com.garletia.agent.buffer.BufferType;
import com.garletia.agent.buffer.BufferedHandler;
import com.garletia.agent.host.InMemoryBufferFactory;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A buffered handler whose flush prints the messages it receives. main() does the agent's part:
 * it fills the configuration, hands in a buffer factory, enables, configures and initializes the
 * handler, then handles a few messages and waits for the scheduled flush.
 */
public class BufferedHandlerExample extends BufferedHandler<String> {

    private final CountDownLatch flushed = new CountDownLatch(3);

    @Override
    protected boolean canHandle(String message) {
        return true;
    }

    @Override
    protected boolean flush(Collection<String> messages) {
        for (String message : messages) {
            System.out.println("flushed: " + message);
            flushed.countDown();
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        BufferConfiguration configuration = new BufferConfiguration();
        configuration.setType(BufferType.MEMORY);
        configuration.setFlushFrequency(100L);

        BufferedHandlerExample handler = new BufferedHandlerExample();
        handler.buffer = configuration;
        handler.setBufferFactory(new InMemoryBufferFactory<>());
        handler.setEnabled(true);
        handler.postConfigurable();
        handler.initialize();

        handler.handle("first");
        handler.handle("second");
        handler.handle("third");

        boolean done = handler.flushed.await(10, TimeUnit.SECONDS);
        // Runs of the flush schedule after this one find the buffer empty and print nothing.
        Thread.sleep(300);
        // The flush schedule's thread would keep the JVM alive.
        System.exit(done ? 0 : 1);
    }
}
