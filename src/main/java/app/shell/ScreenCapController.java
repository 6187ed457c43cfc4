package app.shell;

/**
 * The app's root shell session: opens su once and sends it commands (pm, am, rm, input). Without
 * root it stays unready and commands are dropped.
 */
public class ScreenCapController {

    /** Not tried yet. */
    public static final int STATE_IDLE = 0;
    /** Asking su for root. */
    public static final int STATE_CHECKING = 1;
    /** Root shell open. */
    public static final int STATE_READY = 2;
    /** su refused. */
    public static final int STATE_NO_ROOT = 3;

    private volatile int state = STATE_IDLE;
    private SuProcess su;

    /** Opens the root shell if it was not tried yet; returns whether it is open. */
    public synchronized boolean init() {
        if (state == STATE_IDLE || state == STATE_NO_ROOT) {
            state = STATE_CHECKING;
            su = SuProcess.open();
            state = su != null ? STATE_READY : STATE_NO_ROOT;
        }
        return state == STATE_READY;
    }

    /** Same as init: opens the shell and tells whether root is there. */
    public boolean start() {
        return init();
    }

    public int getState() {
        return state;
    }

    public boolean isReady() {
        return state == STATE_READY;
    }

    /** Whether root can be used; tries su first when it was never asked. */
    public boolean isRootAvailable() {
        if (state == STATE_IDLE) {
            init();
        }
        return isReady();
    }

    /** The root-only features (screencap, pm disable) can be used. */
    public boolean isAvailable() {
        return isRootAvailable();
    }

    /** Obfuscated name of isRootAvailable. */
    public boolean c() {
        return isRootAvailable();
    }

    /**
     * Sends one command to the root shell.
     * @param wait wait for it to finish (the su session runs commands in order either way)
     * @return false when there is no root shell
     */
    public synchronized boolean execute(boolean wait, String command) {
        if (!isReady()) {
            return false;
        }
        su.run(command);
        return true;
    }
}
