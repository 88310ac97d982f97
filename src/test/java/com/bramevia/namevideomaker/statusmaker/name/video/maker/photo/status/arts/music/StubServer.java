/*
 * Runs serve.py with python3 and keeps the one process it started so stop can end it.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import java.net.Socket;

/** Starts the stand-in file server (stubs/server/serve.py) on a port, unless something listens there already. */
final class StubServer {
    /**
     * Stays null if a server was already listening, so stop never ends a process this class did
     * not start.
     */
    private static Process server;

    static void start(int port) throws Exception {
        if (!listening(port)) {
            server = new ProcessBuilder("python3", "stubs/server/serve.py", String.valueOf(port)).inheritIO().start();
            // Polls up to 100 times 100 ms, about 10 s, and returns even if nothing is listening
            // by then.
            for (int i = 0; i < 100 && !listening(port); i++) Thread.sleep(100);
        }
    }

    static void stop() {
        if (server != null) server.destroy();
        server = null;
    }

    static boolean listening(int port) {
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
