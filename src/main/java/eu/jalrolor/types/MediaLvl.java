package eu.jalrolor.types;

/**
 * How rich the media are that the LMS can show. Stored as its name; null stands for an unknown
 * value both ways.
 */
public enum MediaLvl {
	TEXT, IMAGES, AUDIO, VIDEO;

	public static String toString(MediaLvl level) {
		return (level == null) ? null : level.name();
	}

	public static MediaLvl fromString(String name) {
		return (name == null) ? null : valueOf(name);
	}
}
