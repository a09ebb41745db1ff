package eu.jalrolor.db.access;

/**
 * Raised by a storage backend when data cannot be read or written.
 */
public class DbAccessException extends Exception {

	private static final long serialVersionUID = 1L;

	public DbAccessException(String message) {
		super(message);
	}

	public DbAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
