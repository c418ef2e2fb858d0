/*
 * Starts Jewelry through Host and checks that loading ends on the main menu with the view marked
 * loaded, a texture for each of the eight gem kinds and the music player made.
 */
package x.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import x.sound.SoundManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JewelryTest {

	@After
	public void stop() throws Exception {
		Host.stop();
	}

	@Test
	public void loadsAndReachesTheMainMenu() {
		Jewelry jewelry = Host.start();
		assertTrue(Host.waitFor(GameView.statue_main));
		assertTrue(jewelry.gameview.loaded);
		for (int kind = 1; kind <= 8; kind++) {
			assertNotNull(jewelry.texture.J[kind]);
		}
		// Sixty pixels is one board cell, the width that Host's tap maths of x * 60 - 30 assumes
		// for cell centres.
		assertEquals(60, jewelry.texture.J[1].getWidth());
		assertNotNull(SoundManager.bgm);
	}
}
