/*
 * Gives JAXB a root element named chattriggers holding a list of ChatTrigger entries. The
 * annotated getter and setter pair maps each entry to its own chattrigger child element.
 */
package nl.minoto.java.bonnenprinter.controller.xml;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

import nl.minoto.java.bonnenprinter.models.ChatTrigger;

@XmlRootElement(name = "chattriggers")
public class ChatTriggersWrapper {
    private List<ChatTrigger> chatTriggers;

    @XmlElement(name = "chattrigger")
    public List<ChatTrigger> getChatTriggers() {
        return chatTriggers;
    }

    public void setChatTriggers(List<ChatTrigger> chatTriggers) {
        this.chatTriggers = chatTriggers;
    }
}
