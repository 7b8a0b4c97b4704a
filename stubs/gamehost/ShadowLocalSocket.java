/*
 * Stand-in for the abstract local socket and for libmod listening on it, which Robolectric can't
 * open. A Robolectric shadow of android.net.LocalSocket, registered in robolectric.properties:
 * connect accepts the address, and what SocketClient writes is decoded frame by frame (int length,
 * the key's bytes, int code, little-endian). The last code of each key is kept, as the native side
 * would apply it, and printed as "key = code".
 */
package gamehost;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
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

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    @Implementation
    protected void connect(LocalSocketAddress endpoint) {
    }

    @Implementation
    protected OutputStream getOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] bytes, int offset, int length) {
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
