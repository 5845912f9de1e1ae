package nl.minoto.java.bonnenprinter.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogoProviderTest {

	@Test
	void logoThatIsNoImageFallsBackWithoutSpoilingLaterSaves(@TempDir Path dir) throws Exception {
		new FileHandler();
		Path page = Files.writeString(dir.resolve("logo.html"), "<html>not found</html>");
		File source = dir.resolve("logo.png").toFile();
		ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", source);
		LogoProvider provider = new LogoProvider();

		ImageIcon icon = provider.getLogoIcon(page.toUri().toString());
		String failed = provider.saveLogoToFile(page.toUri().toString());
		String saved = provider.saveCustomImage(source);

		assertEquals(provider.getLogoIcon("default"), icon);
		assertEquals("default", failed);
		assertEquals("DCBP\\Images\\avatar.png", saved);
	}

	@Test
	void customImageIsReadBackFromItsLocation(@TempDir Path dir) throws Exception {
		new FileHandler();
		FileHandler.osFriendly("DCBP\\Images\\avatar.png").delete();
		File source = dir.resolve("logo.png").toFile();
		ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", source);

		LogoProvider provider = new LogoProvider();
		ImageIcon icon = provider.getLogoIcon(provider.saveCustomImage(source));

		assertEquals(300, icon.getIconWidth());
		assertEquals(200, icon.getIconHeight());
	}
}
