/*
 * Holds a click position, parsed from and written as "x y" split on single spaces.
 */
package evdedex.model.ui;

import arcommon.StringUtil;

import evdedex.model.core.Planet;

public class ClickObject {
	public int x;
	public int y;

	public void loadFromString(String string, Planet planet) {
		String[] parts = string.split(" ");
		x = StringUtil.stringToInt(parts[0]);
		y = StringUtil.stringToInt(parts[1]);
	}

	public String toLoadString() {
		return x + " " + y;
	}
}
