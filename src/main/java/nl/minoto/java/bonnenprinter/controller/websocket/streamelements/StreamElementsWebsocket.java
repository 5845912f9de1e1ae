/*
 * Connects a Socket.IO client to StreamElements over websocket transport only and authenticates
 * with the JWT from Settings. startWebsocket hands settings and labels to the
 * JSONObjectEventHandler, then registers its listeners. Realtime "event" payloads are optionally
 * logged to a file, then tagged by handleEvent with repeat=false. "event:test" payloads get
 * repeat=true. Both kinds go on to the handler, whose listener is set through
 * setStreamElementsEventListener.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.streamelements;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.minoto.java.bonnenprinter.controller.eventlogger.EventFileWriter;
import nl.minoto.java.bonnenprinter.gui.listeners.JSONObjectEventListener;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.Vars;
import nl.minoto.java.bonnenprinter.utils.json.JSONObjectEventHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamElementsWebsocket {

	private Socket socket;
	private URI uri;
	private IO.Options options;
	private JSONObjectEventHandler eh = new JSONObjectEventHandler();

	public StreamElementsWebsocket() {
		options = new IO.Options();
		options.transports = new String[] { "websocket" };

	}

	public void startWebsocket(Settings settings, Labels labels) {
		eh.setSettings(settings);
		eh.setLabels(labels);
		uri = URI.create(Vars.streamElementsUrl);
		socket = IO.socket(uri, options);
		socket.connect();
		socket.disconnect().connect();

		// Built once and captured by the connect listener, so every connect, including reconnects,
		// sends the same authenticate package.
		JSONObject authPackage = new JSONObject();

		try {
			authPackage.put("method", "jwt");
			authPackage.put("token", settings.getStreamElementsJWT());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		socket.on("event", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				JSONObject eventObject = (JSONObject) args[0];
				print("Realtime Event: " + eventObject);
				
				// The file is written before handleEvent changes this same object, so it holds the
				// payload without the event_id, websource and message fields.
				if (settings.isSaveLogFiles()) {
					// Has millisecond resolution, so events in the same second get their own files.
					String ts = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date());
					new EventFileWriter(eventObject, ts, "se-REALTIME");
				}
				
				handleEvent(eventObject, false);
				
				for (Object o : args) {
					System.out.println("STREAMELEMENTS -> " + o);
				}
			}
		});
		socket.on("event:test", new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				JSONObject eventObject = (JSONObject) args[0];
				handleEvent(eventObject, true);
			}
		});
		socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {

			@Override
			public void call(Object... args) {
				print("Connected");
				print("Authenticating...");
				print(socket.connect());
				socket.emit("authenticate", authPackage);
			}
		});
		socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {

			@Override
			public void call(Object... args) {
				print("Disconnected");
				print(args.toString());
				print(socket.connected());
			}
		});
		socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {

			@Override
			public void call(Object... args) {
				print("Connection error");
				for (Object arg : args) {
					print(arg);
					if (arg instanceof Exception) {
						((Exception) arg).printStackTrace();
					}
				}
				// A connection error triggers another connect attempt straight away.
				socket.connect();
			}
		});
		socket.on("authenticated", new Emitter.Listener() {

			@Override
			public void call(Object... args) {
				print("Authentication SuccessFull!!!");
				for (Object o : args) {
					System.out.println("STREAMELEMENTS -> " + o);
				}
			}
		});
		socket.on("unauthorized", new Emitter.Listener() {

			@Override
			public void call(Object... args) {
				print("Authentication unseccessfull");
				for (Object o : args) {
					System.out.println("STREAMELEMENTS -> " + o);
				}
			}
		});

	}

	private void handleEvent(JSONObject eventObject, boolean isTest) {
		try {
			// Its seconds and milliseconds are joined by "." rather than "-". Because put replaces
			// the key, this overwrites any event_id the payload already carried.
			String streamElementsId = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss.SSS").format(new Date());

			eventObject.put("event_id", streamElementsId);
			eventObject.put("websource", "streamelements");

			JSONArray messageArr = new JSONArray();

			JSONObject messageOBJ = new JSONObject();
			// message becomes a one-element array; for a test event it reads [{"repeat":true}].
			messageOBJ.put("repeat", isTest);

			messageArr.put(messageOBJ);

			eventObject.put("message", messageArr);

			print("Test Event -> " + eventObject);

			eh.handleEvent(eventObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void print(Object s) {
		System.out.println("STREAMELEMENTS -> " + s);
	}

	/**
	 * Before startWebsocket the socket is null; the empty catch swallows the resulting exception
	 * along with any other.
	 */
	public void stopWebsockets() {
		try {
			socket.disconnect();
		} catch (Exception e) {
		}
	}

	public void setStreamElementsEventListener(JSONObjectEventListener listener) {
		eh.setListener(listener);

	}
}
