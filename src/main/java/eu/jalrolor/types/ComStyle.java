package eu.jalrolor.types;

/**
 * How the LMS passes learner updates: pulled, pushed, or pushed with learner polling (the console's
 * CommStyle 0, 1 and 2). Stored as its number; null stands for an unknown value both ways.
 */
public enum ComStyle {
	PULL(0),
	PUSH(1),
	PUSH_WITH_LEARNER_POLLING(2);

	private final int value;

	private ComStyle(int value) {
		this.value = value;
	}

	public static Integer toInt(ComStyle level) {
		return (level == null) ? null : level.value;
	}

	public static ComStyle fromInt(Integer value) {
		if (value != null) {
			for (ComStyle level : values()) {
				if (level.value == value) {
					return level;
				}
			}
		}
		return null;
	}
}
