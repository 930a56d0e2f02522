/*
 * These are the callbacks the host activity must offer. The header dialog's code uses
 * getGameHeaders to fill its fields, then applySettings and saveGame after the positive button.
 */
package unnamed;

import org.json.JSONObject;

public interface GameHeaderListener {
	public PgnGame getGameHeaders();
	public void setComputerTurn(boolean isCpTurn);
	public void applySettings();
	public void saveGame(String filename);
	public void updateGameData(String game, JSONObject json);
	public void loadGame(String game);
	public void onMove(String move);
	public void onCheck(boolean computerChecks);
	public void onGameOver(String move, JSONObject result);
	public void onHeadersReset();
}
