/*
 * Runs monitorProcess on the manager's root process on its own thread, reading both output
 * streams.
 */
package com.zalrezo.elfin.ipc;

class RootProcessThread extends Thread {
    final RootManager2 manager;

    RootProcessThread(RootManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        super.run();
        this.manager.monitorProcess(this.manager.rootProcess, true);
    }
}
