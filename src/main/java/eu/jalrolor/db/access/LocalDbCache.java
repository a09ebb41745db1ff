/*
 * Keeps database items in memory as one static list per item type and answers the IDbAccessPoint
 * queries by scanning those lists in order. Writes go through storeOrUpdate, which routes an item
 * by its runtime type to its list, drops the first stored item for which isPkEqualTo is true and
 * inserts the new item at index 0, so each list runs from most recently stored to oldest. The
 * getLast… and single-item lookups rely on that order: they return the first match found while
 * scanning from the front. Each list is its own lock, and because the lists are static, every
 * instance of the class shares the same data.
 */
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Local (immediate) in-memory cache for database access objects. Newest items are kept at the front of each list.
 */
public class LocalDbCache implements IDbAccessPoint {
    
    /**
     * Every list is static, so all instances see one shared store, and each list is also the
     * monitor that every method touching it synchronizes on; ArrayList itself does no locking, so
     * any new access to a list must take the same synchronized(list) block.
     */
    private static final List<ConceptContainer> ccs = new ArrayList<ConceptContainer>();
    private static final List<ConceptContainerScore> ccScores = new ArrayList<ConceptContainerScore>();
    private static final List<KnowledgeObject> kos = new ArrayList<KnowledgeObject>();
    private static final List<KnowledgeObjectScore> koScores = new ArrayList<KnowledgeObjectScore>();
    private static final List<Learner> learners = new ArrayList<Learner>();
    private static final List<LearnerPreference> lPrefs = new ArrayList<LearnerPreference>();
    private static final List<LearningRecommendation> lRecoms = new ArrayList<LearningRecommendation>();
    private static final List<LearningStep> lSteps = new ArrayList<LearningStep>();
    private static final List<LmsParameter> lmsParams = new ArrayList<LmsParameter>();
    private static final List<MacroLearningPathway> macroLps = new ArrayList<MacroLearningPathway>();
    private static final List<MacroLearningPathwaySelection> macroLpSelections = new ArrayList<MacroLearningPathwaySelection>();
    private static final List<MicroLearningPathway> microLps = new ArrayList<MicroLearningPathway>();
    private static final List<MicroLearningPathwaySelection> microLpSelections = new ArrayList<MicroLearningPathwaySelection>();
    private static final List<Session> sessions = new ArrayList<Session>();
    /**
     * A new item type needs a list here plus a branch in storeOrUpdate, remove and clear; without
     * them its items are ignored on write and never found on read.
     */
    private static final List<TimedependentSessionData> timedependentSessionData = new ArrayList<TimedependentSessionData>();
    
    
    

    /**
     * The first instanceof test that matches picks the list. A null item, or one whose type is not
     * listed, returns without storing anything and without an exception.
     */
    @Override
    public void storeOrUpdate(IDbItem item) throws DbAccessException {
            if (item == null) return;
            if (item instanceof ConceptContainer) storeOrUpdate((ConceptContainer)item, ccs);
            else if (item instanceof ConceptContainerScore) storeOrUpdate((ConceptContainerScore)item, ccScores);
            else if (item instanceof KnowledgeObject) storeOrUpdate((KnowledgeObject)item, kos);
            else if (item instanceof KnowledgeObjectScore) storeOrUpdate((KnowledgeObjectScore)item, koScores);
            else if (item instanceof Learner) storeOrUpdate((Learner) item, learners);
            else if (item instanceof LearnerPreference) storeOrUpdate((LearnerPreference) item, lPrefs);
            else if (item instanceof LearningRecommendation) storeOrUpdate((LearningRecommendation) item, lRecoms);
            else if (item instanceof LearningStep) storeOrUpdate((LearningStep) item, lSteps);
            else if (item instanceof LmsParameter) storeOrUpdate((LmsParameter) item, lmsParams);
            else if (item instanceof MacroLearningPathway) storeOrUpdate((MacroLearningPathway) item, macroLps);
            else if (item instanceof MacroLearningPathwaySelection) storeOrUpdate((MacroLearningPathwaySelection) item, macroLpSelections);
            else if (item instanceof MicroLearningPathway) storeOrUpdate((MicroLearningPathway) item, microLps);
            else if (item instanceof MicroLearningPathwaySelection) storeOrUpdate((MicroLearningPathwaySelection) item, microLpSelections);
            else if (item instanceof Session) storeOrUpdate((Session) item, sessions);
            else if (item instanceof TimedependentSessionData) storeOrUpdate((TimedependentSessionData) item, timedependentSessionData);
    }

    
    
    /**
     * Replaces at most one stored item: the scan stops at the first element for which
     * isPkEqualTo(newItem) is true. Example: [B, A] where A matches the new A2 becomes [A2, B];
     * with no match, storing C into [B, A] gives [C, B, A].
     */
    private <T extends IDbItem> void storeOrUpdate(final T newItem, 
                                                   final List<T> storedItemSet) {
            // The whole find, remove and insert sequence runs under the list's lock, so no other
            // thread can add a second matching item or read the list between the removal and the
            // insert.
            synchronized(storedItemSet) {
                    T itemToReplace = null;
                    for (T storedItem : storedItemSet) {
                            if (storedItem.isPkEqualTo(newItem)) {
                                    itemToReplace = storedItem;
                                    break;
                            }
                    }

                    // Removal happens after the loop because changing an ArrayList inside its
                    // for-each loop throws ConcurrentModificationException. remove(Object) deletes
                    // the first element equal to itemToReplace by equals.
                    if (itemToReplace != null) storedItemSet.remove(itemToReplace);
                    
                    // Inserting at index 0 keeps the list newest first, so an update also moves
                    // the item to the front, which every getLast… method depends on. Each insert
                    // shifts all existing elements, so its cost grows with the list size.
                    storedItemSet.add(0, newItem);
            }
    }
    
    
    
    
    /**
     * Uses the same type dispatch as storeOrUpdate; a null item or an unlisted type is ignored.
     */
    @Override
    public void remove(IDbItem item) throws DbAccessException {
            if (item == null) return;
            if (item instanceof ConceptContainer) removeItem((ConceptContainer)item, ccs);
            else if (item instanceof ConceptContainerScore) removeItem((ConceptContainerScore)item, ccScores);
            else if (item instanceof KnowledgeObject) removeItem((KnowledgeObject)item, kos);
            else if (item instanceof KnowledgeObjectScore) removeItem((KnowledgeObjectScore)item, koScores);
            else if (item instanceof Learner) removeItem((Learner) item, learners);
            else if (item instanceof LearnerPreference) removeItem((LearnerPreference) item, lPrefs);
            else if (item instanceof LearningRecommendation) removeItem((LearningRecommendation) item, lRecoms);
            else if (item instanceof LearningStep) removeItem((LearningStep) item, lSteps);
            else if (item instanceof LmsParameter) removeItem((LmsParameter) item, lmsParams);
            else if (item instanceof MacroLearningPathway) removeItem((MacroLearningPathway) item, macroLps);
            else if (item instanceof MacroLearningPathwaySelection) removeItem((MacroLearningPathwaySelection) item, macroLpSelections);
            else if (item instanceof MicroLearningPathway) removeItem((MicroLearningPathway) item, microLps);
            else if (item instanceof MicroLearningPathwaySelection) removeItem((MicroLearningPathwaySelection) item, microLpSelections);
            else if (item instanceof Session) removeItem((Session) item, sessions);
            else if (item instanceof TimedependentSessionData) removeItem((TimedependentSessionData) item, timedependentSessionData);
    }
    
    
    
    /**
     * Matching here uses equals through contains and remove, not isPkEqualTo as in storeOrUpdate,
     * so the argument must be equal to the stored object under its equals method for anything to
     * go. Only the first equal element is removed, and an absent item leaves the list unchanged.
     */
    private <T extends IDbItem> void removeItem(final T item, 
                                                final List<T> storedItemSet) {
            synchronized(storedItemSet) {
                    if (storedItemSet.contains(item)) storedItemSet.remove(item);
            }
    }
    
    

    /**
     * Each list is locked and cleared in turn, never all at once, so a concurrent reader can find
     * some types already emptied while others still hold data.
     */
    @Override
    public void clear() throws DbAccessException {
            synchronized(ccs) {ccs.clear();}
            synchronized(ccScores) {ccScores.clear();}
            synchronized(kos) {kos.clear();}
            synchronized(koScores) {koScores.clear();}
            synchronized(learners) {learners.clear();}
            synchronized(lPrefs) {lPrefs.clear();}
            synchronized(lRecoms) {lRecoms.clear();}
            synchronized(lSteps) {lSteps.clear();}
            synchronized(lmsParams) {lmsParams.clear();}
            synchronized(macroLps) {macroLps.clear();}
            synchronized(macroLpSelections) {macroLpSelections.clear();}
            synchronized(microLps) {microLps.clear();}
            synchronized(microLpSelections) {microLpSelections.clear();}
            synchronized(sessions) {sessions.clear();}
            synchronized(timedependentSessionData) {timedependentSessionData.clear();}
    }

    

    /**
     * Nothing is released: the stored items stay in the static lists after shutdown, and only
     * clear empties them.
     */
    @Override
    public void shutdown() {
    }

    
    
    @Override
    public boolean isConnectionEstablished() {
            // Always true; the store is in memory and involves no connection that could be down.
            return true;
    }

    
    
    @Override
    public LmsParameter getLastLmsParameter() throws DbAccessException {
            // The first element is the parameter stored most recently. The isEmpty check returns
            // null for an empty list instead of letting iterator().next() throw
            // NoSuchElementException.
            synchronized(lmsParams) {return lmsParams.isEmpty() ? null : lmsParams.iterator().next();}
    }

    /**
     * Linear scan that returns the first learner whose id equals learnerId, which in newest-first
     * order is the latest stored match, or null if none matches.
     */
    @Override
    public Learner getLearner(String learnerId) throws DbAccessException {
            synchronized(learners) {for (Learner learner : learners) {
                    if (learner.getId().equals(learnerId)) return learner;
            }}
            return null;
    }

    /**
     * The first match in newest-first order is the score most recently passed to storeOrUpdate for
     * this learner and concept container IRI; no date inside the score is compared.
     */
    @Override
    public ConceptContainerScore getCcLastScore(String learnerId, String ccIri)
                    throws DbAccessException {
            synchronized(ccScores) {for (ConceptContainerScore score : ccScores) {
                    if (score.getId().getLearnerId().equals(learnerId)
                                    && score.getId().getConceptContainerIri().equals(ccIri))
                            return score;
            }}
            return null;
    }

    /**
     * Same newest-first rule as getCcLastScore, applied to knowledge-object scores keyed by
     * learner and knowledge-object IRI.
     */
    @Override
    public KnowledgeObjectScore getLastKoScore(String learnerId, String koIri)
                    throws DbAccessException {
            synchronized(koScores) {for (KnowledgeObjectScore score : koScores) {
                    if (score.getId().getLearnerId().equals(learnerId)
                                    && score.getId().getKnowledgeObjectIri().equals(koIri))
                            return score;
            }}
            return null;
    }
    
    
    
    
    
    /**
     * Builds a fresh list under the lock so the caller can iterate it without holding the lock;
     * its elements are the cached objects themselves, so changes to them show through the cache.
     * Results are newest first, and no match gives an empty list, never null.
     */
    @Override
    public List<ConceptContainerScore> getCcScores(String learnerId,
                    String courseId) throws DbAccessException {
            final List<ConceptContainerScore> returnVal;
            synchronized(ccScores) {
                    returnVal = new ArrayList<ConceptContainerScore>();
                    for (ConceptContainerScore item : ccScores) {
                            if (item.getId().getLearnerId().equals(learnerId)
                                    && item.getId().getCourseId().equals(courseId))
                                returnVal.add(item);
                    }
            }
            return returnVal;
    }

   
   
   
    
    /**
     * Same filtering as getCcScores, over knowledge-object scores keyed by learner and course.
     */
    @Override
    public List<KnowledgeObjectScore> getKoScores(String learnerId,
                    String courseId) throws DbAccessException {
            final List<KnowledgeObjectScore> returnVal;
            synchronized(koScores) {
                    returnVal = new ArrayList<KnowledgeObjectScore>();
                    for (KnowledgeObjectScore item : koScores) {
                            if (item.getId().getLearnerId().equals(learnerId)
                                    && item.getId().getCourseId().equals(courseId))
                                returnVal.add(item);
                    }
            }
            return returnVal;
    }
    
    /**
     * Collects up to numberOfSteps matching steps, newest first. The limit is checked before each
     * element is looked at. Example: matches are the 2nd, 4th and 5th elements and the limit is 2;
     * the 2nd and 4th are added, and the check at the 5th element returns those two. A limit of 0
     * returns an empty list at the first element, and a negative limit never equals a size, so
     * every match comes back.
     */
    @Override
    public List<LearningStep> getLearningSteps(String learnerId, String courseId,
                    int numberOfSteps) throws DbAccessException {
            synchronized(lSteps) {
                    List<LearningStep> returnVal = new ArrayList<LearningStep>();
                    for (LearningStep lStep : lSteps) {
                            if (returnVal.size() == numberOfSteps) return returnVal;
                            if (lStep.getId().getSessionLearnerId().equals(learnerId)
                                            && lStep.getId().getSessionCourseId().equals(courseId)) {
                                    returnVal.add(lStep);
                            }
                    }
                    return returnVal;
            }
    }
    
    /**
     * Here the limit is checked right after each add. For a positive limit the result matches the
     * course-specific variant, but with numberOfSteps 0 the size is already 1 at the first check,
     * so the check never fires and every step of the learner, from any course, is returned; a
     * negative limit also returns all.
     */
    @Override
    public List<LearningStep> getLearningSteps(String learnerId, int numberOfSteps)
                    throws DbAccessException {
            synchronized(lSteps) {
                    List<LearningStep> returnVal = new ArrayList<LearningStep>();
                    for (LearningStep lStep : lSteps) {
                            if (lStep.getId().getSessionLearnerId().equals(learnerId)) {
                                    returnVal.add(lStep);
                                    if (returnVal.size() == numberOfSteps) return returnVal;
                            }
                    }
                    return returnVal;
            }
    }


    /**
     * Matches on learner and knowledge-object IRI across all courses, with no limit, newest first.
     * equals is called on each stored step's knowledge-object IRI, so every step in the list must
     * carry a non-null one.
     */
    @Override
    public List<LearningStep> getLearningStepsWithKoIri(String learnerId,
                    String koIri) throws DbAccessException {
            final List<LearningStep> returnVal;
            synchronized(lSteps) {
                    returnVal = new ArrayList<LearningStep>();
                    for (LearningStep lStep : lSteps) {
                            if (lStep.getId().getSessionLearnerId().equals(learnerId)
                                            && lStep.getKnowledgeObjectIri().equals(koIri)) {
                                    returnVal.add(lStep);
                            }
                    }
            }
            return returnVal;
    }
    
    
    

    /**
     * Same as getLearningStepsWithKoIri but on the concept-container IRI, which likewise must be
     * non-null on every stored step.
     */
    @Override
    public List<LearningStep> getLearningStepsWithCcIri(String learnerId,
                    String ccIri) throws DbAccessException {
            final List<LearningStep> returnVal;
            synchronized(lSteps) {
                    returnVal = new ArrayList<LearningStep>();
                    for (LearningStep lStep : lSteps) {
                            if (lStep.getId().getSessionLearnerId().equals(learnerId)
                                            && lStep.getConceptContainerIri().equals(ccIri)) {
                                    returnVal.add(lStep);
                            }
                    }
            }
            return returnVal;
    }
    
    
    
    /**
     * Returns the step most recently stored for the learner in the course, relying on newest-first
     * order rather than comparing start times.
     */
    @Override
    public LearningStep getLastLearningStep(String learnerId, String courseId)
            throws DbAccessException {
        
            synchronized(lSteps) {for (LearningStep lStep : lSteps) {
                    if (lStep.getId().getSessionLearnerId().equals(learnerId)
                                            && lStep.getId().getSessionCourseId().equals(courseId)) {
                            return lStep;
                    }
            }}
            return null;
    }
    
    
    

    /**
     * A recommendation belongs to the step only when all four id parts agree: course, learner,
     * session login time and step start time. The two times are compared with compareTo == 0
     * rather than equals. id must be non-null, since its getters are called for every element.
     * The result is ordered highest value first.
     */
    @Override
    public List<LearningRecommendation> getLearningRecommendations(LearningStepId id)
                    throws DbAccessException {
            final List<LearningRecommendation> recoms;
            synchronized(lRecoms) {
                    recoms = new ArrayList<LearningRecommendation>();
                    for (LearningRecommendation lRecom : lRecoms) {
                            if (id.getSessionCourseId().equals(lRecom.getId()
                                            .getLearningStepSessionCourseId())
                                    && id.getSessionLearnerId().equals(lRecom.getId()
                                                                               .getLearningStepSessionLearnerId())
                                    && id.getSessionLoginTime().compareTo(
                                                    lRecom.getId().getLearningStepSessionLoginTime()) == 0
                                            && id.getStartTime().compareTo(
                                                            lRecom.getId().getLearningStepStartTime()) == 0) {
                            recoms.add(lRecom);
                    }
            }
        }
        Collections.sort(recoms, new Comparator<LearningRecommendation>() {
                @Override
                public int compare(LearningRecommendation a, LearningRecommendation b) {
                        return Double.compare(b.getRecommendationValue(), a.getRecommendationValue());
                }
        });
        return recoms;
    }

    /**
     * Every session of the course, for any learner, newest first.
     */
    @Override
    public List<Session> getSessions(String courseId) throws DbAccessException {
            final List<Session> returnVal;
            synchronized(sessions) {
            returnVal = new ArrayList<Session>();
            for (Session session : sessions) {
                    if (session.getId().getCourseId().equals(courseId)) 
                            returnVal.add(session);
            }}
            return returnVal;
    }

    
    /**
     * Sessions of one learner in one course, newest first, with no limit.
     */
    @Override
    public List<Session> getSessions(String learnerId, String courseId)
                    throws DbAccessException {
            final List<Session> returnVal;
            synchronized(sessions) {
                    returnVal = new ArrayList<Session>();
                    for (Session session : sessions) {
                            if (session.getId().getCourseId().equals(courseId)
                                            && session.getId().getLearnerId().equals(learnerId)) 
                                    returnVal.add(session);
                    }
            }
            return returnVal;
    }
    
    @Override
    public List<Session> getSessions(String learnerId, String courseId, 
                    int numberOfSessions) throws DbAccessException {
            // The limit is checked before each element, as in getLearningSteps(learnerId,
            // courseId, numberOfSteps): 0 yields an empty list, a negative value yields all
            // matches.
            synchronized(sessions) {
                    List<Session> returnVal = new ArrayList<Session>();
                    for (Session session : sessions) {
                            if (numberOfSessions == returnVal.size()) return returnVal;
                            if (session.getId().getCourseId().equals(courseId)
                                            && session.getId().getLearnerId().equals(learnerId)) 
                                    returnVal.add(session);
                    }
                    return returnVal;
            }
    }
    
    /**
     * The session most recently stored for the learner, across all courses, or null.
     */
    @Override
    public Session getLastSession(String learnerId) throws DbAccessException {
            synchronized(sessions) {for (Session session : sessions) {
                    if (session.getId().getLearnerId().equals(learnerId)) 
                            return session;
                }}
                return null;
    }

    /**
     * Returns the entry stored most recently for the session identified by course, learner and
     * login time; the login times are compared with compareTo == 0.
     */
    @Override
    public TimedependentSessionData getLastTimedependentSessionData(SessionId id)
                    throws DbAccessException {
            synchronized(timedependentSessionData) {for (TimedependentSessionData dat : timedependentSessionData) {
                    if (id.getCourseId().equals(dat.getId().getSessionCourseId())
                        && id.getLearnerId().equals(dat.getId().getSessionLearnerId())
                        && id.getLoginTime().compareTo(dat.getId().getSessionLoginTime()) == 0)
                            
                        return dat;
            }}
            return null;
    }

    /**
     * All entries for the session, newest first, in a fresh ArrayList returned as a Collection.
     */
    @Override
    public Collection<TimedependentSessionData> getTimedependentSessionData(
                    final SessionId id) throws DbAccessException {
            final List<TimedependentSessionData> returnVal;
            synchronized(timedependentSessionData) {
                    returnVal = new ArrayList<TimedependentSessionData>();
                    for (TimedependentSessionData dat : timedependentSessionData) {
                            if (id.getCourseId().equals(dat.getId().getSessionCourseId())
                                && id.getLearnerId().equals(dat.getId().getSessionLearnerId())
                                && id.getLoginTime().compareTo(dat.getId().getSessionLoginTime()) == 0)

                                returnVal.add(dat);
                    }
            }
            return returnVal;
    }
    
    

    /**
     * First match for learner and course, which in newest-first order is the preference stored
     * last, or null.
     */
    @Override
    public LearnerPreference getLearnerPreference(String learnerId,
                    String courseId) throws DbAccessException {
            synchronized(lPrefs) {for (LearnerPreference pref : lPrefs) {
                    if (pref.getId().getLearnerId().equals(learnerId)
                                    && pref.getId().getCourseId().equals(courseId)) return pref;
            }}
            return null;
    }
    

    /**
     * Most recently stored macro pathway selection for the learner and course, or null.
     */
    @Override
    public MacroLearningPathwaySelection getLastMacroLpSelection(
            final String learnerId, final String courseId) {
            synchronized(macroLpSelections) {for (MacroLearningPathwaySelection item : macroLpSelections) {
                    if (item.getId().getLearnerId().equals(learnerId)
                                    && item.getId().getCourseId().equals(courseId)) return item;
            }}
            return null;
    }
    
    /**
     * Most recently stored micro pathway selection for the learner and course, or null.
     */
    @Override
    public MicroLearningPathwaySelection getLastMicroLpSelection(
            final String learnerId, final String courseId) {
            synchronized(microLpSelections) {for (MicroLearningPathwaySelection item : microLpSelections) {
                    if (item.getId().getLearnerId().equals(learnerId)
                                    && item.getId().getCourseId().equals(courseId)) return item;
            }}
            return null;
    }
    
    

    @Override
    public Collection<MacroLearningPathwaySelection> getMacroLpSelections(
            final String courseId) {
            // The result list is created outside the lock, since only the shared list needs
            // guarding; it is a LinkedList, unlike the ArrayLists built elsewhere, but callers
            // only see a Collection.
            final List<MacroLearningPathwaySelection> returnVal = new LinkedList<MacroLearningPathwaySelection>();
            synchronized(macroLpSelections) {for (MacroLearningPathwaySelection item : macroLpSelections) {
                    if (item.getId().getCourseId().equals(courseId)) returnVal.add(item);
            }}
            return returnVal;
    }
    
    @Override
    public Collection<MicroLearningPathwaySelection> getMicroLpSelections(
            String courseId) {
            // Same as getMacroLpSelections: every micro pathway selection of the course, any
            // learner, newest first.
            final List<MicroLearningPathwaySelection> returnVal = new LinkedList<MicroLearningPathwaySelection>();
            synchronized(microLpSelections) {for (MicroLearningPathwaySelection item : microLpSelections) {
                    if (item.getId().getCourseId().equals(courseId)) returnVal.add(item);
            }}
            return returnVal;
    }
    

    /**
     * Lookup by IRI alone; if more than one stored object has the same IRI, the one stored latest
     * is returned.
     */
    @Override
    public KnowledgeObject getKo(String iri) throws DbAccessException {
            synchronized(kos) {for (KnowledgeObject item : kos) {
                    if (item.getIri().equals(iri)) return item;
            }}
            return null;
    }

    
    /**
     * Same IRI lookup over concept containers; the latest stored match wins, and no match gives
     * null.
     */
    @Override
    public ConceptContainer getCc(String iri) throws DbAccessException {
            synchronized(ccs) {for (ConceptContainer item : ccs) {
                    if (item.getIri().equals(iri)) return item;
            }}
            return null;
    }

    /**
     * Same IRI lookup over micro learning pathways, returning the newest match or null.
     */
    @Override
    public MicroLearningPathway getMicroLp(String iri) throws DbAccessException {
            synchronized(microLps) {for (MicroLearningPathway item : microLps) {
                    if (item.getIri().equals(iri)) return item;
            }}
            return null;
    }

    /**
     * Same IRI lookup over macro learning pathways, returning the newest match or null.
     */
    @Override
    public MacroLearningPathway getMacroLp(String iri) throws DbAccessException {
            synchronized(macroLps) {for (MacroLearningPathway item : macroLps) {
                    if (item.getIri().equals(iri)) return item;
            }}
            return null;
    }
    
}
