/*
 * Keeps one shared session with a superuser shell and routes command requests through it. Creating
 * the instance starts "su", writes an echo of "rootOK" to its input and hands the process to a
 * RootProcessThread. That thread's readers call onRootGranted when the line comes back, or
 * onRootRefused once output ends without it. submitRequest stores the request as pending and
 * writes the two server commands. It then sends message 243 to the handler at once if root is
 * already held; otherwise the grant callback sends it later. release writes "exit" and clears the
 * instance, so the next getInstance starts a new shell.
 */
package com.zalrezo.elfin.ipc;

import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;

public final class RootManager2 {
	
	static final String TAG = RootManager2.class.getSimpleName();
	
	private Handler handler = null;
	private static RootManager2 instance = null;
	private RootProcessThread rootThread = null;
	
	/**
	 * Becomes true when the shell echoes "rootOK" and is never set back to false; release drops
	 * the whole instance instead.
	 */
	boolean rootGranted = false;
	
	private OutputStream stdin = null;
	Process rootProcess = null;
	
	/**
	 * Holds at most one request waiting for the grant; a newer submitRequest replaces it.
	 */
	private CommandRequest pendingRequest = null;
	
	private RootManager2() {
		if (rootThread == null) {
			requestRoot();
		}
	}
	
	private RootManager2(Handler handler) {
		this();
		this.handler = handler;
	}
	
	public static RootManager2 getInstance() {
		if (instance == null) {
			instance = new RootManager2();
		}
		if (IpcLog.isDebugEnabled()) {
			if (instance.handler == null) IpcLog.warn(TAG, "ATTENTION!!!!! ROOT CAN NOT SHOW MESSAGE!!!!!!!!!!!!!!!");
		}
		return instance;
	}
	
	public static RootManager2 getInstanceWithHandler(Handler handler) {
		if (instance == null) {
			instance = new RootManager2(handler);
		} else if (instance.handler == null) {
			instance.handler = handler;
		}
		return instance;
	}
	
	/**
	 * Blocks the calling thread until the readers finish. With shouldRead, both streams are read
	 * to their end; otherwise only stdout is read, up to the first "rootOK". If no "rootOK" has
	 * arrived by then, root counts as refused and the shell's input is closed.
	 */
	final void monitorProcess(Process process, boolean shouldRead) {
		Thread errReader = new ErrorStreamReader(this, "", process);
		Thread stdReader = new OutputReader(this, "", process, shouldRead);
		
		if (shouldRead) errReader.start();
		stdReader.start();
		
		if (shouldRead) {
			try {
				errReader.join();
			} catch (InterruptedException e) {
			}
			try {
				stdReader.join();
			} catch (InterruptedException e) {
			}
		} else {
			try {
				stdReader.join();
			} catch (InterruptedException e) {
			}
		}
		if (!rootGranted) {
			onRootRefused();
			try {
				process.getOutputStream().close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void requestRoot() {
		try {
			RootStatus.getInstance().setPermission(RootPermission.ASKING);
			rootProcess = Runtime.getRuntime().exec("su \n");
			stdin = rootProcess.getOutputStream();
			// The echo is a probe: OutputReader treats the "rootOK" line it prints as the grant.
			stdin.write("echo \"rootOK\"\n".getBytes());
			stdin.flush();
			
			rootThread = new RootProcessThread(this);
			rootThread.start();
		} catch (IOException e) {
			e.printStackTrace();
			// no "su" to start: the same as a refusal
			onRootRefused();
		}
	}
	
	final synchronized void onRootGranted() {
		IpcLog.debug(TAG, "GOT root access");
		RootStatus.getInstance().setPermission(RootPermission.OBTAINED);
		if (handler != null && pendingRequest != null) {
			// A boot request only sends message 241; script and screenshot requests mark the
			// process as starting and pass the request itself in message 243.
			switch (pendingRequest.type) {
			case BOOT:
				handler.sendEmptyMessage(241);
				break;
			case RUN_SCRTIPT:
			case SCREENSHOT:
				RootStatus.getInstance().setState(ProcessState.STARTING);
				handler.obtainMessage(243, pendingRequest).sendToTarget();
				break;
			}
			pendingRequest = null;
		}
	}
	
	private void onRootRefused() {
		IpcLog.debug(TAG, "NOT root access, YOU MUST REFUSE MY REQUEST?");
		RootStatus.getInstance().setPermission(RootPermission.REFUSED);
		if (handler != null) {
			handler.sendEmptyMessage(242);
			if (pendingRequest != null) {
				switch (pendingRequest.type) {
				default:
					pendingRequest = null;
					break;
				}
			}
		}
	}
	
	public synchronized void submitRequest(CommandRequest request) {
		pendingRequest = request;
		executeCommand(LocalServerService.classpathCommand);
		executeCommand(LocalServerService.serverCommand);
		if (rootGranted) {
			// dispatched here, so the grant does not replay it
			pendingRequest = null;
			RootStatus.getInstance().setState(ProcessState.STARTING);
			if (handler != null) handler.obtainMessage(243, request).sendToTarget();
		}
	}
	
	public void executeCommand(String command) {
		// After a refusal, each command first asks for root again, which starts a new "su" process
		// and replaces stdin.
		if (RootStatus.getInstance().getPermission() == RootPermission.REFUSED) {
			requestRoot();
		}
		if (stdin == null) return;
		try {
			stdin.write(command.getBytes());
			// trim strips trailing newlines, so this test always passes and a newline is appended
			// even to a command that already ends in one.
			if (!command.trim().endsWith("\n")) {
				stdin.write("\n".getBytes());
			}
			stdin.flush();
			IpcLog.error(TAG, "execute command: " + command);
		} catch (IOException e) {
		}
	}
	
	public void release() {
		// Only a granted session is told to exit and has its input closed; the instance is cleared
		// in any case.
		if (rootGranted) {
			executeCommand("exit");
			if (rootThread.isAlive()) {
				rootThread.interrupt();
			}
			try {
				if (stdin != null) stdin.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		instance = null;
	}
}
