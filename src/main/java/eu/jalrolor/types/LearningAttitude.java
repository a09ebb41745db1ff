package eu.jalrolor.types;

/**
 * The learner's attitude in a session. Stored as its name; null stands for an unknown value both
 * ways.
 */
public enum LearningAttitude {
	POSITIVE, NEUTRAL, NEGATIVE;

	public static String getLearningAttitude(LearningAttitude attitude) {
		return (attitude == null) ? null : attitude.name();
	}

	public static LearningAttitude getLearningAttitude(String name) {
		return (name == null) ? null : valueOf(name);
	}
}
