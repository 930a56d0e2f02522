/*
 * Reads the engine's output line by line on a background thread and hands each line to the engine.
 * While a read is pending, the state ANALYZING becomes ANALYZING_DEEP, and each line that arrives
 * sets ANALYZING again. A score line is rewritten as score text and announced, and a bestmove line
 * sets STOPPED. The loop ends on a null line or on any exception, and an exception also destroys
 * and clears the process.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

class EngineReader implements Runnable {
    final EngineProcess engine;

    EngineReader(EngineProcess engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        // Starts empty rather than null, so a pass made while there is no reader does not end the
        // loop.
        String line = "";
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        try {
            for (int count = 0; ; ++count) {
                if (this.engine.reader != null) {
                    // Only ANALYZING turns into ANALYZING_DEEP while blocked; any other state
                    // stays until a line arrives and sets ANALYZING.
                    if (this.engine.getState() == EngineState.ANALYZING) {
                        this.engine.setState(EngineState.ANALYZING_DEEP);
                    }

                    line = this.engine.reader.readLine();
                    this.engine.setState(EngineState.ANALYZING);
                }

                if (line == null) {
                    MainActivity.log("Gobbler reporting", "tmp returned null! I suspect this happens if the engine doesn't understand the input.");
                    return;
                }

                this.engine.handleLine(line);

                MainActivity.log("Gobbler reporting", "" + count + ">>" + line);
                int scoreIndex = line.indexOf("score");
                int bestMoveIndex = line.indexOf("bestmove");
                if (scoreIndex >= 0) {
                    // e.g. "score cp 35 ...": the score is flipped to the other side's view when needed
                    String[] parts = line.substring(scoreIndex).split(" ");
                    // For "info depth 12 score cp 35 nodes 900", parts begins "score", "cp", "35",
                    // so score is 35; with black to move it becomes -35 and "score cp -35 " is
                    // stored. A non-numeric third word throws and ends the reader.
                    int score = Integer.parseInt(parts[2]);
                    if (!this.engine.isWhiteToMove()) {
                        score *= -1;
                    }

                    this.engine.setScore(parts[0] + " " + parts[1] + " " + String.valueOf(score) + " ");
                    this.engine.notifyScore();
                } else if (bestMoveIndex >= 0) {
                    this.engine.setState(EngineState.STOPPED);
                }
            }
        } catch (Exception e) {
            if (this.engine.process != null) {
                this.engine.process.destroy();
                this.engine.process = null;
            }

            MainActivity.log("Gobbler reporting", "Exception encountered." + e.getMessage());
        }
    }
}
