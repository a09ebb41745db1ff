package eu.jalrolor.types;

/**
 * How the LMS addresses learners. Stored as its number; null stands for an unknown value both ways.
 */
public enum NameFormality {
	INFORMAL(0),
	FORMAL(1);

	private final int value;

	private NameFormality(int value) {
		this.value = value;
	}

	public static Integer toInt(NameFormality level) {
		return (level == null) ? null : level.value;
	}

	public static NameFormality fromInt(Integer value) {
		if (value != null) {
			for (NameFormality level : values()) {
				if (level.value == value) {
					return level;
				}
			}
		}
		return null;
	}
}
