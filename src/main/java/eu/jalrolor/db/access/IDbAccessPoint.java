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
import eu.jalrolor.db.model.Session;
import eu.jalrolor.db.model.SessionId;
import eu.jalrolor.db.model.TimedependentSessionData;

import java.util.Collection;
import java.util.List;

/**
 * This is the storage interface for learner, session, score and pathway data. Where a method
 * returns a list, the newest entries come first.
 */
public interface IDbAccessPoint {

	/**
	 * Is a connection to the database established.
	 *
	 * @return True, if a connection to the DB is found; otherwise false.
	 */
	boolean isConnectionEstablished();

	/**
	 * Closes the connection to the DB.
	 */
	void shutdown();

	/**
	 * Registers a new data item or updates an existing one.
	 *
	 * @param item Item to be stored.
	 * @throws DbAccessException If no connection can be established.
	 */
	void storeOrUpdate(IDbItem item) throws DbAccessException;

	/**
	 * Deletes given item from the DB.
	 *
	 * @param item Item to remove from the DB.
	 * @throws DbAccessException If access to DB fails.
	 */
	void remove(IDbItem item) throws DbAccessException;

	/**
	 * Clears the database for new input.
	 *
	 * @throws DbAccessException If operation fails.
	 */
	void clear() throws DbAccessException;

	/**
	 * Returns the most recently updated LMS parameter set, or null if none is stored.
	 */
	LmsParameter getLastLmsParameter() throws DbAccessException;
	Learner getLearner(String learnerId) throws DbAccessException;

	/**
	 * Returns the newest score for the learner and concept container, or null if none exists.
	 * getLastKoScore does the same for knowledge objects.
	 */
	ConceptContainerScore getCcLastScore(String learnerId, String ccIri)
			throws DbAccessException;
	KnowledgeObjectScore getLastKoScore(String learnerId, String koIri)
			throws DbAccessException;

	/**
	 * Returns all scores of the learner in the course, newest first.
	 */
	List<ConceptContainerScore> getCcScores(String learnerId, String courseId)
			throws DbAccessException;

	List<KnowledgeObjectScore> getKoScores(String learnerId, String courseId)
			throws DbAccessException;

	/**
	 * Returns at most numberOfSteps steps of the learner in the course, newest first.
	 */
	List<LearningStep> getLearningSteps(String learnerId, String courseId, int numberOfSteps)
			throws DbAccessException;

	/**
	 * Gets the latest learning steps of the given learner over all courses.
	 *
	 * @param learnerId Learner ID.
	 * @param numberOfSteps Maximal number of steps to return.
	 * @return List of learning steps, newest first.
	 * @throws DbAccessException If DB acces fails.
	 */
	List<LearningStep> getLearningSteps(String learnerId, int numberOfSteps)
			throws DbAccessException;

	/**
	 * Gets all learning steps in which the knowledge object with the given IRI occurs.
	 *
	 * @param learnerId Learner ID.
	 * @param koIri Knowledge object IRI.
	 * @return List of corresponding learning steps.
	 * @throws DbAccessException If DB access fails.
	 *
	 * @see #getLearningStepsWithCcIri(String, String)
	 */
	List<LearningStep> getLearningStepsWithKoIri(String learnerId, String koIri)
			throws DbAccessException;

	/**
	 * Gets all learning steps in which the concept container with the given IRI occurs.
	 *
	 * @param learnerId Learner ID.
	 * @param ccIri Concept container IRI.
	 * @return List of corresponding learning steps.
	 * @throws DbAccessException If DB access fails.
	 *
	 * @see #getLearningStepsWithKoIri(String, String)
	 */
	List<LearningStep> getLearningStepsWithCcIri(String learnerId, String ccIri)
			throws DbAccessException;

	/**
	 * Returns the newest step of the learner in the course, or null if there is none.
	 */
	LearningStep getLastLearningStep(String learnerId, String courseId)
			throws DbAccessException;

	/**
	 * Returns the recommendations for one learning step, highest value first.
	 */
	List<LearningRecommendation> getLearningRecommendations(LearningStepId id)
			throws DbAccessException;

	/**
	 * Returns sessions ordered by login time, newest first. The int overload caps the count, and
	 * getLastSession spans all of the learner's courses.
	 */
	List<Session> getSessions(String courseId) throws DbAccessException;
	List<Session> getSessions(String learnerId, String courseId) throws DbAccessException;
	List<Session> getSessions(String learnerId, String courseId, int numberOfSessions) throws DbAccessException;
	Session getLastSession(String learnerId) throws DbAccessException;
	/**
	 * Returns data for one session, ordered by update time with the newest first. The single-value
	 * variant returns null when the session has none.
	 */
	TimedependentSessionData getLastTimedependentSessionData(SessionId id) throws DbAccessException;
	Collection<TimedependentSessionData> getTimedependentSessionData(SessionId id) throws DbAccessException;

	LearnerPreference getLearnerPreference(String learnerId, String courseId)
			throws DbAccessException;

	/**
	 * Returns the learner's most recent pathway selection in the course, or null if there is none.
	 */
	MacroLearningPathwaySelection getLastMacroLpSelection(String learnerId,
			String courseId) throws DbAccessException;
	MicroLearningPathwaySelection getLastMicroLpSelection(String learnerId,
			String courseId) throws DbAccessException;

	/**
	 * Returns all selections made in the course by any learner, newest first.
	 */
	Collection<MicroLearningPathwaySelection> getMicroLpSelections(String courseId)
			throws DbAccessException;

	Collection<MacroLearningPathwaySelection> getMacroLpSelections(String courseId)
			throws DbAccessException;

	/**
	 * Each lookup matches by IRI and returns null when no entity has that IRI.
	 */
	KnowledgeObject getKo(String iri) throws DbAccessException;
	ConceptContainer getCc(String iri) throws DbAccessException;
	MicroLearningPathway getMicroLp(String iri) throws DbAccessException;
	MacroLearningPathway getMacroLp(String iri) throws DbAccessException;
}
