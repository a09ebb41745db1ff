/*
 * Stores one micro and one macro learning pathway selection for a fixed learner and course through
 * a DbAccessor, exiting with status 0 on success and -1 when any step throws DbAccessException.
 */
package eu.jalrolor.db;

import eu.jalrolor.db.access.DbAccessException;
import eu.jalrolor.db.access.DbAccessor;

public class Main {

	public static void main(String[] args) {
		try {
			DbAccessor db = DbAccessor.createHibernateDbAccessor();
			String microLpIri = "http://www.ontology.example/public/testcase04/intui_CCM.owl#HasMicroLpRelation1";
			String macroLpIri = "http://www.ontology.example/public/testcase04/intui_CM.owl#HasMacroLpRelation1";
			db.storeMicroLpSelection("learner0001", microLpIri, "course1");
			db.storeMacroLpSelection("learner0001", macroLpIri, "course1");
			// System.exit ends the JVM with status 0 even if non-daemon threads are still running.
			System.exit(0);
		} catch (DbAccessException e) {
			System.err.println("ERROR: " + e.getMessage());
			System.exit(-1);
		}
	}
}
