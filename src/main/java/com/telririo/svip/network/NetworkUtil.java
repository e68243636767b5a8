/*
 * Keeps one shared connection to the game server and moves text lines both ways over it. connect
 * closes any earlier socket, opens a new one and starts a daemon thread that passes each received
 * line to ReadData.onMessage until the stream ends or fails. send joins its fields with tabs and
 * writes one line. After close, and before the first connect, sends are dropped without error.
 */
package com.telririo.svip.network;

import com.telririo.svip.clientservice.ReadData;
import com.telririo.svip.screens.MainScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The connection to the game server, at the host and port of the settings svip.host and svip.port
 * (this machine by default). Messages are lines of tab-separated fields.
 */
public class NetworkUtil {
	private static NetworkUtil instance;
	public MainScreen screen;
	private Socket socket;
	private PrintWriter out;

	public static NetworkUtil GI() {
		if (instance == null) instance = new NetworkUtil();
		return instance;
	}

	public void connect() throws IOException {
		// Closing first means a second login never leaves the earlier socket open; closing it also
		// makes the old reader's readLine throw, so that thread ends.
		close();
		socket = new Socket();
		// Integer.getInteger falls back to 8686 when the property is unset or not a number, and
		// the connect attempt gives up after 5000 ms.
		socket.connect(new InetSocketAddress(System.getProperty("svip.host", "localhost"), Integer.getInteger("svip.port", 8686)), 5000);
		// Autoflush is on, so each println in send reaches the server at once.
		out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
		final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		// ReadData.onMessage runs on this thread, not on the render thread.
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String line;
					while ((line = in.readLine()) != null) ReadData.onMessage(line);
				} catch (IOException e) {
				}
			}
		});
		// As a daemon, this reader does not keep the JVM alive after the game exits.
		reader.setDaemon(true);
		reader.start();
	}

	public void send(Object... fields) {
		// There is no writer before connect or after close, so the message is dropped.
		if (out == null) return;
		StringBuilder line = new StringBuilder();
		// Tabs go only between fields: send("JOIN", 3, "An") writes "JOIN\t3\tAn". append(Object)
		// turns a null field into "null".
		for (int i = 0; i < fields.length; i++) line.append(i > 0 ? "\t" : "").append(fields[i]);
		out.println(line);
	}

	public void close() {
		try {
			if (socket != null) socket.close();
		} catch (IOException ignored) {
		}
		// With out set to null, later sends return early until the next connect.
		socket = null;
		out = null;
	}
}
