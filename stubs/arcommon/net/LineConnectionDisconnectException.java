// Replaces arcommon.net.LineConnectionDisconnectException.
package arcommon.net;

public class LineConnectionDisconnectException extends Exception {
}
