/*
 * Connects to the Streamlabs socket.io endpoint over the websocket transport only, tags each
 * incoming "event" payload with websource "streamlabs" and hands it to a JSONObjectEventHandler,
 * which reaches the listener set through setListener. startWebsocket must run first, because it
 * supplies the settings, labels and token that the event handler and sendStreamlabsStatusRequest
 * rely on. The test request posts a donation alert through the Streamlabs REST API using the same
 * socket token.
 */
package nl.minoto.java.bonnenprinter.controller.websocket.streamlabs;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import nl.minoto.java.bonnenprinter.gui.listeners.JSONObjectEventListener;
import nl.minoto.java.bonnenprinter.models.Labels;
import nl.minoto.java.bonnenprinter.models.Settings;
import nl.minoto.java.bonnenprinter.utils.Vars;
import nl.minoto.java.bonnenprinter.utils.json.JSONObjectEventHandler;

import org.json.JSONObject;

public class StreamLabsWebsocket {
    private Socket socket;
    private URI uri;
    private IO.Options options;
    private String token;
    /**
     * Created once with this object and reused on every start, so a listener set before
     * startWebsocket stays in place; startWebsocket only refreshes its settings and labels.
     */
    private JSONObjectEventHandler eh = new JSONObjectEventHandler();

    public StreamLabsWebsocket() {
        this.options = new IO.Options();
        // Limiting transports to websocket keeps socket.io from using its polling transport.
        this.options.transports = new String[]{"websocket"};
    }
    
    
    public void setListener(JSONObjectEventListener listener) {
        this.eh.setListener(listener);
    }
        
    
    public void startWebsocket(Settings settings, Labels labels){
        this.eh.setSettings(settings);
        this.eh.setLabels(labels);
        // Vars derives the socket URL from the socket token; the token is also kept so the REST
        // test alert can authenticate with it.
        this.uri = URI.create(Vars.getStreamLabsUrl(settings.getStreamLabsSocketToken()));
        this.token = settings.getStreamLabsSocketToken();

        this.socket = IO.socket(this.uri, this.options);
        this.socket.connect();
        // disconnect returns the same socket, so this closes the connection opened on the line
        // above and immediately opens it again.
        socket.disconnect().connect();
        
        this.socket.on("event", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // The first argument is taken as the event JSON. The source tag is added to it in
                // place before handling, and any exception from the handler is printed rather than
                // passed back into the socket library.
                JSONObject eventObject = (JSONObject)args[0];
                try {
                    eventObject.put("websource", "streamlabs");
                    eh.handleEvent(eventObject);
                } catch(Exception e) {
                    e.printStackTrace();
                }
              
            }
        });
        
        
        this.socket.on("connect", new Emitter.Listener() {

            @Override
            public void call(Object... args) {
                print("Connected");
                print(socket.connected());
            }

        });
        
        
        this.socket.on("disconnect", new Emitter.Listener() {

            @Override
            public void call(Object... args) {
                print("Disconnected");
                print(args.toString());
                print(socket.connected());
            }

        });
        
        
        this.socket.on("connect_error", new Emitter.Listener() {

            @Override
            public void call(Object... args) {
                print("Connection error");
                
                for(Object a : args) {
                    print(a);
                    if(a instanceof Exception) {
                        ((Exception)a).printStackTrace();
                    }
                }
                // Each connection error triggers another connect call, with no limit on the number
                // of attempts.
                socket.connect();
            }

        });

    }   
    

    /**
     * Relies on the token stored by startWebsocket; before that call the token is null, and string
     * concatenation writes the text null into the body. The response body is only printed and is
     * not checked.
     */
    public void sendStreamlabsStatusRequest() {
        print("Sending test Event");
        try {
            HttpRequest request = HttpRequest.newBuilder()
                    .uri(URI.create("https://streamlabs.com/api/v2.0/alerts"))
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json")
                    .method("POST", HttpRequest.BodyPublishers.ofString("{\"access_token\":\"" + token + "\","
                            + "\"type\":\"donation\","
                            + "\"message\":\"Printer test Succesful\","
                            + "\"user_message\":\"69 EUR\","
                            + "\"duration\":\"5000\","
                            + "\"special_text_color\":\"blue\"}"))
                    .build();

            HttpResponse<String> response = HttpClient.newHttpClient().send(request,
                    HttpResponse.BodyHandlers.ofString());
            System.out.println(response.body());
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * If startWebsocket never ran, socket is null, and the resulting exception is swallowed along
     * with any other.
     */
    public void stopWebsocket() {
        try {
            this.socket.disconnect();
        } catch(Exception e) {}
    }
    
    private void print(Object s) {
        System.out.println("STREAMLABS -> " + s);
    }
    
   
}
