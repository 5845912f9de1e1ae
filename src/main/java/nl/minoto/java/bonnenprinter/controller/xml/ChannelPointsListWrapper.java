/*
 * Gives JAXB a root element named channelpoints holding a list of ChannelPoint entries. The
 * annotated getter and setter pair maps each entry to a channelpoint child element.
 */
package nl.minoto.java.bonnenprinter.controller.xml;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints.ChannelPoint;

@XmlRootElement(name= "channelpoints")
public class ChannelPointsListWrapper {
    private List<ChannelPoint> points;

    @XmlElement(name = "channelpoint")
    public List<ChannelPoint> getChannelPoints(){
        return points;
    }

    public void setChannelPoints(List<ChannelPoint> points){
        this.points = points;
    }
}
