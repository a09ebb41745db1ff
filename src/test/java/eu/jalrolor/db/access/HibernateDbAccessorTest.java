package eu.jalrolor.db.access;

import static org.junit.Assert.assertTrue;

/**
 * The DbAccessorTest jobs on MariaDB through Hibernate (scripts/db-up.sh).
 */
public class HibernateDbAccessorTest extends DbAccessorTest {

    @Override
    protected DbAccessor createAccessor() throws DbAccessException {
        DbAccessor db = DbAccessor.createHibernateDbAccessor();
        assertTrue("MariaDB reached", db.isConnectionEstablished());
        return db;
    }

    /** Hibernate reads no entity for a row whose composite key has a null part. */
    @Override
    protected boolean readsClearedSelections() {
        return false;
    }
}
