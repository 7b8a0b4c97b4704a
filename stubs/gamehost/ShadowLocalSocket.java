/*
 * Stand-in for the abstract local socket and for libmod listening on it, which Robolectric can't
 * open. A Robolectric shadow of android.net.LocalSocket, registered in robolectric.properties:
 * connect accepts the address, and what SocketClient writes is decoded frame by frame (int length,
 * the key's bytes, int code, little-endian). The last code of each key is kept, as the native side
 * would apply it, and printed as "key = code". While libmod doesn't listen, connects are refused,
 * and a connection that it closed fails each write, as a real socket does.
 */
package gamehost;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Implements(LocalSocket.class)
public class ShadowLocalSocket {
    /** The last code received for each key, over all sockets. */
    public static final Map<String, Integer> received = new ConcurrentHashMap<>();

    private static volatile boolean listening = true;
    // Counts the times libmod stopped listening; each stop closes the connections made before it.
    private static volatile int stops;

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private int stopsAtConnect = -1;

    public static synchronized void setListening(boolean on) {
        if (listening && !on) {
            stops++;
        }
        listening = on;
    }

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        if (!listening) {
            throw new IOException("Connection refused");
        }
        stopsAtConnect = stops;
    }

    @Implementation
    protected void close() {
        stopsAtConnect = -1;
    }

    @Implementation
    protected OutputStream getOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] bytes, int offset, int length) throws IOException {
                if (stopsAtConnect != stops) {
                    throw new IOException("Broken pipe");
                }
                pending.write(bytes, offset, length);
                decode();
            }
        };
    }

    // Applies each whole frame and keeps the bytes of an unfinished one.
    private void decode() {
        ByteBuffer frames = ByteBuffer.wrap(pending.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        while (frames.remaining() >= 4) {
            int start = frames.position();
            int length = frames.getInt();
            if (frames.remaining() < length + 4) {
                frames.position(start);
                break;
            }
            byte[] key = new byte[length];
            frames.get(key);
            int code = frames.getInt();
            String name = new String(key, StandardCharsets.UTF_8);
            received.put(name, code);
            System.out.println(name + " = " + code);
        }
        pending.reset();
        pending.write(frames.array(), frames.position(), frames.remaining());
    }
}
