/*
 * An object with a position, stored as the one line "id name x y". Clicking moves it to the
 * click's coordinates.
 */
package evdedex.model.toplevel;

import arcommon.StringUtil;

import evdedex.model.ui.ClickObject;

public class VisibleObject {
	public static int nextId = 1;

	public final int id;
	private String name;
	private int x;
	private int y;

	public VisibleObject(String saveString) {
		String[] parts = saveString.split(" ");
		id = StringUtil.stringToInt(parts[0]);
		name = parts[1];
		x = StringUtil.stringToInt(parts[2]);
		y = StringUtil.stringToInt(parts[3]);
		// Keeps nextId above every id loaded so far: loading 1 and then 4 leaves it at 5.
		nextId = Math.max(nextId, id + 1);
	}

	public String toSaveString() {
		return id + " " + name + " " + x + " " + y;
	}

	public void clickOn(ClickObject clickObject) {
		x = clickObject.x;
		y = clickObject.y;
	}
}
