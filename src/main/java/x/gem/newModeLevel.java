package x.gem;

import java.util.Random;

/**
 * Block layouts of the arcade mode (playMode 3).
 */
public class newModeLevel {

	/**
	 * Fills every cell of the 8x8 matrix for the 0-based level: 0 no block, 1 silver, 2 gold. Each
	 * level lays 8 blocks more than the one before, up to the whole board, and from level 1 on two
	 * more of them are gold, so every level has at least one block and levels have no end. A level
	 * always gets the same layout.
	 */
	public static void SetNewModeLevel(int[][] matrix, int level) {
		// Level 0 lays 8 blocks, level 3 lays 32 with 6 of them gold, and level 7 and on fill all
		// 64.
		int blocks = Math.min(8 + level * 8, 64);
		int gold = Math.min(level * 2, blocks);
		int[] cells = new int[64];
		for (int k = 0; k < 64; k++) {
			cells[k] = k;
		}
		// The level is the seed, so a level's shuffle comes out the same every time.
		Random random = new Random(level);
		// This shuffles the cell order. The first gold cells become gold and the rest up to blocks
		// become silver.
		for (int k = 63; k > 0; k--) {
			int m = random.nextInt(k + 1);
			int t = cells[k];
			cells[k] = cells[m];
			cells[m] = t;
		}
		for (int k = 0; k < 64; k++) {
			matrix[cells[k] / 8][cells[k] % 8] = k < gold ? 2 : k < blocks ? 1 : 0;
		}
	}
}
