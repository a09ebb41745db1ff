package eu.jalrolor.types;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A language a learner speaks. A learner's languages are stored as one value, their codes joined
 * by commas; no languages are stored as null.
 */
public enum Language {
	GERMAN("de"), ENGLISH("en"), SPANISH("es"), HUNGARIAN("hu"), ROMANIAN("ro");

	private static final String SEPARATOR = ",";

	private final String code;

	private Language(String code) {
		this.code = code;
	}

	public static String join(Language... languages) {
		if (languages == null || languages.length == 0) {
			return null;
		}
		StringBuilder joined = new StringBuilder();
		for (Language language : languages) {
			if (joined.length() > 0) {
				joined.append(SEPARATOR);
			}
			joined.append(language.code);
		}
		return joined.toString();
	}

	public static Collection<Language> split(String joined) {
		Set<Language> languages = new LinkedHashSet<Language>();
		if (joined != null) {
			for (String code : joined.split(SEPARATOR)) {
				for (Language language : values()) {
					if (language.code.equals(code)) {
						languages.add(language);
					}
				}
			}
		}
		return languages;
	}
}
