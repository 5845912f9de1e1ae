/*
 * Connects a Socket.IO client to the OBS address and port from Settings. It prints each payload on
 * the "event" channel to standard output and does nothing else with them.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.obs;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URI;

import nl.minoto.java.bonnenprinter.models.Settings;

import org.json.JSONObject;

public class OBSWebsocket {
	private Socket socket;
	private IO.Options options = new IO.Options();
	private URI uri;

	public OBSWebsocket() {

	}

	public void startWebsocket(Settings settings) {

		uri = URI.create(settings.getObsWebsocketsIpAdress());
		options.port = settings.getObsServerPort();

		this.socket = IO.socket(uri, options);
		socket.connect();
		// disconnect() returns the socket, so this chain drops the first connection and opens it
		// again.
		socket.disconnect().connect();

		socket.on("event", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				JSONObject eventObject = (JSONObject) args[0];
				try {
					print(eventObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	private void print(Object s) {
		System.out.println("OBS WEBSOCKETS -> " + s);
	}

}
