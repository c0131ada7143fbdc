// Replaces arcommon.MyTimer.
package arcommon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

public class MyTimer {
	public static void addActionListener(int tenthsOfSecond, final ActionListener listener) {
		new Timer(true).schedule(new TimerTask() {
			public void run() {
				listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
			}
		}, 0, tenthsOfSecond * 100);
	}
}
