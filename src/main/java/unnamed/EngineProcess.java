package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * A UCI engine run as its own process. EngineReader reads its output on its own thread; the last
 * score (from White's side) and the last "bestmove" line are kept for the callers to poll.
 */
public class EngineProcess {
    /** The engine executable; the system property engine.path overrides it. */
    public static final String DEFAULT_PATH = "/usr/games/stockfish";

    BufferedReader reader;
    Process process;
    private final String path;
    private Writer writer;
    private EngineState state = EngineState.OFF;
    private boolean whiteToMove = true;
    private String score;
    private String latestOutput = "";
    private int pendingSearches;

    public EngineProcess(String path) {
        this.path = path;
    }

    synchronized EngineState getState() {
        return state;
    }

    synchronized void setState(EngineState state) {
        this.state = state;
    }

    boolean isWhiteToMove() {
        return whiteToMove;
    }

    synchronized void setScore(String score) {
        this.score = score;
    }

    /** Wakes whoever waits for the engine's output. */
    synchronized void notifyScore() {
        notifyAll();
    }

    /** Keeps the end of a search and the answers to the handshake. */
    synchronized void handleLine(String line) {
        if (line.startsWith("bestmove")) {
            latestOutput = line;
            if (pendingSearches > 0)
                pendingSearches--;
            notifyAll();
        } else if (line.equals("uciok") || line.equals("readyok")) {
            state = EngineState.READY;
            notifyAll();
        }
    }

    /** True once the engine runs and has scored the position searched last. */
    public synchronized boolean isReady() {
        return process != null && score != null;
    }

    /** The last score, as "score cp 35 " or "score mate -3 ", from White's side. */
    public synchronized String getLatestInfo() {
        return score == null ? "" : score;
    }

    /** The last "bestmove" line since the output was cleared, or "". */
    public synchronized String getLatestOutput() {
        return latestOutput;
    }

    /** True while at least count searches have not ended. */
    public synchronized boolean isWaitingFor(int count) {
        return pendingSearches >= count;
    }

    public synchronized void clearOutput() {
        latestOutput = "";
        score = null;
    }

    /** Searches the computer's move for moveSeconds at a skill level of 1 to 20. */
    public synchronized boolean searchMove(String fen, boolean whiteToMove, int moveSeconds, int strength) {
        return search(fen, whiteToMove, "setoption name Skill Level value " + Math.max(0, Math.min(20, strength)),
                "go movetime " + moveSeconds * 1000);
    }

    /** Searches the best move for limitSeconds at full strength. */
    public synchronized boolean searchHint(String fen, boolean whiteToMove, int limitSeconds) {
        return search(fen, whiteToMove, "setoption name Skill Level value 20", "go movetime " + limitSeconds * 1000);
    }

    private boolean search(String fen, boolean whiteToMove, String option, String go) {
        if (!start())
            return false;
        if (pendingSearches > 0)
            stop(5);
        latestOutput = "";
        score = null;
        this.whiteToMove = whiteToMove;
        if (!send(option) || !send("position fen " + fen) || !send(go))
            return false;
        pendingSearches++;
        state = EngineState.ANALYZING;
        return true;
    }

    /** Stops the search; true when its bestmove came within the given seconds. */
    public synchronized boolean stop(int seconds) {
        if (pendingSearches == 0)
            return latestOutput.startsWith("bestmove");
        send("stop");
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (pendingSearches > 0 && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                break;
            }
        }
        return pendingSearches == 0;
    }

    /** Ends the engine's process. */
    public synchronized void quit() {
        if (process != null) {
            send("quit");
            process.destroy();
            process = null;
        }
        state = EngineState.OFF;
    }

    private boolean start() {
        if (process != null)
            return true;
        try {
            process = new ProcessBuilder(path).redirectErrorStream(true).start();
        } catch (IOException e) {
            state = EngineState.NOT_RESPONDING;
            return false;
        }
        reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        writer = new OutputStreamWriter(process.getOutputStream());
        Thread thread = new Thread(new EngineReader(this), "engine-reader");
        thread.setDaemon(true);
        thread.start();
        send("uci");
        send("isready");
        long end = System.currentTimeMillis() + 10000;
        while (state != EngineState.READY && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                break;
            }
        }
        if (state != EngineState.READY)
            state = EngineState.NOT_RESPONDING;
        return state == EngineState.READY;
    }

    private boolean send(String command) {
        try {
            writer.write(command + "\n");
            writer.flush();
            return true;
        } catch (IOException | NullPointerException e) {
            return false;
        }
    }
}
