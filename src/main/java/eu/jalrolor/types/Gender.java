package eu.jalrolor.types;

/**
 * A learner's gender. Stored as its label; null stands for an unknown value both ways.
 */
public enum Gender {
	MALE("male"),
	FEMALE("female");

	private final String label;

	private Gender(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public static Gender getGender(String label) {
		for (Gender item : values()) {
			if (item.label.equals(label)) {
				return item;
			}
		}
		return null;
	}
}
