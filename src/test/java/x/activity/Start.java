package x.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs Jewelry at 480x800 through loading and the opening to the main menu, printing
 * each screen it reaches, and writes the last frame to target/jewelry.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", shadows = Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Jewelry jewelry = Host.start();
		assertTrue(Host.waitFor(GameView.statue_main));
		// One more second lets the menu settle before the frame is saved.
		Host.run(1000);
		Host.save("target/jewelry.png");
		System.out.println("Last frame: target/jewelry.png");
		// The thread is ended before the activity finishes, so it stops drawing first.
		Host.stop();
		jewelry.finish();
	}
}
