/*
 * Wraps a single Labels object for JAXB. It sits in a labels-file element inside a labels root,
 * read and written through the getter and setter.
 */
package nl.minoto.java.bonnenprinter.controller.xml;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import nl.minoto.java.bonnenprinter.models.Labels;

@XmlRootElement(name = "labels")
public class LabelsWrapper {
    private Labels labels;

    @XmlElement(name = "labels-file")
    public Labels getLabels(){
        return labels;
    }

    public void setLabels(Labels labels){
        this.labels = labels;
    }
}
