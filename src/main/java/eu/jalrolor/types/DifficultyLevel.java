package eu.jalrolor.types;

/**
 * The difficulty a learner prefers, from 1 (easiest) to 5. Stored as its number; null stands for
 * an unknown value both ways.
 */
public enum DifficultyLevel {
	VERY_EASY(1), EASY(2), MEDIUM(3), HARD(4), VERY_HARD(5);

	private final int level;

	private DifficultyLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public static DifficultyLevel getLevel(Integer level) {
		if (level != null) {
			for (DifficultyLevel item : values()) {
				if (item.level == level) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * The next harder level, or the same one at the top.
	 */
	public static DifficultyLevel increase(DifficultyLevel current) {
		return (current.ordinal() + 1 < values().length) ? values()[current.ordinal() + 1] : current;
	}

	/**
	 * The next easier level, or the same one at the bottom.
	 */
	public static DifficultyLevel decrease(DifficultyLevel current) {
		return (current.ordinal() > 0) ? values()[current.ordinal() - 1] : current;
	}
}
