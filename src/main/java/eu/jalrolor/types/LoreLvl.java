package eu.jalrolor.types;

/**
 * How far the LMS shows learning object recommendations (Lore). Stored as its number; null stands
 * for an unknown value both ways.
 */
public enum LoreLvl {
	NONE(0),
	BASIC(1),
	FULL(2);

	private final int value;

	private LoreLvl(int value) {
		this.value = value;
	}

	public static Integer toInt(LoreLvl level) {
		return (level == null) ? null : level.value;
	}

	public static LoreLvl fromInt(Integer value) {
		if (value != null) {
			for (LoreLvl level : values()) {
				if (level.value == value) {
					return level;
				}
			}
		}
		return null;
	}
}
