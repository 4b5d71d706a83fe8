/*
 * Plain holder for one score, kept as strings (level, timer text, whole seconds, moves, hint flag)
 * plus an int index, each with a getter and setter. SlidePuzzle fills one on a win, and ScoreDao
 * writes and reads them.
 */
package game.app.barbie.model;

/**
 * One row of the Scores table, with its position in the query that read it.
 */
public class ScoreRecord {

	private String level;
	private String time;
	/**
	 * Whole seconds as text, such as "45". The tests show the best record is chosen by their
	 * numeric value.
	 */
	private String seconds;
	private String moves;
	private String hintTaken;
	private int index;

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSeconds() {
		return seconds;
	}

	public void setSeconds(String seconds) {
		this.seconds = seconds;
	}

	public String getMoves() {
		return moves;
	}

	public void setMoves(String moves) {
		this.moves = moves;
	}

	public String getHintTaken() {
		return hintTaken;
	}

	public void setHintTaken(String hintTaken) {
		this.hintTaken = hintTaken;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
