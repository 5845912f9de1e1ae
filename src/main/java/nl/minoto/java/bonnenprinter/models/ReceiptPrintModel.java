/*
 * A mutable holder for one receipt print job. It carries the event type, a title, the display
 * name, the amount as display text next to a separate integer amount, a message, print and reprint
 * flags, a cheermote string and a free string-keyed metadata map. The four-argument constructor
 * fills in print defaults. The no-argument constructor leaves every field at its Java default. No
 * method checks or links values, so a caller must keep amount and rawAmount consistent itself.
 */
package nl.minoto.java.bonnenprinter.models;

import java.util.HashMap;
import java.util.Map;

import nl.minoto.java.bonnenprinter.gui.enums.ActionType;

public class ReceiptPrintModel {

    private ActionType type;
    private String customTitle;
    private String logoUrl;
    private int userId;
    private String name;
    private String amount;
    private int rawAmount;
    private String message;
    private boolean printThis;
    private boolean rePrint;
    private String cheermote;
    /**
     * Created with each instance, so the metadata methods never hit a null map. Adding a key that
     * is already present replaces its earlier value.
     */
    private Map<String, String> metadata = new HashMap<>();


    /**
     * All fields keep Java defaults: null strings and type, 0 for userId and rawAmount, and false
     * for printThis. A job built this way is not marked for printing until setPrintThis(true) is
     * called.
     */
    public ReceiptPrintModel()
    {
    }

    /**
     * Marks the job for printing, not as a reprint, with title "Receipt", userId 0 and an empty
     * cheermote. logoUrl stays null and rawAmount stays 0.
     */
    public ReceiptPrintModel(ActionType type, String name, String amount, String message)
    {

        this.type = type;
        this.userId = 0;
        this.name = name;
        this.amount = amount;
        this.message = message;
        this.cheermote ="";
        setPrintThis(true);
        setRePrint(false);
        setCustomTitle("Receipt");
    }

    public ActionType getType()
    {
        return type;
    }
    public void setType(ActionType type)
    {
        this.type =  type;
    }

    public String getCustomTitle()
    {
        return customTitle;
    }
    public void setCustomTitle(String customTitle)
    {
        this.customTitle = customTitle;
    }

    public String getLogoUrl()
    {
        return logoUrl;
    }
    public void setLogoUrl(String logoUrl)
    {
        this.logoUrl =  logoUrl;
    }

    public int getUserId()
    {
        return userId;
    }
    public void setUserId(int userId)
    {
        this.userId =  userId;
    }


    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }

    public String getAmount()
    {
        return amount;
    }
    /**
     * Sets only the display text; rawAmount is not derived from it and must be set on its own.
     */
    public void setAmount(String amount){this.amount = amount;}

    public int getRawAmount()
    {
        return rawAmount;
    }
    public void setRawAmount(int rawAmount)
    {
        this.rawAmount = rawAmount;
    }

    public String getMessage()
    {
        return  message;
    }
    public void setMessage(String message)
    {
        this.message = message;
    }

    public boolean isPrintThis()
    {
        return printThis;
    }
    public void setPrintThis(boolean printThis)
    {
        this.printThis =  printThis;
    }

    public boolean isRePrint() {
        return rePrint;
    }
    public void setRePrint(boolean rePrint) {
        this.rePrint = rePrint;
    }

    public String getCheermote()
    {
        return cheermote;
    }
    public void setCheermote(String cheermote){this.cheermote = cheermote;}

    //metadata
    public void addMetadata(String key, String data)
    {
        this.metadata.put(key, data);
    }
    public boolean isMetadataKeyPresent(String key)
    {
        return this.metadata.containsKey(key);
    }
    public String getMetadata(String key)
    {
        // Returns null both for an absent key and for a key stored with null; isMetadataKeyPresent
        // tells the two apart.
        return this.metadata.get(key);
    }


    @Override
    public String toString()
    {
        // Leaves out userId, logoUrl, rawAmount, cheermote, printThis and metadata; null fields
        // print as "null". With title "Receipt", name "Ann", amount "5" and message "hi", the text
        // after the type is "Receipt Ann 5 hi Re-Print: false".
        String seperator = " ";
        return type+ seperator + customTitle + seperator + name + seperator + amount + seperator + message + " Re-Print: " + isRePrint();
    }

}
