/*
 * Vertical toolbar of three icon buttons, printButton, discordButton and openSettingsButton from
 * top to bottom, all sharing one ActionListener, the toolbar itself. actionPerformed maps the
 * clicked button to a ToolBarAction and passes it to the ToolbarListener; clicks before
 * setToolbarListener is called are ignored.
 */
package nl.minoto.java.bonnenprinter.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JToolBar;

import nl.minoto.java.bonnenprinter.gui.enums.ToolBarAction;
import nl.minoto.java.bonnenprinter.gui.listeners.ToolbarListener;
import nl.minoto.java.bonnenprinter.utils.Utils;

public class Toolbar extends JToolBar implements ActionListener {

    private static final long serialVersionUID = -7764207615783626217L;

    private JButton openSettingsButton;
    private JButton printButton;
    private JButton discordButton;

    private ToolbarListener listener;

    public Toolbar() {

        // Each button gets its icon from a new Utils instance and registers the toolbar as its
        // action listener.
        openSettingsButton = new JButton(new Utils().settingsIcon());
        openSettingsButton.setToolTipText("Open the Setting Window");
        openSettingsButton.addActionListener(this);

        printButton = new JButton(new Utils().printReceiptIcon());
        printButton.setToolTipText("Print the Displayed Receipt");
        printButton.addActionListener(this);

        discordButton = new JButton(new Utils().discordIcon());
        discordButton.setToolTipText("Join our Discord for support and tips and tricks");
        discordButton.addActionListener(this);

        makeLayout();
    }

    public void setToolbarListener(ToolbarListener listener) {
        this.listener = listener;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (listener != null) {
            // The cast holds because the toolbar registers itself only on these JButtons;
            // Component equality is object identity, so each check matches exactly one button.
            JButton b = (JButton) e.getSource();

            if (b.equals(openSettingsButton)) {
                listener.buttonPressed(ToolBarAction.openSettings);
            }

            if (b.equals(printButton)) {
                listener.buttonPressed(ToolBarAction.print);
            }

            if (b.equals(discordButton)) {
                listener.buttonPressed(ToolBarAction.discord);
            }
        }
    }

    private void makeLayout() {

        // Vertical orientation stacks the buttons top to bottom in the order they are added, with
        // separators between them.
        setOrientation(JToolBar.VERTICAL);

        add(printButton);
        addSeparator();
        add(discordButton);
        addSeparator();
        add(openSettingsButton);
    }
}
