package com.zalrezo.elfin.engine;

import com.zalrezo.elfin.ipc.RootManager;
import com.zalrezo.elfin.ipc.messages.CommandPayload;
import com.zalrezo.elfin.ipc.messages.PrefixedCommandMessage;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the root-side script engine, which is not rebuilt here (on a phone the root shell
 * starts it with app_process). It listens on the loopback port, keeps every CommandPayload it
 * receives, and on a run reads the script file at the given path, logging its lines, and replies
 * "ended" (7); on a stop it replies "stopped" (9). Whatever hosts the app here starts it.
 */
public class ScriptEngine extends Thread {
	public final List<CommandPayload> received = Collections.synchronizedList(new ArrayList<CommandPayload>());
	private final ServerSocket server;

	public ScriptEngine(int port) throws IOException {
		super("script-engine");
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		setDaemon(true);
	}

	@Override
	public void run() {
		try {
			while (true) {
				final Socket client = server.accept();
				new Thread("script-engine-client") {
					@Override
					public void run() {
						serve(client);
					}
				}.start();
			}
		} catch (IOException e) {
			// closed
		}
	}

	public void close() throws IOException {
		server.close();
	}

	private void serve(Socket client) {
		try {
			DataInputStream in = new DataInputStream(client.getInputStream());
			OutputStream out = client.getOutputStream();
			while (true) {
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				CommandPayload command = CommandPayload.parseFrom(data);
				received.add(command);
				if (command.getNumber() == RootManager.CMD_RUN_SCRIPT) {
					runScript(command.getStringValue(0));
					reply(out, RootManager.MSG_SCRIPT_ENDED);
				} else if (command.getNumber() == RootManager.CMD_STOP_SCRIPT) {
					reply(out, RootManager.MSG_SCRIPT_STOPPED);
				}
			}
		} catch (IOException e) {
			// the app closed the connection
		}
	}

	private void runScript(String path) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(path));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				System.out.println("[script-engine] " + line);
			}
		} finally {
			reader.close();
		}
	}

	private void reply(OutputStream out, int number) throws IOException {
		ByteBuffer buffer = new PrefixedCommandMessage(CommandPayload.newBuilder().setNumber(number).build()).toPrefixedBuffer();
		out.write(buffer.array(), 0, buffer.limit());
		out.flush();
	}
}
