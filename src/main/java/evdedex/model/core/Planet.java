/*
 * Keeps a round counter and a list of visible objects. They are read from a text file whose first
 * line is the round and whose other lines are one object each. toSaveString writes the same
 * layout, so a saved planet can be loaded back.
 */
package evdedex.model.core;

import arcommon.FileUtil;
import arcommon.StringUtil;

import java.util.ArrayList;

import evdedex.model.toplevel.VisibleObject;

public class Planet {
	private int round;
	private ArrayList<VisibleObject> visibleObjects = new ArrayList<VisibleObject>();

	public void loadFromFile(String fileName) {
		String[] lines = FileUtil.readTextFile(fileName).split("\n");
		round = StringUtil.stringToInt(lines[0]);
		// Each call appends to objects already held. A trailing newline adds no object, because
		// split drops trailing empty strings.
		for (int i = 1; i < lines.length; i++) {
			visibleObjects.add(new VisibleObject(lines[i]));
		}
	}

	public String toSaveString() {
		String saveString = "" + round;
		for (VisibleObject visibleObject : visibleObjects) {
			saveString += "\n" + visibleObject.toSaveString();
		}
		return saveString;
	}

	public void saveTo(String fileName) {
		FileUtil.writeTextFile(fileName, toSaveString());
	}

	/**
	 * Scans in list order and returns the first object with that id.
	 */
	public VisibleObject getVisibleObjectWithIdNullAllowed(int id) {
		for (VisibleObject visibleObject : visibleObjects) {
			if (visibleObject.id == id) {
				return visibleObject;
			}
		}
		return null;
	}

	public void performOneRound() {
		round++;
	}
}
