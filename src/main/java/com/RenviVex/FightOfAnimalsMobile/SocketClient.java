/*
 * Sends framed messages over an Android local stream socket in the abstract namespace named by
 * socketName. Each sendMessage call queues a task on the shared single-thread executor, so frames
 * are written one at a time in call order. The task connects if needed, encodes the frame into the
 * shared buffer, writes it and clears the buffer. The buffer must already be allocated before the
 * first send. When connecting fails, that frame is dropped and the next call tries again.
 */
package com.RenviVex.FightOfAnimalsMobile;

import android.app.Application;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;

public final class SocketClient {
    // 唯一实例对象
    private static SocketClient INSTANCE = new SocketClient();
    public static String socketName = "";
    /**
     * Set after a successful connect and cleared on any I/O failure; each task checks it to decide
     * whether to connect first.
     */
    boolean connected;
    // 本地socket
    LocalSocket socket;
    // 发送包缓存
    public ByteBuffer buffer;
    public Application application;

    public static SocketClient getInstance() {
        return INSTANCE;
    }

    /**
     * Frame layout: int length, message bytes, int code, little-endian as ModLoader.init orders
     * the buffer.
     */
    public final void sendMessage(final String message, final int code) {
        ExecutorSingleton executorHolder = ExecutorSingleton.getInstance();
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    SocketClient client = SocketClient.this;
                    if (!client.connected) {
                        try {
                            client.socket = new LocalSocket(LocalSocket.SOCKET_STREAM);
                            LogHelper.logStart();
                            client.socket.connect(
                                    new LocalSocketAddress(socketName, LocalSocketAddress.Namespace.ABSTRACT));
                            client.connected = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                            client.connected = false;
                            client.socket.close();
                        }
                    }
                    if (SocketClient.this.connected) {
                        LogHelper.logStart();
                        OutputStream outputStream = SocketClient.this.socket.getOutputStream();
                        // The length prefix counts bytes, not characters, in Android's default
                        // UTF-8: "你好" gives 6.
                        byte[] messageBytes = message.getBytes();
                        SocketClient.this.buffer.putInt(messageBytes.length);
                        SocketClient.this.buffer.put(messageBytes);
                        SocketClient.this.buffer.putInt(code);
                        // After the three puts, position equals the frame size 4 + n + 4; for "ab"
                        // that is 10 bytes.
                        byte[] bytes = new byte[SocketClient.this.buffer.position()];
                        ((Buffer) SocketClient.this.buffer).position(0);
                        SocketClient.this.buffer.get(bytes);
                        outputStream.write(bytes);
                        outputStream.flush();
                        ((Buffer) SocketClient.this.buffer).clear();
                    }
                    return;
                } catch (IOException e1) {
                    e1.printStackTrace();
                    // The connection is broken: drop it and the unsent frame, so the next send
                    // connects again.
                    SocketClient.this.connected = false;
                    ((Buffer) SocketClient.this.buffer).clear();
                    try {
                        SocketClient.this.socket.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    return;
                }
            }
        };

        // Created on first send; a single thread runs one task at a time, so two frames are never
        // written at once.
        if (executorHolder.executor == null) {
            executorHolder.executor = Executors.newSingleThreadExecutor();
        }
        executorHolder.executor.execute(runnable);
    }
}
