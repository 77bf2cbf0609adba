/*
 * Drains a process's error stream on its own thread. It logs each line at verbose level until the
 * stream ends or a read fails, and then closes the reader. RootManager2 starts it only when both
 * output streams are to be read in full.
 */
package com.zalrezo.elfin.ipc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class ErrorStreamReader extends Thread {
    final Process process;
    final RootManager2 manager;

    ErrorStreamReader(RootManager2 manager, String threadName, Process process) {
        super(threadName);
        this.manager = manager;
        this.process = process;
    }

    @Override
    public void run() {
        InputStreamReader isReader = new InputStreamReader(this.process.getErrorStream());
        BufferedReader reader = new BufferedReader(isReader);
        try {
            while (true) {
                String s = reader.readLine();
                // readLine returns null once the process closes its error stream, and that is what
                // ends the loop.
                if (s == null) {
                    break;
                }
                IpcLog.verbose(RootManager2.TAG, "error: " + s);
            }
        } catch (IOException e) {
            // a read failure just ends the loop; the reader is closed below
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
