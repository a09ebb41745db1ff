package eu.jalrolor.types;

/**
 * A level of the European Qualifications Framework, 1 to 8. Stored as its number; null stands for
 * an unknown value both ways.
 */
public enum EqfLevel {
	LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8;

	public int getLevel() {
		return ordinal() + 1;
	}

	public static EqfLevel getLevel(Integer level) {
		return (level == null || level < 1 || level > values().length) ? null : values()[level - 1];
	}
}
