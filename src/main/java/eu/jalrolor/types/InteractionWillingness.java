package eu.jalrolor.types;

/**
 * How willing the learner is to interact in a session. Stored as its name; null stands for an
 * unknown value both ways.
 */
public enum InteractionWillingness {
	LOW, MEDIUM, HIGH;

	public static String convertToString(InteractionWillingness willingness) {
		return (willingness == null) ? null : willingness.name();
	}

	public static InteractionWillingness convertToEnum(String name) {
		return (name == null) ? null : valueOf(name);
	}
}
