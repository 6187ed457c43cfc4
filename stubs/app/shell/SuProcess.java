// Stands in for the device's su binary: runs nothing here; refuses root unless a test grants it, then records the commands.
package app.shell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SuProcess {

    private static volatile boolean rootGranted;
    private static final List<String> COMMANDS = Collections.synchronizedList(new ArrayList<String>());

    private SuProcess() {
    }

    /** For tests: whether the next open() finds root. Starts refused. */
    public static void setRootGranted(boolean granted) {
        rootGranted = granted;
    }

    /** For tests: every command given to an open su session so far, oldest first. */
    public static List<String> getCommands() {
        synchronized (COMMANDS) {
            return new ArrayList<String>(COMMANDS);
        }
    }

    /** For tests: forgets the recorded commands. */
    public static void clearCommands() {
        COMMANDS.clear();
    }

    /** Opens a root session, or answers null: no root. */
    public static SuProcess open() {
        return rootGranted ? new SuProcess() : null;
    }

    /** Records the command; nothing is run on this machine. */
    public void run(String command) {
        COMMANDS.add(command);
    }
}
