/*
 * A click read from a client, tagged with its target object id.
 */
package evdedex.server;

import evdedex.model.ui.ClickObject;

public class ServerClickObject extends ClickObject {
	public int clickOnId;
}
