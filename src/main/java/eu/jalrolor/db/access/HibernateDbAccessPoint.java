package eu.jalrolor.db.access;

import eu.jalrolor.db.model.ConceptContainer;
import eu.jalrolor.db.model.ConceptContainerScore;
import eu.jalrolor.db.model.IDbItem;
import eu.jalrolor.db.model.KnowledgeObject;
import eu.jalrolor.db.model.KnowledgeObjectScore;
import eu.jalrolor.db.model.Learner;
import eu.jalrolor.db.model.LearnerPreference;
import eu.jalrolor.db.model.LearningRecommendation;
import eu.jalrolor.db.model.LearningStep;
import eu.jalrolor.db.model.LearningStepId;
import eu.jalrolor.db.model.LmsParameter;
import eu.jalrolor.db.model.MacroLearningPathway;
import eu.jalrolor.db.model.MacroLearningPathwaySelection;
import eu.jalrolor.db.model.MicroLearningPathway;
import eu.jalrolor.db.model.MicroLearningPathwaySelection;
import eu.jalrolor.db.model.SessionId;
import eu.jalrolor.db.model.TimedependentSessionData;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.exception.JDBCConnectionException;
import org.hibernate.service.ServiceRegistry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements IDbAccessPoint on Hibernate. Each call opens its own Hibernate session and closes it
 * before returning. All instances share one static SessionFactory.
 */
public class HibernateDbAccessPoint implements IDbAccessPoint {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(HibernateDbAccessPoint.class);

	private static final SessionFactory SESSION_FACTORY;
	static {
		// If the configuration fails, the factory stays null and the class still loads. Only calls
		// that use getSession() fail later, with a DbAccessException.
		SessionFactory tmpFactory = null;
		try {
			Configuration configuration = new Configuration().configure();
			ServiceRegistry serviceRegistry = new StandardServiceRegistryBuilder().applySettings(configuration.getProperties()).build();

			tmpFactory = configuration.buildSessionFactory(serviceRegistry);
		} catch (JDBCConnectionException ex) {
			// The plain driver-connect failure is logged without a stack trace. Other connection
			// errors are logged with one.
			if(ex.getMessage().equalsIgnoreCase("error calling driver#connect")) {
				LOGGER.error("Could not establish connection to database: "+ ex.getMessage());
			} else {
				LOGGER.error("Connection error on setting up session factory.", ex);
			}
		} catch (HibernateException ex) {
			LOGGER.error("Hibernate exception on setting up session factory.", ex);
		}
		SESSION_FACTORY = tmpFactory;
	}

	/**
	 * Gets the static {@link SessionFactory}. If the Hibernate
	 * session has not been established, an exception is thrown.
	 *
	 * @return Static {@link SessionFactory}.
	 * @throws DbAccessException Thrown, if session factory has not
	 * established a connection correctly.
	 */
	private static SessionFactory getSession() throws DbAccessException {
		if (SESSION_FACTORY == null) {
			throw new DbAccessException("The HIBERNATE connection failed ...");
		}
		return SESSION_FACTORY;
	}

	@Override
	public boolean isConnectionEstablished() {
		// Reports only whether the factory was built at startup. It does not probe the database or
		// check whether the factory has since been closed.
		return SESSION_FACTORY != null;
	}

	@Override
	public void shutdown() {
		try {
			// If the factory was never built, getSession() throws here and the error is only
			// logged. shutdown() therefore never throws.
			SessionFactory sessionFactory = getSession();
			if (!sessionFactory.isClosed()) {
				sessionFactory.close();
			}
		} catch(HibernateException | DbAccessException ex) {
			LOGGER.error("Error shutting down DB connection.", ex);
		}
	}

	@Override
	public void storeOrUpdate(IDbItem item) throws DbAccessException {
		// If item is null, do not store and print error message to log.
		if (item != null) {
			updateOrSaveData(item);
		} else {
			LOGGER.error("Cannot store item, because it is null.");
		}
	}

	/**
	 * Updates or saves given data tables into the database.
	 *
	 * @param dataList List of items to be stored into the database.
	 * @throws DbAccessException
	 */
	public void updateOrSaveData(IDbItem... dataList) throws DbAccessException {
		// All items are saved in one transaction and committed together. A HibernateException
		// during the loop is rethrown as a DbAccessException, so none of the batch is reported as
		// stored.
		Session session = getSession().openSession();
		try {
			session.beginTransaction();
			for (IDbItem item : dataList) {
				session.saveOrUpdate(item);
			}
			session.getTransaction().commit();
		} catch (HibernateException ex) {
			throw new DbAccessException(ex.getMessage(), ex);
		} finally {
			if (session != null) {
				session.close();
			}
		}
	}

	/**
	 * Does a query for the given data type and restriction.
	 *
	 * @param <T> Class type to do the query for.
	 * @param clazz Class to do query for.
	 * @param restrictionColumn Restrictions for the query. (Names for restriction columns.)
	 * @param restrictionColumnValue Restrictions for the query. (Values for given restriction columns.)
	 * @param orderColumn Name of order column.
	 * @param orderAscending True, if order column should order ascending; otherwise false.
	 * @param queryLimit Number of maximal query results.
	 * @param distinctColumn Name of distinct column, i.e., the column whose entries should be distinct.
	 * @return List of query data items.
	 * @throws DbAccessException
	 */
	public <T extends IDbItem> List<T> queryDbData(Class<T> clazz, String[] restrictionColumn,
			Object[] restrictionColumnValue, String orderColumn, Boolean orderAscending,
			Integer queryLimit, String distinctColumn)
			throws DbAccessException {
		// Validates the name/value arrays before a session is opened, so a mismatch throws
		// IllegalArgumentException and never reaches the database.
		testRestrictionData(restrictionColumn, restrictionColumnValue);

		Session session = getSession().openSession();
		try {
			// Set default criteria information
			Criteria criteria = session.createCriteria(clazz);

			// Add restriction, equality criteria for each key-value pair.
			if (restrictionColumn != null) {
				for (int i = 0; i < restrictionColumn.length; ++i) {
					// Each pair becomes an equality condition, and all conditions must hold
					// together. The i-th name pairs with the i-th value.
					criteria.add(Restrictions.eq(restrictionColumn[i], restrictionColumnValue[i]));
				}
			}

			// If order info is available, order the query and include it into in the criteria.
			if (!StringUtils.isBlank(orderColumn)) {
				// A null or false orderAscending sorts descending. Passing false therefore puts
				// the newest rows first for the time columns used below.
				if (orderAscending == null || !orderAscending) {
					criteria.addOrder(Order.desc(orderColumn));
				} else {
					criteria.addOrder(Order.asc(orderColumn));
				}
			}

			// If distinct info is available, apply it to the criteria.
			if (!StringUtils.isBlank(distinctColumn)) {
				// With a distinct projection, Hibernate returns the values of that one property
				// rather than entities of clazz.
				criteria.setProjection(Projections.distinct(Projections.property(distinctColumn)));
			}

			// If maximal query result size is set, set it also on the criteria.
			if (queryLimit != null) {
				// A null limit returns all matching rows.
				criteria.setMaxResults(queryLimit);
			}

			// Return the query result
			return criteria.list();
		} catch (HibernateException ex) {
			throw new DbAccessException(ex.getMessage(), ex);
		} finally {
			if (session != null) {
				session.close();
			}
		}
	}

	/**
	 * Does a query for the given data type and restriction.
	 *
	 * @param <T> Class type to do the query for.
	 * @param clazz Class to do query for.
	 * @param restrictionColumn Restrictions for the query. (Names for restriction columns.)
	 * @param restrictionColumnValue Restrictions for the query. (Values for given restriction columns.)
	 * @param orderColumn Name of order column.
	 * @param orderAscending True, if order column should order ascending; otherwise false.
	 * @param queryLimit Number of maximal query results.
	 * @return List of query data items.
	 * @throws DbAccessException
	 */
	public <T extends IDbItem> List<T> queryDbData(Class<T> clazz, String[] restrictionColumn,
			Object[] restrictionColumnValue, String orderColumn, Boolean orderAscending, Integer queryLimit)
			throws DbAccessException {
		return queryDbData(clazz, restrictionColumn, restrictionColumnValue, orderColumn, orderAscending, queryLimit, null);
	}

	/**
	 * Does a query for the given data type and restriction.
	 *
	 * @param <T> Class type to do the query for.
	 * @param clazz Class to do query for.
	 * @param restrictionColumn Restrictions for the query. (Names for restriction columns.)
	 * @param restrictionColumnValue Restrictions for the query. (Values for given restriction columns.)
	 * @param orderColumn Name of order column.
	 * @param orderAscending True, if order column should order ascending; otherwise false.
	 * @return List of query data items.
	 * @throws DbAccessException
	 */
	public <T extends IDbItem> List<T> queryDbData(Class<T> clazz, String[] restrictionColumn,
			Object[] restrictionColumnValue, String orderColumn, Boolean orderAscending)
			throws DbAccessException {
		return queryDbData(clazz, restrictionColumn, restrictionColumnValue, orderColumn, orderAscending, null);
	}

	/**
	 * Tests, if given restriction array specifications are valid.
	 *
	 * @param restrictionColumn Name array for restriction columns.
	 * @param restrictionColumnValue Array of restriction values.
	 * @throws IllegalArgumentException If given arrays are not correct.
	 */
	protected static void testRestrictionData(String[] restrictionColumn, Object[] restrictionColumnValue)
		throws IllegalArgumentException {
		// The arrays are valid only if both are null, or both are non-null with equal length. For
		// example, {"id"} with {} is rejected.
		boolean invalid = false;
		if (restrictionColumn == null) {
			if (restrictionColumnValue != null) {
				invalid = true;
			}
		} else {
			if (restrictionColumnValue == null) {
				invalid = true;
			} else if (restrictionColumn.length != restrictionColumnValue.length) {
				invalid = true;
			}
		}

		if (invalid) {
			throw new IllegalArgumentException(String.format("Criteria specification does not match: %s vs %s",
					Arrays.toString(restrictionColumn), Arrays.toString(restrictionColumnValue)));
		}
	}

	/**
	 * Does a query analog to {@link #queryDbData(Class, String[], Object[], String, Boolean)},
	 * but returns only the first query result.
	 *
	 * @param <T> Class type to do the query for.
	 * @param clazz Class to do query for.
	 * @param restrictionColumn Restrictions for the query. (Names for restriction columns.)
	 * @param restrictionColumnValue Restrictions for the query. (Values for given restriction columns.)
	 * @param orderColumn Name of order column.
	 * @param orderAscending True, if order column should order ascending; otherwise false.
	 * @return First query result, or null if there is none.
	 * @throws DbAccessException If access to DB fails.
	 *
	 * @see #queryDbData(Class, String[], Object[], String, Boolean)
	 */
	public <T extends IDbItem> T queryDbDataLast(
			Class<T> clazz, String[] restrictionColumn, Object[] restrictionColumnValue, String orderColumn, Boolean orderAscending)
			throws DbAccessException {
		// "Last" means the first row in the requested order. With orderAscending false this is the
		// row with the largest value in the order column. Without an order column, which row is
		// returned is not defined.
		List<T> result = queryDbData(clazz, restrictionColumn, restrictionColumnValue, orderColumn, orderAscending, 1);
		if (result == null || result.isEmpty()) {
			return null;
		} else {
			return result.get(0);
		}
	}

	@Override
	public void remove(IDbItem item) throws DbAccessException {
		if (item == null) {
			LOGGER.warn("Could not delete provided item, because it is null.");
		} else {
			removeItems(item);
		}
	}

	private void removeItems(IDbItem... itemsToDelete) throws DbAccessException {
		// The session is opened before the empty check, so a missing factory throws even when
		// there is nothing to delete.
		Session session = getSession().openSession();
		try {
			if (ArrayUtils.isEmpty(itemsToDelete)) {
				return;
			}
			Transaction transaction = session.beginTransaction();
			for (IDbItem item : itemsToDelete) {
				session.delete(item);
			}
			transaction.commit();
		} catch (HibernateException ex) {
			throw new DbAccessException(ex.getMessage(), ex);
		} finally {
			if (session != null) {
				session.close();
			}
		}
	}

	@Override
	public void clear() throws DbAccessException {
		// Tables are emptied one class at a time in the listed order, in one transaction. A
		// HibernateException stops the loop before the commit, so no table is cleared, and reaches
		// the caller as a DbAccessException.
		Session session = getSession().openSession();
		try {
			Transaction transaction = session.beginTransaction();
			// Clear all tables.
			Class<?>[] classes = {ConceptContainer.class, ConceptContainerScore.class, KnowledgeObject.class,
					KnowledgeObjectScore.class, Learner.class, LearnerPreference.class, LearningRecommendation.class,
					LearningStep.class, LmsParameter.class, MacroLearningPathway.class, MacroLearningPathwaySelection.class,
					MicroLearningPathway.class, MicroLearningPathwaySelection.class, TimedependentSessionData.class,
					eu.jalrolor.db.model.Session.class};
			for (Class<?> clazz : classes) {
				// The HQL uses the entity's canonical class name. This is needed for the model
				// Session class, whose simple name clashes with Hibernate's Session.
				session.createQuery(String.format("delete from %s", clazz.getCanonicalName())).executeUpdate();
			}
			transaction.commit();
		} catch (HibernateException ex) {
			throw new DbAccessException(ex.getMessage(), ex);
		} finally {
			if (session != null) {
				session.close();
			}
		}
	}

	@Override
	public LmsParameter getLastLmsParameter() throws DbAccessException {
		// This is the parameter row with the latest updateTime.
		return queryDbDataLast(LmsParameter.class, null, null, "updateTime", false);
	}

	@Override
	public Learner getLearner(String learnerId) throws DbAccessException {
		// A learner is looked up by id with no ordering, so at most one row is expected.
		return queryDbDataLast(Learner.class, new String[] {"id"}, new String[] {learnerId}, null, false);
	}

	@Override
	public ConceptContainerScore getCcLastScore(String learnerId, String ccIri) throws DbAccessException {
		return queryDbDataLast(ConceptContainerScore.class, new String[] {"id.learnerId", "id.conceptContainerIri"},
				new String[] {learnerId, ccIri}, "id.time", false);
	}

	@Override
	public KnowledgeObjectScore getLastKoScore(String learnerId, String koIri) throws DbAccessException {
		return queryDbDataLast(KnowledgeObjectScore.class, new String[] {"id.learnerId", "id.knowledgeObjectIri"},
				new String[] {learnerId, koIri}, "id.time", false);
	}

	@Override
	public List<ConceptContainerScore> getCcScores(String learnerId, String courseId) throws DbAccessException {
		return queryDbData(ConceptContainerScore.class, new String[]{"id.learnerId", "id.courseId"},
				new String[] {learnerId, courseId}, "id.time", false);
	}

	@Override
	public List<KnowledgeObjectScore> getKoScores(String learnerId, String courseId) throws DbAccessException {
		return queryDbData(KnowledgeObjectScore.class, new String[]{"id.learnerId", "id.courseId"},
				new String[] {learnerId, courseId}, "id.time", false);
	}

	@Override
	public List<LearningStep> getLearningSteps(String learnerId, String courseId, int numberOfSteps) throws DbAccessException {
		// Rows are ordered by newest startTime first and capped at numberOfSteps.
		return queryDbData(LearningStep.class, new String[]{"id.sessionLearnerId", "id.sessionCourseId"},
				new String[] {learnerId, courseId}, "id.startTime", false, numberOfSteps);
	}

	@Override
	public List<LearningStep> getLearningSteps(String learnerId, int numberOfSteps) throws DbAccessException {
		return queryDbData(LearningStep.class, new String[]{"id.sessionLearnerId"},
				new String[] {learnerId}, "id.startTime", false, numberOfSteps);
	}

	@Override
	public List<LearningStep> getLearningStepsWithKoIri(String learnerId, String koIri) throws DbAccessException {
		return queryDbData(LearningStep.class, new String[]{"id.sessionLearnerId", "knowledgeObjectIri"},
				new String[] {learnerId, koIri}, "id.startTime", false);
	}

	@Override
	public List<LearningStep> getLearningStepsWithCcIri(String learnerId, String ccIri) throws DbAccessException {
		return queryDbData(LearningStep.class, new String[]{"id.sessionLearnerId", "conceptContainerIri"},
				new String[] {learnerId, ccIri}, "id.startTime", false);
	}

	@Override
	public LearningStep getLastLearningStep(String learnerId, String courseId) throws DbAccessException {
		// The newest step for the course, or null if the learner has none.
		List<LearningStep> steps = getLearningSteps(learnerId, courseId, 1);
		return steps.isEmpty() ? null : steps.get(0);
	}

	@Override
	public List<LearningRecommendation> getLearningRecommendations(LearningStepId id) throws DbAccessException {
		// All four parts of the step's composite key are matched. Recommendations come highest
		// recommendationValue first.
		return queryDbData(LearningRecommendation.class,
				new String[] {"id.learningStepSessionLearnerId", "id.learningStepSessionLoginTime",
			"id.learningStepSessionCourseId", "id.learningStepStartTime"},
			new Object[] {id.getSessionLearnerId(), id.getSessionLoginTime(),
			id.getSessionCourseId(), id.getStartTime()}, "recommendationValue", false);
	}

	@Override
	public List<eu.jalrolor.db.model.Session> getSessions(String courseId) throws DbAccessException {
		return queryDbData(eu.jalrolor.db.model.Session.class, new String[]{"id.courseId"}, new String[] {courseId}, "id.loginTime", false);
	}

	@Override
	public List<eu.jalrolor.db.model.Session> getSessions(String learnerId, String courseId) throws DbAccessException {
		return queryDbData(eu.jalrolor.db.model.Session.class, new String[]{"id.learnerId", "id.courseId"},
				new String[] {learnerId, courseId}, "id.loginTime", false);
	}

	@Override
	public List<eu.jalrolor.db.model.Session> getSessions(String learnerId, String courseId, int numberOfSessions) throws DbAccessException {
		return queryDbData(eu.jalrolor.db.model.Session.class, new String[]{"id.learnerId", "id.courseId"},
				new String[] {learnerId, courseId}, "id.loginTime", false, numberOfSessions);
	}

	@Override
	public eu.jalrolor.db.model.Session getLastSession(String learnerId) throws DbAccessException {
		return queryDbDataLast(eu.jalrolor.db.model.Session.class, new String[]{"id.learnerId"}, new String[] {learnerId}, "id.loginTime", false);
	}

	@Override
	public TimedependentSessionData getLastTimedependentSessionData(SessionId id) throws DbAccessException {
		return queryDbDataLast(TimedependentSessionData.class,
				new String[] {"id.sessionLearnerId", "id.sessionLoginTime", "id.sessionCourseId"},
				new Object[] {id.getLearnerId(), id.getLoginTime(), id.getCourseId()}, "id.updateTime", false);
	}

	@Override
	public Collection<TimedependentSessionData> getTimedependentSessionData(SessionId id) throws DbAccessException {
		return queryDbData(TimedependentSessionData.class,
				new String[] {"id.sessionLearnerId", "id.sessionLoginTime", "id.sessionCourseId"},
				new Object[] {id.getLearnerId(), id.getLoginTime(), id.getCourseId()}, "id.updateTime", false);
	}

	@Override
	public LearnerPreference getLearnerPreference(String learnerId, String courseId) throws DbAccessException {
		// No ordering is applied, so one preference per learner and course is expected.
		return queryDbDataLast(LearnerPreference.class, new String[] {"id.learnerId", "id.courseId"},
				new String[] {learnerId, courseId}, null, false);
	}

	@Override
	public MacroLearningPathwaySelection getLastMacroLpSelection(String learnerId, String courseId) throws DbAccessException {
		return queryDbDataLast(MacroLearningPathwaySelection.class, new String[] {"id.learnerId", "id.courseId"},
				new String[] {learnerId, courseId}, "id.selectionTime", false);
	}

	@Override
	public Collection<MacroLearningPathwaySelection> getMacroLpSelections(
			String courseId) throws DbAccessException {
		// A null limit returns every selection for the course, newest first.
		return queryDbData(MacroLearningPathwaySelection.class, new String[] {"id.courseId"},
				new String[] {courseId}, "id.selectionTime", false, null);
	}

	@Override
	public MicroLearningPathwaySelection getLastMicroLpSelection(String learnerId, String courseId) throws DbAccessException {
		return queryDbDataLast(MicroLearningPathwaySelection.class, new String[] {"id.learnerId", "id.courseId"},
				new String[] {learnerId, courseId}, "id.selectionTime", false);
	}

	@Override
	public Collection<MicroLearningPathwaySelection> getMicroLpSelections(String courseId) throws DbAccessException {
		return queryDbData(MicroLearningPathwaySelection.class, new String[] {"id.courseId"},
				new String[] {courseId}, "id.selectionTime", false, null);
	}

	@Override
	public KnowledgeObject getKo(String iri) throws DbAccessException {
		return queryDbDataLast(KnowledgeObject.class, new String[] {"iri"}, new String[] {iri}, null, false);
	}

	@Override
	public ConceptContainer getCc(String iri) throws DbAccessException {
		return queryDbDataLast(ConceptContainer.class, new String[] {"iri"}, new String[] {iri}, null, false);
	}

	@Override
	public MicroLearningPathway getMicroLp(String iri) throws DbAccessException {
		return queryDbDataLast(MicroLearningPathway.class, new String[] {"iri"}, new String[] {iri}, null, false);
	}

	@Override
	public MacroLearningPathway getMacroLp(String iri) throws DbAccessException {
		return queryDbDataLast(MacroLearningPathway.class, new String[] {"iri"}, new String[] {iri}, null, false);
	}
}
