// Stand-in for the app's backend server: a failure answer (code <= 0 with a message).
package backend;

/**
 * Thrown by a handler to answer {code, message, data:null}.
 */
public class Fail extends RuntimeException {
    public final int mCode;

    public Fail(int code, String message) {
        super(message);
        mCode = code;
    }
}
