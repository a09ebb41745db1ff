package eu.jalrolor.types;

/**
 * How much usage data (UseEnv, UsePerf) the LMS supplies. Stored as its number; null stands for an
 * unknown value both ways.
 */
public enum UseLvl {
	NONE(0),
	BASIC(1),
	FULL(2);

	private final int value;

	private UseLvl(int value) {
		this.value = value;
	}

	public static Integer toInt(UseLvl level) {
		return (level == null) ? null : level.value;
	}

	public static UseLvl fromInt(Integer value) {
		if (value != null) {
			for (UseLvl level : values()) {
				if (level.value == value) {
					return level;
				}
			}
		}
		return null;
	}
}
