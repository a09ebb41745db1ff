package eu.jalrolor.types;

/**
 * How the learner's device is connected. Stored as its value; null stands for an unknown value both
 * ways.
 */
public enum ConnectionType {
	WIFI("wifi"),
	MOBILE("mobile"),
	CABLE("cable");

	private final String value;

	private ConnectionType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static ConnectionType getConnectionType(String value) {
		for (ConnectionType item : values()) {
			if (item.value.equals(value)) {
				return item;
			}
		}
		return null;
	}
}
