/*
 * Translates numeric section ids 1 to 6 into fixed names; any other value, including zero or
 * negatives, yields "unknown".
 */
package com.velbenix.download.section;

public class SectionNames {

	// Maps a section id to its name
	public static String getSectionName(int value) {
		String name;
		switch (value) {
		case 1:
			name = "main";
			break;

		case 2:
			name = "tools";
			break;

		case 3:
			name = "theme";
			break;

		case 4:
			name = "promo_down";
			break;

		case 5:
			name = "shuffle";
			break;
		
		case 6:
			name = "dashi";
			break;
		// For example, 7 and -1 both fall through to here.
		default:
			name = "unknown";
		}

		return name;
	}
}
