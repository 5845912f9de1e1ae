/*
 * Saves advertisements, channel points and raffles with one Controller and loads them with a
 * second, so every asserted value must have come back from the files rather than from memory. Each
 * object carries values that differ from what its constructor sets, and the raffle list mixes both
 * raffle subclasses to check that each is restored as its own class and in its saved order.
 */
package nl.minoto.java.bonnenprinter.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import nl.minoto.java.bonnenprinter.gui.settingspanels.layoutsettings.channelpoints.ChannelPoint;
import nl.minoto.java.bonnenprinter.models.Advertisement;
import nl.minoto.java.bonnenprinter.models.PredefinedRaffle;
import nl.minoto.java.bonnenprinter.models.RaffleEntry;
import nl.minoto.java.bonnenprinter.models.ViewerFilledRaffle;
import nl.minoto.java.bonnenprinter.utils.FileHandler;

/**
 * The data files under DCBP/Data come back as they were saved.
 */
class ControllerDataTest {

	@BeforeEach
	void freshFolder() throws Exception {
		// Starts from an empty DCBP folder so files from earlier runs cannot be loaded, and
		// constructs a FileHandler before any Controller is made.
		FileUtils.deleteDirectory(new File("DCBP"));
		new FileHandler();
	}

	@Test
	void advertisementsChannelPointsAndRafflesRoundTrip() throws Exception {
		Controller saved = new Controller();
		// Enabled false and announce true, so each flag is checked to survive with its own value.
		Advertisement ad = new Advertisement(false, "Follow the channel!");
		ad.setAnnounce(true);
		saved.addAdvertisement(ad);
		saved.saveAdvertisements();

		// The constructor copies the title into the display title and sets output to empty text,
		// so both are overwritten here to prove the saved values come back.
		ChannelPoint point = new ChannelPoint(true, "Hydrate");
		point.setDisplayTitle("Drink water");
		point.setOutput("Cheers");
		saved.getChannelpointDB().add(point);
		saved.saveChannelPointsDB();

		PredefinedRaffle predefined = new PredefinedRaffle("Prizes");
		predefined.addRaffleEntry(new RaffleEntry("Mug", "a mug", 3));
		saved.addRaffle(predefined);
		saved.addRaffle(new ViewerFilledRaffle("Viewers"));
		saved.saveRaffles();

		Controller loaded = new Controller();
		loaded.loadAdvertisements();
		loaded.loadChannelpointDB();
		loaded.loadRaffles();

		Advertisement loadedAd = loaded.getAdvertisements().get(0);
		assertEquals("Follow the channel!", loadedAd.getAdvertisementText());
		assertFalse(loadedAd.isEnabled());
		assertTrue(loadedAd.isAnnounce());

		ChannelPoint loadedPoint = loaded.getChannelpointDB().get(0);
		assertEquals("Hydrate", loadedPoint.getTitle());
		assertEquals("Drink water", loadedPoint.getDisplayTitle());
		assertEquals("Cheers", loadedPoint.getOutput());
		assertTrue(loadedPoint.isActivated());

		assertEquals(2, loaded.getRafflesList().size());
		PredefinedRaffle loadedRaffle = assertInstanceOf(PredefinedRaffle.class, loaded.getRaffle(0));
		assertEquals("Mug", loadedRaffle.getRaffleEntryList().get(0).getTitle());
		// The third RaffleEntry constructor argument comes back through getViewerEntry.
		assertEquals(3, loadedRaffle.getRaffleEntryList().get(0).getViewerEntry());
		assertInstanceOf(ViewerFilledRaffle.class, loaded.getRaffle(1));
	}
}
