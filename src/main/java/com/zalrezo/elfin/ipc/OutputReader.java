/*
 * Reads a process's standard output line by line on its own thread and logs each line. When a line
 * equals "rootOK", it sets the manager's root flag and calls its grant callback. It then stops
 * reading unless keepReading is true. The reader is closed when the stream ends, when a read fails
 * or after that early stop.
 */
package com.zalrezo.elfin.ipc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class OutputReader extends Thread {
    /**
     * When false, reading stops at the first "rootOK" line.
     */
    final boolean keepReading;
    final Process process;
    final RootManager2 manager;

    OutputReader(RootManager2 manager, String threadName, Process process, boolean keepReading) {
        super(threadName);
        this.manager = manager;
        this.process = process;
        this.keepReading = keepReading;
    }

    @Override
    public void run() {
        InputStream is = this.process.getInputStream();
        InputStreamReader isReader = new InputStreamReader(is);
        BufferedReader reader = new BufferedReader(isReader);
        try {
            while (true) {
                String s = reader.readLine();
                if (s == null) {
                    break;
                }
                IpcLog.error(RootManager2.TAG, s);
                if (s.equals("rootOK")) {
                    this.manager.rootGranted = true;
                    this.manager.onRootGranted();
                    if (!this.keepReading) {
                        break;
                    }
                }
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
