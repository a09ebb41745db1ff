package eu.jalrolor.types;

/**
 * A learner's cultural background. Stored as its label; null stands for an unknown value both ways.
 */
public enum Culture {
	GERMAN("German"),
	HUNGARIAN("Hungarian"),
	ROMANIAN("Romanian"),
	SPANISH("Spanish"),
	ENGLISH("English");

	private final String label;

	private Culture(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public static Culture getCulture(String label) {
		for (Culture item : values()) {
			if (item.label.equals(label)) {
				return item;
			}
		}
		return null;
	}
}
