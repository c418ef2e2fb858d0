/*
 * Checks that Response gives back through getCode the code last given to setCode.
 */
package com.doodlemobile.gamecenter;

import static org.junit.Assert.assertEquals;

import com.doodlemobile.gamecenter.api.Response;

import org.json.simple.JSONObject;
import org.junit.Test;

/** The game-center SDK's server answers. */
public class GameCenterTest {

	@Test
	public void aResponseGivesBackTheCodeSetOnIt() {
		// An empty JSON object is all the constructor gets here.
		Response response = new Response(new JSONObject());
		response.setCode(3);
		assertEquals(3, response.getCode());
	}
}
