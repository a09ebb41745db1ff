package eu.jalrolor.db.model;

/**
 * Lets entities of different types be checked for a shared primary key.
 */
public interface IDbItem {
	public boolean isPkEqualTo(IDbItem comparedItem);
}
