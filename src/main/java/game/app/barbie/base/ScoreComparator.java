/*
 * Orders ScoreRecord objects by their seconds string, parsed as a long so values compare as
 * numbers.
 */
package game.app.barbie.base;

import game.app.barbie.model.ScoreRecord;

import java.util.Comparator;

public class ScoreComparator implements Comparator {

	/* sort direction of the seconds value */
	boolean ascending;

	public ScoreComparator(boolean ascending) {
		this.ascending = ascending;
	}

	/**
	 * Compares score records by their seconds
	 */
	@Override
	public int compare(Object first, Object second) {
		// Parsing matters because as text "42" sorts before "7", but as numbers 7 comes first;
		// text that is not a number throws NumberFormatException.
		Long firstSeconds = Long.parseLong(((ScoreRecord) first).getSeconds());

		Long secondSeconds = Long.parseLong(((ScoreRecord) second).getSeconds());

		// Ascending puts the fewest seconds first; descending swaps the operands instead of
		// negating the result.
		if (ascending)
			return firstSeconds.compareTo(secondSeconds);
		else
			return secondSeconds.compareTo(firstSeconds);
	}

}
