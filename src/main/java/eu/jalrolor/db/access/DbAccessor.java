/*
 * Turns calls about learners, sessions, learning steps, KO and CC scores, preferences and LP
 * selections into model objects and reads or writes on one IDbAccessPoint chosen at creation. Most
 * public methods catch DbAccessException, log it and return a fallback (null, false or an empty
 * collection) instead of throwing, so a null result can mean either "nothing stored" or "storage
 * failed". Session-bound writes, namely storeLearningStep, the static and time-dependent session
 * data and the device getters, act only while the learner's last session has no logout time, so
 * loginUser must run before them and logoutUser closes both the session and the last learning
 * step. History reads take index 0 of each list from the access point as the most recent record
 * and walk later indexes as older ones. The package-private remove methods delete single records,
 * with removeLastSession and removeLastLearningStep also removing the records that depend on them.
 */
package eu.jalrolor.db.access;

import eu.jalrolor.db.model.ConceptContainer;
import eu.jalrolor.db.model.ConceptContainerScore;
import eu.jalrolor.db.model.KnowledgeObject;
import eu.jalrolor.db.model.KnowledgeObjectScore;
import eu.jalrolor.db.model.Learner;
import eu.jalrolor.db.model.LearnerPreference;
import eu.jalrolor.db.model.LearnerPreferenceId;
import eu.jalrolor.db.model.LearningRecommendation;
import eu.jalrolor.db.model.LearningStep;
import eu.jalrolor.db.model.LmsParameter;
import eu.jalrolor.db.model.MacroLearningPathway;
import eu.jalrolor.db.model.MacroLearningPathwaySelection;
import eu.jalrolor.db.model.MicroLearningPathway;
import eu.jalrolor.db.model.MicroLearningPathwaySelection;
import eu.jalrolor.db.model.Session;
import eu.jalrolor.db.model.SessionId;
import eu.jalrolor.db.model.TimedependentSessionData;
import eu.jalrolor.types.ComStyle;
import eu.jalrolor.types.ConnectionType;
import eu.jalrolor.types.Culture;
import eu.jalrolor.types.DifficultyLevel;
import eu.jalrolor.types.EqfLevel;
import eu.jalrolor.types.Gender;
import eu.jalrolor.types.InteractionWillingness;
import eu.jalrolor.types.Language;
import eu.jalrolor.types.LearningAttitude;
import eu.jalrolor.types.LoreLvl;
import eu.jalrolor.types.MediaLvl;
import eu.jalrolor.types.NameFormality;
import eu.jalrolor.types.UseLvl;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides methods to access data storage.
 *
 */
public class DbAccessor {

  private final static Logger logger = LoggerFactory.getLogger(DbAccessor.class);

  /**
   * The only storage backend of this accessor; it is final and set once by the private
   * constructor, so an instance never switches backends. Both factories pass a newly built access
   * point, and shutdown and isConnectionEstablished still check it for null before use.
   */
  private final IDbAccessPoint DB;

  /**
   * Private, so instances come only from createCachedDbAccessor and createHibernateDbAccessor; the
   * declared DbAccessException comes from the access point constructors called in those factories.
   */
  private DbAccessor(IDbAccessPoint db) throws DbAccessException {
    DB = db;
  }

  /****************** Constructors and shutdown method ******************/
  
  public static DbAccessor createCachedDbAccessor() throws DbAccessException {
    // Backs the accessor with a LocalDbCache instead of the Hibernate access point; all public
    // methods behave the same on top of either, since they only use the IDbAccessPoint calls.
    return new DbAccessor(new LocalDbCache());
  }

  public static DbAccessor createHibernateDbAccessor() throws DbAccessException {
    return new DbAccessor(new HibernateDbAccessPoint());
  }

  public void shutdown() {
    // Delegates shutdown to the backend; the final reference is kept, so any later call on this
    // accessor still goes to the same, shut-down access point.
    if (DB != null) {
      DB.shutdown();
    }
  }

  public boolean isConnectionEstablished() {
    // Reports false instead of throwing when no backend is set; otherwise the answer comes from
    // the access point itself.
    return DB != null && DB.isConnectionEstablished();
  }

  /****************** Implementation of public functionality ******************/
  
  private Date getNow() {
    // Wraps the current epoch milliseconds in a java.sql.Date, the date type every timestamped
    // model constructor here receives; each call reads the clock again, so two calls in one method
    // can differ.
    return new Date(new java.util.Date().getTime());
  }

  public Boolean storeLmsProperties(String id, String name, String type, MediaLvl mediaLvl, LoreLvl loreLvl, UseLvl useLvl,
                                    NameFormality nameFormality, ComStyle comStyle) {

    try {
      // Media level is stored as its string form, while lore, use, communication style and name
      // formality are stored as int codes; the getters below undo each conversion with the
      // matching fromString or fromInt. The record is stamped with getNow(), and every getter
      // reads back through getLastLmsParameter.
      LmsParameter lms = new LmsParameter(getNow(), id, name, type, MediaLvl.toString(mediaLvl),
                                          LoreLvl.toInt(loreLvl), UseLvl.toInt(useLvl), ComStyle.toInt(comStyle),
                                          NameFormality.toInt(nameFormality));

      DB.storeOrUpdate(lms);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      // Returns null rather than false when storage throws, and true otherwise, so this method
      // never yields false; unboxing the result straight into a boolean would throw a
      // NullPointerException on failure, while Boolean.TRUE.equals treats failure as not stored.
      return null;
    }
  }
  
  /**
   * Returns null when no parameter record is stored, like every getter below.
   */
  public String getLmsId() {
    try {
      // Each LMS getter does its own getLastLmsParameter lookup, so reading all seven fields costs
      // seven separate reads.
      LmsParameter lms = DB.getLastLmsParameter();
      if (lms == null) {
        return null;
      }
      return lms.getId();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public String getLmsName() {
    try {
      LmsParameter lms = DB.getLastLmsParameter();
      if (lms == null) {
        return null;
      }
      return lms.getName();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public String getLmsType() {
    try {
      LmsParameter lms = DB.getLastLmsParameter();
      if (lms == null) {
        return null;
      }
      return lms.getType();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public MediaLvl getLmsMediaLvl() {
    try {
      LmsParameter lms = DB.getLastLmsParameter();
      if (lms == null) {
        return null;
      }
      // Reverses MediaLvl.toString from storeLmsProperties; the stored text must be one that
      // MediaLvl.fromString understands.
      return MediaLvl.fromString(lms.getMediaLevel());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public LoreLvl getLmsLoreLvl() {
    try {
      LmsParameter lms = DB.getLastLmsParameter();
      if (lms == null) {
        return null;
      }
      // Reverses LoreLvl.toInt from storeLmsProperties, turning the stored int code back into the
      // enum.
      return LoreLvl.fromInt(lms.getLoreLevel());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public UseLvl getLmsUseLvl() {
    try {
      LmsParameter lms = DB.getLastLmsParameter();
      if (lms == null) {
        return null;
      }
      return UseLvl.fromInt(lms.getUseLevel());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public NameFormality getLmsNameFormality() {
    try {
      LmsParameter lms = DB.getLastLmsParameter();
      if (lms == null) {
        return null;
      }
      return NameFormality.fromInt(lms.getNameFormality());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public ComStyle getLmsComStyle() {
    try {
      LmsParameter lms = DB.getLastLmsParameter();
      if (lms == null) {
        return null;
      }
      return ComStyle.fromInt(lms.getComStyle());
      
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeLearner(String learnerId, String name, Gender gender, Integer age,
                                      Culture culture, Boolean blindness, Boolean muteness, Boolean deafness,
                                      Language... languages) {
    try {
      // Gender and culture are kept as their labels, and a null enum stays null instead of
      // throwing; the language varargs are joined into one string by Language.join and split again
      // by getLearnerLanguages.
      Learner learner = new Learner(learnerId, name, (gender == null) ? null:gender.getLabel(), age, (culture == null) ? null:culture.getLabel(),
          blindness, muteness, deafness, Language.join(languages));
      DB.storeOrUpdate(learner);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public String getLearnerName(String learnerId) {
    try {
      // Null here covers an unknown learnerId as well as a storage error, since both paths return
      // null.
      Learner learner = DB.getLearner(learnerId);
      if (learner == null) {
        return null;
      }
      return learner.getName();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public Gender getLearnerGender(String learnerId) {
    try {
      Learner learner = DB.getLearner(learnerId);
      if (learner == null) {
        return null;
      }
      // Turns the stored label back into the enum with Gender.getGender, the reverse of getLabel
      // in storeLearner.
      return Gender.getGender(learner.getGender());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public void setLearnerGender(String learnerId, Gender gender) {
    try {
      // Each learner setter follows the same read-modify-write pattern: fetch the whole Learner,
      // change one field, store the whole record. A missing learner is only logged; nothing is
      // created and, being void, the setter gives the caller no sign of it.
      Learner learner = DB.getLearner(learnerId);

      if (learner == null) {
        logger.error("Unable to retrieve the learner ...");
      } else {
        learner.setGender(gender.getLabel());
        DB.storeOrUpdate(learner);
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  public Integer getLearnerAge(String learnerId) {
    try {
      Learner learner = DB.getLearner(learnerId);
      if (learner == null) {
        return null;
      }
      return learner.getAge();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  /**
   * Takes a primitive int, so this setter cannot clear the age to null, while storeLearner and
   * getLearnerAge both allow a null age.
   */
  public void setLearnerAge(String learnerId, int age) {
    try {
      Learner learner = DB.getLearner(learnerId);

      if (learner == null) {
        logger.error("Unable to retrieve the learner ...");
      } else {
        learner.setAge(age);
        DB.storeOrUpdate(learner);
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  public Culture getLearnerCulture(String learnerId) {
    try {
      Learner learner = DB.getLearner(learnerId);
      if (learner == null) {
        return null;
      }

      // Maps the stored culture label back with Culture.getCulture, the reverse of getLabel used
      // when storing.
      return Culture.getCulture(learner.getCulture());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public void setLearnerCulture(String learnerId, Culture culture) {
    try {
      Learner learner = DB.getLearner(learnerId);

      if (learner == null) {
        logger.error("Unable to retrieve the learner ...");
      } else {
        learner.setCulture(culture.getLabel());
        DB.storeOrUpdate(learner);
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  public Boolean isLearnerBlind(String learnerId) {
    try {
      Learner learner = DB.getLearner(learnerId);
      if (learner == null) {
        return null;
      }
      // Returns the stored Boolean as is, so a learner stored with a null blindness flag also
      // yields null, the same as an unknown learner.
      return learner.getBlindness();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public void setLearnerBlindState(String learnerId, Boolean state) {
    try {
      Learner learner = DB.getLearner(learnerId);

      if (learner == null) {
        logger.error("Unable to retrieve the learner ...");
      } else {
        // Unlike setLearnerGender and setLearnerCulture, the state is passed through without
        // conversion, so null can be stored here.
        learner.setBlindness(state);
        DB.storeOrUpdate(learner);
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  public Boolean isLearnerMute(String learnerId) {
    try {
      Learner learner = DB.getLearner(learnerId);
      if (learner == null) {
        return null;
      }
      return learner.getMuteness();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public void setLearnerMuteState(String learnerId, Boolean state) {
    try {
      Learner learner = DB.getLearner(learnerId);

      if (learner == null) {
        logger.error("Unable to retrieve the learner ...");
      } else {
        learner.setMuteness(state);
        DB.storeOrUpdate(learner);
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  public Boolean isLearnerDeaf(String learnerId) {
    try {
      Learner learner = DB.getLearner(learnerId);
      if (learner == null) {
        return null;
      }
      return learner.getDeafness();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public void setLearnerDeafState(String learnerId, Boolean state) {
    try {
      Learner learner = DB.getLearner(learnerId);
      if (learner == null) {
        logger.error("Unable to retrieve the learner ...");
      } else {
        learner.setDeafness(state);
        DB.storeOrUpdate(learner);
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  public Collection<Language> getLearnerLanguages(String learnerId) {
    try {
      Learner learner = DB.getLearner(learnerId);

      if (learner == null) {
        // Collections.emptySet() is immutable, so callers must not add to the result for an
        // unknown learner; the error path below returns a mutable HashSet instead.
        return Collections.emptySet();
      }

      // Splits the single stored string produced by Language.join back into Language values.
      return Language.split(learner.getLanguages());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return new HashSet<Language>();
    }
  }
  
  public void setLearnerLanguages(String learnerId, Language... languages) {
    try {
      Learner learner = DB.getLearner(learnerId);
      if (learner == null) {
        logger.error("Unable to retrieve the learner ...");
      } else {
        // Replaces the whole stored language list with the given values rather than adding to it;
        // calling with no arguments stores Language.join of an empty array.
        learner.setLanguages(Language.join(languages));
        DB.storeOrUpdate(learner);
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }

  public Boolean getCcCompletionStatus(String learnerId, String ccIri) {
    try {
      ConceptContainerScore ccScore = DB.getCcLastScore(learnerId, ccIri);
      // Gives false both when no CC score exists and when the latest one is not completed; null
      // comes only from a storage error.
      return ccScore != null && ccScore.isCompleted();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getKoCompletionStatus(String learnerId, String koIri) {
    try {
      // The percentage is taken from the latest KO score alone, checking its measures in a fixed
      // order: grade first, then seen percentage, then textual completion, and last the accessed
      // flag.
      KnowledgeObjectScore koScore = DB.getLastKoScore(learnerId, koIri);
      if (koScore == null) {
        return null;
      }

      // map grades 1 (best) to 6 (worst) onto a completion percentage
      if (koScore.getGrade() != null) {
        switch (koScore.getGrade()) {
          case 1:
            return 100;
          case 2:
            return 80;
          case 3:
            return 60;
          case 4:
            return 40;
          case 5:
            return 20;
          case 6:
            return 0;
          // Grades outside 1..6 are passed through unchanged, so a stored grade of 7 returns 7 and
          // 0 returns 0 rather than a mapped percentage; for example grade 3 maps to 60.
          default:
            return koScore.getGrade();
        }
      }
      // Reached only when the grade is null; the seen percentage is returned as stored, with no
      // range check.
      if (koScore.getSeenPercentage() != null) {
        return koScore.getSeenPercentage();
      }
      if (koScore.getTextualCompletion() != null) {
        return koScore.getTextualCompletion();
      }
      // A score with no grade, no seen percentage and no textual completion counts as 100 once
      // accessed, and null when it was never accessed.
      if (!koScore.isAccessed()) { 
        return null;
      }
      return 100;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean getKoCompletionAccessed(String learnerId, String koIri) {
    try {
      KnowledgeObjectScore koScore = DB.getLastKoScore(learnerId, koIri);
      if (koScore == null) {
        return null;
      }
      // Reads the accessed flag of the latest KO score only; null means no score or a storage
      // error.
      return koScore.isAccessed();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getKoCompletionGrade(String learnerId, String koIri) {
    try {
      KnowledgeObjectScore koScore = DB.getLastKoScore(learnerId, koIri);
      if (koScore == null) {
        return null;
      }
      // Returns the raw stored grade, unlike getKoCompletionStatus which converts grades 1 to 6
      // into percentages.
      return koScore.getGrade();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getKoCompletionSeenPercentage(String learnerId, String koIri) {
    try {
      KnowledgeObjectScore koScore = DB.getLastKoScore(learnerId, koIri);
      if (koScore == null) {
        return null;
      }
      return koScore.getSeenPercentage();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getKoCompletionTextualCompletion(String learnerId, String koIri) {
    try {
      KnowledgeObjectScore koScore = DB.getLastKoScore(learnerId, koIri);
      if (koScore == null) {
        return null;
      }
      return koScore.getTextualCompletion();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public List<String> getCompletedCcs(String learnerId, String courseId) {
    try {
      // Scores for the same CC IRI may appear several times; only the first one met for each IRI
      // is judged, so the result follows whichever score the access point lists first.
      List<ConceptContainerScore> ccScores = DB.getCcScores(learnerId, courseId);
      Set<String> checkedIris = new HashSet<>();
      List<String> resultSet = new ArrayList<>();

      for (ConceptContainerScore ccScore : ccScores) {
        // The IRI is added to checkedIris after this check whether or not it counted, so a later
        // completed score cannot add an IRI whose first score was not completed; for scores [A
        // incomplete, A complete] A is left out.
        if (!checkedIris.contains(ccScore.getId().getConceptContainerIri())) {
          if (ccScore.isCompleted()) {
            resultSet.add(ccScore.getId().getConceptContainerIri());
          }
        }
        checkedIris.add(ccScore.getId().getConceptContainerIri());
      }
      return resultSet;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return Collections.emptyList();
    }
  }

  public List<String> getCompletedKOs(String learnerId, String courseId) {
    try {
      // As in getCompletedCcs, only the first score listed for each KO IRI is judged and later
      // scores for that IRI are skipped.
      List<KnowledgeObjectScore> koScores = DB.getKoScores(learnerId, courseId);
      Set<String> checkedIris = new HashSet<>();
      List<String> resultSet = new ArrayList<>();

      for (KnowledgeObjectScore koScore : koScores) {
        if (!checkedIris.contains(koScore.getId().getKnowledgeObjectIri())) {
          // The checks run in order and the first match adds the IRI: grade 1 to 4, then seen
          // percentage of at least 70, then textual completion of at least 70, then the accessed
          // flag. Example: grade 5 with seen percentage 80 fails the first test and passes the
          // second.
          if (koScore.getGrade() != null && koScore.getGrade() <= 4) {
            resultSet.add(koScore.getId().getKnowledgeObjectIri());
          } else if (koScore.getSeenPercentage() != null && koScore.getSeenPercentage() >= 70) {
            resultSet.add(koScore.getId().getKnowledgeObjectIri());
          } else if (koScore.getTextualCompletion() != null && koScore.getTextualCompletion() >= 70) {
            resultSet.add(koScore.getId().getKnowledgeObjectIri());
          } else if (koScore.isAccessed()) {
            resultSet.add(koScore.getId().getKnowledgeObjectIri());
          }
        }
        checkedIris.add(koScore.getId().getKnowledgeObjectIri());
      }
      return resultSet;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return Collections.emptyList();
    }
  }

  /**
   * The factory takes seenPercentage, textCompletion and grade in that order, unlike this method's
   * parameters; swapping them would store values in the wrong columns. This method returns false
   * on a storage error, where the single-measure variants below return null.
   */
  public boolean storeKoCompletion(String learnerId, String courseId, String koIri, Boolean accessed, Integer grade, Integer seenPercentage, Integer textCompletion) {
    try {
      KnowledgeObjectScore koScore = KnowledgeObjectScore.knowledgeObjectScore(learnerId, courseId, koIri, getNow(), accessed, seenPercentage, textCompletion, grade);
      DB.storeOrUpdate(koScore);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return false;
    }
  }

  public Boolean storeKoCompletionGrade(String learnerId, String courseId, String koIri, int grade) {
    try {
      // Each store builds a fresh score that carries just one measure, here the grade with
      // accessed set to true, so getKoCompletionStatus on the newest record sees only the measure
      // stored last.
      KnowledgeObjectScore koScore = KnowledgeObjectScore.knowledgeObjectScore(learnerId, courseId, koIri, getNow(), true, null, null, grade);
      DB.storeOrUpdate(koScore);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeKoCompletionTextualCompletion(String learnerId, String courseId, String koIri, int value) {
    try {
      // The value goes into the textual-completion position of the factory; seen percentage and
      // grade stay null.
      KnowledgeObjectScore koScore = KnowledgeObjectScore.knowledgeObjectScore(learnerId, courseId, koIri, getNow(), true, null, value, null);
      DB.storeOrUpdate(koScore);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeKoCompletionSeenPercentage(String learnerId, String courseId, String koIri, int value) {
    try {
      // The value goes into the seen-percentage position of the factory; textual completion and
      // grade stay null.
      KnowledgeObjectScore koScore = KnowledgeObjectScore.knowledgeObjectScore(learnerId, courseId, koIri, getNow(), true, value, null, null);
      DB.storeOrUpdate(koScore);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeKoCompletionAccessed(String learnerId, String courseId, String koIri, boolean accessed) {
    try {
      // Uses the factory overload that takes only the accessed flag, so the stored score has no
      // grade, seen or textual measure.
      KnowledgeObjectScore koScore = KnowledgeObjectScore.knowledgeObjectScore(learnerId, courseId, koIri, getNow(), accessed);
      DB.storeOrUpdate(koScore);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeCcCompletion(String learnerId, String courseId, String ccIri, boolean complete) {
    try {
      // The factory takes the CC IRI before the course id, the reverse of this method's parameter
      // order.
      ConceptContainerScore ccScore = ConceptContainerScore.conceptContainerScore(learnerId, ccIri, courseId, getNow(), complete);
      DB.storeOrUpdate(ccScore);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean markAllKoComplete(String learnerId, String courseId) {
    // The CC comes from the learner's newest step in any course, while the KO scores are written
    // under the given courseId.
    String currentCC = getLastConceptContainerIri(learnerId);
    if (currentCC != null) {
      try {

        // Each step in that CC stores a seen percentage of 100 for its KO, once per step, so a KO
        // visited three times gets three records. storeKoCompletionSeenPercentage handles its own
        // errors and its result is not checked, so true means the loop ran to the end, not that
        // every write succeeded.
        for (LearningStep learningStep : DB.getLearningStepsWithCcIri(learnerId, currentCC)) {
          storeKoCompletionSeenPercentage(learnerId, courseId, learningStep.getKnowledgeObjectIri(), 100);
        }
        return true;
      } catch (DbAccessException e) {
        logger.error(e.getMessage(), e);
      }
    }
    return false;
  }

  public List<String> getHistoryOfCCs(String learnerId, String courseId, int inspectionSize) {
    try {
      List<String> ccIris = new ArrayList<String>();
      // One entry per step in list order, duplicates included; a CC visited in steps 1 and 3
      // appears twice. inspectionSize is passed to the access point as the maximum number of
      // steps.
      for (LearningStep lStep : DB.getLearningSteps(learnerId, courseId, inspectionSize)) {
        ccIris.add(lStep.getConceptContainerIri());
      }

      return ccIris;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public List<String> getHistoryOfCCs(String learnerId, String courseId) {
    try {
      List<String> ccIris = new ArrayList<String>();
      // Integer.MAX_VALUE stands for "no limit" in the access point's step count, giving the full
      // history.
      for (LearningStep lStep : DB.getLearningSteps(learnerId, courseId, Integer.MAX_VALUE)) {
        ccIris.add(lStep.getConceptContainerIri());
      }

      return ccIris;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public List<String> getHistoryOfKOs(String learnerId, String courseId, int inspectionSize) {
    try {
      List<String> koIris = new ArrayList<String>();
      // Same walk as getHistoryOfCCs but collecting KO IRIs; the result keeps repeats and list
      // order.
      for (LearningStep lStep : DB.getLearningSteps(learnerId, courseId, inspectionSize)) {
        koIris.add(lStep.getKnowledgeObjectIri());
      }
      return koIris;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public List<String> getHistoryOfKOs(String learnerId, String courseId) {
    try {
      List<String> koIris = new ArrayList<String>();
      for (LearningStep lStep : DB.getLearningSteps(learnerId, courseId, Integer.MAX_VALUE)) {
        koIris.add(lStep.getKnowledgeObjectIri());
      }
      return koIris;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public String getLastKnowledgeObjectLmsId(String learnerId) {
    try {
      // This overload takes the newest step of the learner across all courses; the one below
      // limits it to courseId.
      List<LearningStep> lSteps = DB.getLearningSteps(learnerId, 1);
      if (lSteps.isEmpty()) {
        return null;
      }
      // The LMS id lives on the stored KnowledgeObject, not on the step, so a KO never stored
      // through storeKoData yields null even when a step exists.
      KnowledgeObject ko = DB.getKo(lSteps.get(0).getKnowledgeObjectIri());
      if (ko == null) {
        return null;
      }
      return ko.getLmsId();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public String getLastKnowledgeObjectLmsId(String learnerId, String courseId) {
    try {
      List<LearningStep> lSteps = DB.getLearningSteps(learnerId, courseId, 1);
      if (lSteps.isEmpty()) {
        return null;
      }
      KnowledgeObject ko = DB.getKo(lSteps.get(0).getKnowledgeObjectIri());
      if (ko == null) {
        return null;
      }
      return ko.getLmsId();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public String getLastKnowledgeObjectIri(String learnerId) {
    try {
      List<LearningStep> lSteps = DB.getLearningSteps(learnerId, 1);
      if (lSteps.isEmpty()) {
        return null;
      }

      // Reads the IRI straight from the newest step without loading the KO record, so it works
      // even for KOs with no stored data.
      return lSteps.get(0).getKnowledgeObjectIri();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public String getLastConceptContainerIri(String learnerId) {
    try {
      List<LearningStep> lSteps = DB.getLearningSteps(learnerId, 1);
      if (lSteps.isEmpty()) {
        return null;
      }
      // The CC of the newest step in any course; markAllKoComplete depends on this value.
      return lSteps.get(0).getConceptContainerIri();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public String getLastKnowledgeObjectIri(String learnerId, String courseId) {
    try {
      List<LearningStep> lSteps = DB.getLearningSteps(learnerId, courseId, 1);
      if (lSteps.isEmpty()) {
        return null;
      }
      return lSteps.get(0).getKnowledgeObjectIri();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Long getLearningTime(String learnerId, String koIri) {
    try {
      // Sums stop minus start in milliseconds over every step of this KO; a step from 10:00:00 to
      // 10:05:00 adds 300000. Steps without a stop time are skipped, so the current step adds
      // nothing until the next step or a logout closes it.
      long sum = 0;
      for (LearningStep lStep : DB.getLearningStepsWithKoIri(learnerId, koIri)) {
        if (lStep.getStopTime() == null) {
          continue;
        }
        long start = lStep.getId().getStartTime().getTime();
        long stop = lStep.getStopTime().getTime();
        sum += stop - start;
      }
      return sum;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeLearningStep(String learnerId, String courseId, String koIri, String ccIri, long time) {
    try {
      // Requires a running session: the learner's last session must exist and have no logout time,
      // otherwise false is returned, while null means a storage error.
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        logger.error("Could not store new learning step. There are no learning sessions registered for the learner.");
        return false;
      }
      if (session.getLogoutTime() != null) {
        logger.error("Could not store new learning step. There is no running learning session registered for the learner.");
        return false;
      }

      // The step is keyed by the session's learner, login time and course, so its course is the
      // session's course and not the courseId argument; the start time is the caller's epoch
      // milliseconds, not the current clock.
      LearningStep lStep = LearningStep.learningStep(session.getId().getLearnerId(), session.getId().getLoginTime(),
                                                     session.getId().getCourseId(), new Date(time), false, koIri, ccIri);

      // close the previous learning step
      LearningStep previousStep = DB.getLastLearningStep(learnerId, courseId);
      // The previous step is read before the new one is stored, so the new step is not yet among
      // the candidates. Its stop time becomes the new step's start, which keeps consecutive steps
      // back to back for getLearningTime.
      if (previousStep != null) {
        previousStep.setStopTime(lStep.getId().getStartTime());
        DB.storeOrUpdate(previousStep);
      }

      // store the new learning step
      DB.storeOrUpdate(lStep);

      // if necessary, set initial data for KO and CC scores
      if (DB.getCcLastScore(learnerId, ccIri) == null) {
        // Initial scores are written only the first time a CC or KO is met: the CC as not
        // completed and the KO as accessed. Both helpers catch their own errors, so a failure
        // there is logged and this method still returns true.
        storeCcCompletion(learnerId, courseId, ccIri, false);
      }
      if (DB.getLastKoScore(learnerId, koIri) == null) {
        storeKoCompletionAccessed(learnerId, courseId, koIri, true);
      }

      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  /**
   * Private helper for the newest step of the learner in any course; null for a null or empty list
   * and for a storage error alike.
   */
  private LearningStep getLastLearningStep(String learnerId) {
    try {
      List<LearningStep> steps = DB.getLearningSteps(learnerId, 1);

      if (steps == null || steps.isEmpty()) {
        return null;
      }
      return steps.get(0);
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Long getTimeSinceLastLpEvaluation(String learnerId, String courseId) {
    try {
      // The first flagged step met is taken as the last evaluation; the result is milliseconds
      // from its start until now, and null means no step in this course was ever flagged.
      for (LearningStep step : DB.getLearningSteps(learnerId, courseId, Integer.MAX_VALUE)) {
        if (step.isLearningPathwayEval()) {
          return System.currentTimeMillis() - step.getId().getStartTime().getTime();
        }
      }
      return null;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getStepsSinceLastLpEvaluation(String learnerId, String courseId) {
    try {
      int ctr = 0;
      // Counts steps listed before the first flagged one. For steps listed as [s3, s2 flagged, s1]
      // the result is 1; 0 means the newest step itself is flagged, and null means none is.
      for (LearningStep step : DB.getLearningSteps(learnerId, courseId, Integer.MAX_VALUE)) {
        if (step.isLearningPathwayEval()) {
          return ctr;
        }
        ctr++;
      }
      return null;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  /**
   * Flags the last learning step of the course; false when the course has no step yet.
   */
  public Boolean storeLpEvaluationIncident(String learnerId, String courseId) {
    try {
      LearningStep step = DB.getLastLearningStep(learnerId, courseId);
      if (step == null) {
        logger.error("Could not store the evaluation incident, because there is no learning step for the learner.");
        return false;
      }
      // The flag is stored on the step record and read back by getTimeSinceLastLpEvaluation and
      // getStepsSinceLastLpEvaluation.
      step.setLearningPathwayEval(true);
      DB.storeOrUpdate(step);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public List<List<Pair<String, Double>>> getLearningRecommendations(String learnerId, String courseId, int stepsCount) {
    try {
      List<List<Pair<String, Double>>> steps = new ArrayList<>();

      // One inner list per step, in the access point's order; a step with no recommendations adds
      // an empty inner list, so the outer size equals the number of steps returned, at most
      // stepsCount.
      for (LearningStep learningStep : DB.getLearningSteps(learnerId, courseId, stepsCount)) {
        List<Pair<String, Double>> recoms = new ArrayList<>();
        for (LearningRecommendation learningRecom : DB.getLearningRecommendations(learningStep.getId())) {
          Pair<String, Double> recom = Pair.of(learningRecom.getId().getKnowledgeObjectIri(),
                                               learningRecom.getRecommendationValue());
          recoms.add(recom);
        }
        steps.add(recoms);
      }

      return steps;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public boolean storeLearningRecommendation(String learnerId, String koIri, Double recomValue) {
    try {
      // Recommendations attach to the learner's newest step in any course, with no check that a
      // session is running.
      LearningStep lStep = getLastLearningStep(learnerId);
      if (lStep == null) {
        logger.error("Could not store learning recommendation, because there is no learning step for the learner.");
        return false;
      }
      // The key copies the step's session learner, login time, course and start time, which ties
      // the recommendation to that exact step; getLearningRecommendations looks them up by the
      // same step id.
      LearningRecommendation lRecom = LearningRecommendation.learningRecommendation(lStep.getId().getSessionLearnerId(),
                                                                                   lStep.getId().getSessionLoginTime(),
                                                                                   lStep.getId().getSessionCourseId(),
                                                                                   lStep.getId().getStartTime(),
                                                                                   koIri, recomValue);
      DB.storeOrUpdate(lRecom);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return false;
    }
  }

  public List<Pair<List<String>, String>> getRecommendationSelections(String learnerId, String courseId) {
    try {
      List<Pair<List<String>, String>> recomSelections = new ArrayList<Pair<List<String>, String>>();
      List<LearningStep> lSteps = DB.getLearningSteps(learnerId, courseId, Integer.MAX_VALUE);

      // Starts at index 1 because the step at index 0 has nothing after it; with steps listed
      // newest first, index i - 1 is the step that followed step i.
      for (int i = 1; i < lSteps.size(); i++) {
        LearningStep step = lSteps.get(i);
        List<LearningRecommendation> lRecoms = DB.getLearningRecommendations(step.getId());
        if (lRecoms.isEmpty()) {
          continue;
        }
        LearningStep nextStep = lSteps.get(i - 1);
        List<String> lRecomIris = new ArrayList<String>();
        for (LearningRecommendation lRecom : lRecoms) {
          lRecomIris.add(lRecom.getId().getKnowledgeObjectIri());
        }
        // Pairs what was recommended at a step with the KO actually visited next. For steps listed
        // [C, B, A] where B had recommendations, the pair is (B's recommended IRIs, C's KO IRI).
        recomSelections.add(Pair.of(lRecomIris, nextStep.getKnowledgeObjectIri()));
      }
      return recomSelections;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return new ArrayList<Pair<List<String>, String>>();
    }
  }

  public List<Long> getSessionDurations(String learnerId, String courseId) {
    try {
      List<Long> durations = new ArrayList<Long>();
      // Only closed sessions count; each duration is logout minus login in milliseconds, and a
      // running session is left out instead of being measured up to now.
      for (Session session : DB.getSessions(learnerId, courseId)) {
        if (session.getLogoutTime() == null) {
          continue;
        }
        long logout = session.getLogoutTime().getTime();
        long login = session.getId().getLoginTime().getTime();
        durations.add(logout - login);
      }
      return durations;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public boolean isLoggedIn(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      // Logged in means the learner's last session exists and has no logout time; the course is
      // not considered.
      return session != null && session.getLogoutTime() == null;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return false;
    }
  }

  public boolean loginUser(String learnerId, String courseId) {
    try {
      // At most one open session per learner across all courses: with an open session in course X,
      // a login for course Y is refused too.
      if (isLoggedIn(learnerId)) {
        logger.error("Could not login learner. There already is a running session.");
        return false;
      }
      // The session key is learner, current time and course; getLastSession is then expected to
      // return it while it stays open.
      Session newSession = new Session(new SessionId(learnerId, getNow(), courseId));
      DB.storeOrUpdate(newSession);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return false;
    }
  }

  public boolean logoutUser(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        logger.error("Could not logout learner. There is no session.");
        return false;
      }
      if (session.getLogoutTime() != null) {
        logger.error("Could not logout learner. There is no running session.");
        return false;
      }

      // The logout time is set only on the in-memory session here; it reaches storage when the
      // session is stored below.
      session.setLogoutTime(getNow());

      // store the last learning step
      LearningStep currentStep = DB.getLastLearningStep(learnerId, session.getId().getCourseId());
      // The last step of the session's course is closed at the same instant as the session, so its
      // time counts in getLearningTime.
      if (currentStep != null) {
        currentStep.setStopTime(session.getLogoutTime());
        DB.storeOrUpdate(currentStep);
      }
      // The step is stored before the session; if storing the step throws, the session stays open
      // in storage because its logout time was never written.
      DB.storeOrUpdate(session);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return false;
    }
  }

  public Boolean storeStaticSessionData(String learnerId,
                                        String deviceType,
                                        String deviceDpi,
                                        Long deviceTime,
                                        Integer deviceVerticalResolution,
                                        Integer deviceHorizontalResolution,
                                        InteractionWillingness interactionWillingness,
                                        LearningAttitude learningAttitude) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        logger.error("Could not set session data for the learner. There is no session.");
        return false;
      }
      if (session.getLogoutTime() != null) {
        logger.error("Could not set session data for the learner. There is no running session.");
        return false;
      }
      session.setDeviceType(deviceType);
      session.setDeviceDpi(deviceDpi);
      session.setDeviceVerticalResolution(deviceVerticalResolution);
      session.setDeviceHorizontalResolution(deviceHorizontalResolution);
      // deviceTime is taken as epoch milliseconds; a null value stays null instead of failing the
      // Date constructor.
      session.setDeviceTime((deviceTime == null) ? null:new Date(deviceTime));
      // Willingness is kept as a string and turned back into the enum by convertToEnum in
      // getInteractionWillingness.
      session.setInteractionWillingness(InteractionWillingness.convertToString(interactionWillingness));
      session.setLearningAttitude(LearningAttitude.getLearningAttitude(learningAttitude));

      DB.storeOrUpdate(session);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getDeviceHorizontalResolution(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        return null;
      }
      // Device and attitude getters answer only for a running session; once the learner logs out
      // they return null even though the values remain stored.
      if (session.getLogoutTime() != null) {
        return null;
      }
      return session.getDeviceHorizontalResolution();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getDeviceVerticalResolution(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        return null;
      }
      if (session.getLogoutTime() != null) {
        return null;
      }
      return session.getDeviceVerticalResolution();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public String getDeviceType(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        return null;
      }
      if (session.getLogoutTime() != null) {
        return null;
      }
      return session.getDeviceType();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public String getDeviceDpi(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        return null;
      }
      if (session.getLogoutTime() != null) {
        return null;
      }
      return session.getDeviceDpi();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public InteractionWillingness getInteractionWillingness(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        return null;
      }
      if (session.getLogoutTime() != null) {
        return null;
      }
      return InteractionWillingness.convertToEnum(session.getInteractionWillingness());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public LearningAttitude getLearningAttitude(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        return null;
      }
      if (session.getLogoutTime() != null) {
        return null;
      }
      return LearningAttitude.getLearningAttitude(session.getLearningAttitude());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Long getLoginTime(String learnerId, String courseId) {
    try {
      // Limited to one session, taken as the latest for this course; its login time is returned as
      // epoch milliseconds.
      List<Session> sList = DB.getSessions(learnerId, courseId, 1);
      if (sList == null) {
        return null;
      }
      if (sList.isEmpty()) {
        return null;
      }
      return sList.get(0).getId().getLoginTime().getTime();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Long getPreviousLoginTime(String learnerId, String courseId) {
    try {
      List<Session> sList = DB.getSessions(learnerId, courseId, 2);
      if (sList == null) {
        return null;
      }
      // Needs at least two sessions; index 1 is the session before the latest, so a learner with a
      // single login gets null.
      if (sList.size() < 2) {
        return null;
      }
      return sList.get(1).getId().getLoginTime().getTime();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeTimedependentSessionData(String learnerId,
                                               Integer batteryLvl,
                                               ConnectionType connectionType,
                                               Integer connectionStability,
                                               Integer noiseLvl) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        logger.error("Could not set time-dependent session data for the learner. There is no session.");
        return false;
      }
      if (session.getLogoutTime() != null) {
        logger.error("Could not set time-dependent session data for the learner. There is no running session.");
        return false;
      }

      // Every call adds a new record stamped with getNow() under the running session, so values
      // build up as a time series; the getters below read only the newest record.
      TimedependentSessionData data = TimedependentSessionData.timedependentSessionData(session.getId().getLearnerId(),
                                                                                        session.getId().getLoginTime(),
                                                                                        session.getId().getCourseId(),
                                                                                        getNow(),
                                                                                        connectionType.getValue(),
                                                                                        connectionStability,
                                                                                        noiseLvl,
                                                                                        batteryLvl);

      DB.storeOrUpdate(data);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getBatteryLevel(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        logger.error("Could not get time-dependent session data for the learner. There is no session.");
        return null;
      }
      if (session.getLogoutTime() != null) {
        logger.error("Could not get time-dependent session data for the learner. There is no running session.");
        return null;
      }
      // Each time-dependent getter reads the newest record of the running session and returns null
      // when none has been stored yet.
      TimedependentSessionData data = DB.getLastTimedependentSessionData(session.getId());
      if (data == null) {
        return null;
      }
      return data.getBatteryLevel();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getNoiseLevel(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        logger.error("Could not get time-dependent session data for the learner. There is no session.");
        return null;
      }
      if (session.getLogoutTime() != null) {
        logger.error("Could not get time-dependent session data for the learner. There is no running session.");
        return null;
      }
      TimedependentSessionData data = DB.getLastTimedependentSessionData(session.getId());
      if (data == null) {
        return null;
      }
      return data.getNoiseLevel();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public ConnectionType getConnectionType(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        logger.error("Could not get time-dependent session data for the learner. There is no session.");
        return null;
      }
      if (session.getLogoutTime() != null) {
        logger.error("Could not get time-dependent session data for the learner. There is no running session.");
        return null;
      }
      TimedependentSessionData data = DB.getLastTimedependentSessionData(session.getId());
      if (data == null) {
        return null;
      }
      // Converts the stored value, produced by connectionType.getValue() when storing, back into
      // the enum.
      return ConnectionType.getConnectionType(data.getConnectionType());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getConnectionStability(String learnerId) {
    try {
      Session session = DB.getLastSession(learnerId);
      if (session == null) {
        logger.error("Could not get time-dependent session data for the learner. There is no session.");
        return null;
      }
      if (session.getLogoutTime() != null) {
        logger.error("Could not get time-dependent session data for the learner. There is no running session.");
        return null;
      }
      TimedependentSessionData data = DB.getLastTimedependentSessionData(session.getId());
      if (data == null) {
        return null;
      }
      return data.getConnectionStability();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeLearnerPreference(String learnerId, String courseId, EqfLevel eqfLevel, DifficultyLevel difficultyLevel) {
    try {
      LearnerPreference lPref = DB.getLearnerPreference(learnerId, courseId);
      // Only a missing preference is built from the arguments; an existing one is stored back as
      // fetched, without the given levels, so changes to existing levels go through
      // setPreferredDifficultyLevel and setPreferredEqfLevel.
      if (lPref == null) {
        lPref = new LearnerPreference(new LearnerPreferenceId(learnerId, courseId),
                                      eqfLevel.getLevel(),
                                      difficultyLevel.getLevel());
      }

      DB.storeOrUpdate(lPref);
      return true;

    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public DifficultyLevel getPreferredDifficultyLevel(String learnerId, String courseId) {
    try {
      LearnerPreference lPref = DB.getLearnerPreference(learnerId, courseId);
      if (lPref == null) {
        return null;
      }
      // The level is stored as a number from getLevel and mapped back with
      // DifficultyLevel.getLevel.
      return DifficultyLevel.getLevel(lPref.getDifficultyLevel());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }

  }

  public void setPreferredDifficultyLevel(String learnerId, String courseId, DifficultyLevel lvl) {
    try {
      LearnerPreference lPref = DB.getLearnerPreference(learnerId, courseId);
      if (lPref == null) {
        logger.error("Unable to retrieve the learner prefference...");
      } else {
        // Like the learner setters, a missing preference is only logged and nothing is created.
        lPref.setDifficultyLevel(lvl.getLevel());
        DB.storeOrUpdate(lPref);
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }

  public boolean increasePreferredDifficulty(String learnerId, String courseId) {
    try {
      LearnerPreference lPref = DB.getLearnerPreference(learnerId, courseId);
      if (lPref == null) {
        logger.error("Could not retrieve the learner preference for uid:" + learnerId);
        return false;
      }
      DifficultyLevel currentLvl = DifficultyLevel.getLevel(lPref.getDifficultyLevel());
      // When DifficultyLevel.increase hands back the same level, nothing is stored and false is
      // returned, the same value as for a missing preference or a storage error.
      DifficultyLevel newLvl = DifficultyLevel.increase(currentLvl);

      if (currentLvl == newLvl) {
        return false;
      }

      lPref.setDifficultyLevel(newLvl.getLevel());

      DB.storeOrUpdate(lPref);
      return true;

    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return false;
    }
  }

  public boolean decreasePreferredDifficulty(String learnerId, String courseId) {
    try {
      LearnerPreference lPref = DB.getLearnerPreference(learnerId, courseId);

      if (lPref == null) {
        logger.error("Could not retrieve the learner preference for uid:" + learnerId);
        return false;
      }
      DifficultyLevel currentLvl = DifficultyLevel.getLevel(lPref.getDifficultyLevel());
      // Mirrors increasePreferredDifficulty: an unchanged level from DifficultyLevel.decrease
      // means no write and a false result.
      DifficultyLevel newLvl = DifficultyLevel.decrease(currentLvl);

      if (currentLvl == newLvl) {
        return false;
      }

      lPref.setDifficultyLevel(newLvl.getLevel());

      DB.storeOrUpdate(lPref);
      return true;

    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return false;
    }
  }

  public EqfLevel getPreferredEqfLevel(String learnerId, String courseId) {
    try {
      LearnerPreference lPref = DB.getLearnerPreference(learnerId, courseId);
      if (lPref == null) {
        return null;
      }
      // Converts the stored number back with EqfLevel.getLevel, the reverse of getLevel used when
      // storing.
      return EqfLevel.getLevel(lPref.getEqfLevel());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public void setPreferredEqfLevel(String learnerId, String courseId, EqfLevel lvl) {
    try {
      LearnerPreference lPref = DB.getLearnerPreference(learnerId, courseId);

      if (lPref == null) {
        logger.error("Unable to retrieve the learner prefference...");
      } else {
        lPref.setEqfLevel(lvl.getLevel());
        DB.storeOrUpdate(lPref);
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }

  /**
   * Clears both selections by storing null IRIs. The micro selection is written only if the macro
   * store returned true, because && stops at the first false; a failed store gives false.
   */
  public Boolean restartMacroLpSelection(String learnerId, String courseId) {
    return (Boolean.TRUE.equals(storeMacroLpSelection(learnerId, null, courseId))
            && Boolean.TRUE.equals(storeMicroLpSelection(learnerId, null, courseId)));

  }

  public Boolean storeMacroLpSelection(String learnerId, String lpIri, String courseId) {
    try {
      // Each call adds a new selection stamped with getNow() rather than changing an old one; the
      // latest one wins when read, and a null lpIri is how restartMacroLpSelection clears the
      // choice.
      MacroLearningPathwaySelection item
              = MacroLearningPathwaySelection.macroLearningPathwaySelection(lpIri, learnerId, courseId, getNow());
      DB.storeOrUpdate(item);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeMicroLpSelection(String learnerId, String lpIri, String courseId) {
    try {
      MicroLearningPathwaySelection item
              = MicroLearningPathwaySelection.microLearningPathwaySelection(lpIri, learnerId, courseId, getNow());
      DB.storeOrUpdate(item);
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public String getMacroLpOfLearner(String learnerId, String courseId) {
    try {
      MacroLearningPathwaySelection selection = DB.getLastMacroLpSelection(learnerId, courseId);

      if (selection == null) {
        return null;
      }

      // A selection cleared with a null IRI returns null here, the same as a learner who never
      // chose.
      return selection.getId().getMacroLearningPathwayIri();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public String getMicroLpOfLearner(String learnerId, String courseId) {
    try {
      MicroLearningPathwaySelection selection = DB.getLastMicroLpSelection(learnerId, courseId);

      if (selection == null) {
        return null;
      }

      return selection.getId().getMicroLearningPathwayIri();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getPopularityOfMicroLp(String lpIri, String courseId) {
    try {
      Map<String, java.util.Date> dateMap = new HashMap<>();
      Map<String, Boolean> lpMap = new HashMap<>();

      // keep only the latest selection of each learner
      for (MicroLearningPathwaySelection selection : DB.getMicroLpSelections(courseId)) {
        java.util.Date storedDate = dateMap.get(selection.getId().getLearnerId());
        java.util.Date current = selection.getId().getSelectionTime();

        // Keeps the newest selection per learner; with equal timestamps the one listed first
        // stays, because only a strictly later time replaces it.
        if (storedDate != null && !storedDate.before(current)) {
          continue;
        }

        dateMap.put(selection.getId().getLearnerId(), current);

        // A selection cleared by restartMacroLpSelection stores a null IRI and counts as not lpIri.
        if (Objects.equals(selection.getId().getMicroLearningPathwayIri(), lpIri)) {
          lpMap.put(selection.getId().getLearnerId(), true);
        } else {
          lpMap.put(selection.getId().getLearnerId(), false);
        }
      }

      int total = 0;
      int ctr = 0;
      for (Entry<String, Boolean> entry : lpMap.entrySet()) {
        total++;

        if (entry.getValue()) {
          ctr++;
        }
      }

      if (total == 0) {
        return 0;
      }
      // Integer percentage of learners whose latest choice is lpIri, rounded down: 1 of 3 gives
      // 33, 2 of 3 gives 66. A course with no selections yields 0, not null.
      return ctr * 100 / total;

    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Integer getPopularityOfMacroLp(String lpIri, String courseId) {
    try {
      Map<String, java.util.Date> dateMap = new HashMap<String, java.util.Date>();
      Map<String, Boolean> lpMap = new HashMap<String, Boolean>();

      // keep only the latest selection of each learner
      for (MacroLearningPathwaySelection selection : DB.getMacroLpSelections(courseId)) {
        java.util.Date storedDate = dateMap.get(selection.getId().getLearnerId());
        java.util.Date current = selection.getId().getSelectionTime();

        // Same latest-per-learner rule as the micro version; equal timestamps keep the selection
        // listed first.
        if (storedDate != null && !storedDate.before(current)) {
          continue;
        }

        dateMap.put(selection.getId().getLearnerId(), current);

        if (Objects.equals(selection.getId().getMacroLearningPathwayIri(), lpIri)) {
          lpMap.put(selection.getId().getLearnerId(), true);
        } else {
          lpMap.put(selection.getId().getLearnerId(), false);
        }
      }

      int total = 0;
      int ctr = 0;
      for (Entry<String, Boolean> entry : lpMap.entrySet()) {
        total++;

        if (entry.getValue()) {
          ctr++;
        }
      }

      if (total == 0) {
        return 0;
      }
      // Rounded-down percentage as in getPopularityOfMicroLp; 0 when nobody has a macro selection
      // in the course.
      return ctr * 100 / total;

    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Collection<Collection<Long>> getPeerSessionLengths(String learnerId, String courseId) {
    try {
      Map<String, Collection<Long>> sessionLengths = new HashMap<String, Collection<Long>>();

      // gather session durations and store them per learner
      for (Session session : DB.getSessions(courseId)) {
        // Running sessions are skipped, so a learner with only an open session has no entry in the
        // result.
        if (session.getLogoutTime() == null) {
          continue;
        }
        long duration = session.getLogoutTime().getTime() - session.getId().getLoginTime().getTime();
        // Groups durations by learner id; the first closed session of a learner creates its list
        // and later ones append to it.
        if (sessionLengths.containsKey(session.getId().getLearnerId())) {
          sessionLengths.get(session.getId().getLearnerId()).add(duration);
          continue;
        }
        List<Long> durations = new ArrayList<Long>();
        durations.add(duration);
        sessionLengths.put(session.getId().getLearnerId(), durations);
      }

      // filter out session durations for current learner
      Collection<Collection<Long>> result = new ArrayList<Collection<Long>>();
      for (Entry<String, Collection<Long>> entry : sessionLengths.entrySet()) {
        // Learner ids are compared exactly, as in getPeerIds.
        if (!entry.getKey().equals(learnerId)) {
          // The result keeps one collection per other learner, in HashMap order, without the
          // learner ids themselves.
          result.add(entry.getValue());
        }
      }

      return result;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Collection<String> getPeerIds(String learnerId, String courseId) {
    try {
      Collection<String> result = new HashSet<String>();
      // Unlike getPeerSessionLengths, open sessions count here, and the HashSet keeps each peer id
      // once however many sessions it has.
      for (Session session : DB.getSessions(courseId)) {
        if (!session.getId().getLearnerId().equals(learnerId)) {
          result.add(session.getId().getLearnerId());
        }
      }
      return result;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeKoData(String iri, String courseId, String title, String description, String lmsId) {
    try {
      // The constructor takes lmsId before title and description, unlike this method's parameter
      // order.
      DB.storeOrUpdate(new KnowledgeObject(iri, courseId, lmsId, title, description));
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeCcData(String iri, String courseId, String title, String description) {
    try {
      DB.storeOrUpdate(new ConceptContainer(iri, courseId, title, description));
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeMicroLpData(String iri, String courseId, String title, String description) {
    try {
      DB.storeOrUpdate(new MicroLearningPathway(iri, courseId, title, description));
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public Boolean storeMacroLpData(String iri, String courseId, String title, String description) {
    try {
      DB.storeOrUpdate(new MacroLearningPathway(iri, courseId, title, description));
      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public KnowledgeObject getKoData(String iri) {
    try {
      // Returns the model object from the access point; null means an unknown IRI or a storage
      // error.
      return DB.getKo(iri);
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public ConceptContainer getCcData(String iri) {
    try {
      return DB.getCc(iri);
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public MicroLearningPathway getMicroLpData(String iri) {
    try {
      return DB.getMicroLp(iri);
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }
  
  public MacroLearningPathway getMacroLpData(String iri) {
    try {
      return DB.getMacroLp(iri);
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public String getCcTitle(String iri) {
    try {
      // Null for an unknown CC as well as for a storage error.
      ConceptContainer cc = DB.getCc(iri);
      if (cc == null) {
        return null;
      }
      return cc.getTitle();
    } catch (DbAccessException e) {
      logger.error(e.getMessage(), e);
      return null;
    }
  }

  public String getKoTitle(String iri) {
    try {
      KnowledgeObject ko = DB.getKo(iri);
      if (ko == null) {
        return null;
      }

      return ko.getTitle();
    } catch (DbAccessException e) {
      logger.error(e.getMessage(), e);
      return null;
    }
  }

  public Boolean resetCcScore(String learnerId, String courseId, String ccIri) {
    try {
      // Steps are found by learner and CC IRI alone, so steps from any course count; with none,
      // false is returned and nothing is written.
      List<LearningStep> lSteps = DB.getLearningStepsWithCcIri(learnerId, ccIri);

      if (lSteps.isEmpty()) {
        return false;
      }

      // Stores a new CC score marked not completed, stamped now, so getCcCompletionStatus and
      // getCompletedCcs see the reset on their next read.
      ConceptContainerScore ccScore = ConceptContainerScore.conceptContainerScore(learnerId, ccIri, courseId, getNow(), false);

      DB.storeOrUpdate(ccScore);

      // Walks the steps from the last index to the first and stores a fresh not-accessed KO score
      // for each step's KO, so a KO visited twice gets two reset records, each with its own
      // getNow().
      for (int i = lSteps.size() - 1; i >= 0; i--) {
        LearningStep lStep = lSteps.get(i);
        String koIri = lStep.getKnowledgeObjectIri();

        KnowledgeObjectScore koScore = KnowledgeObjectScore.knowledgeObjectScore(learnerId, courseId, koIri, getNow(), false);
        DB.storeOrUpdate(koScore);
      }

      return true;
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
      return null;
    }
  }

  public void clearDataStorage() {
    try {
      // Delegates wholesale clearing to the access point; what it removes is decided there.
      DB.clear();
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  void removeLastSession(String learnerId, String courseId) {
    try {
      Session session = DB.getLastSession(learnerId);

      if (session == null) {
        return;
      }
      // The session's time-dependent records are removed before the session itself, so none are
      // left keyed to a deleted session; the learning steps and recommendations of the session are
      // not touched.
      for (TimedependentSessionData sDat : DB.getTimedependentSessionData(session.getId())) {
        DB.remove(sDat);
      }
      DB.remove(session);
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  void removeLastLearningStep(String learnerId, String courseId) {
    try {
      LearningStep step = DB.getLastLearningStep(learnerId, courseId);
      if (step == null) {
        return;
      }

      // first delete KO and CC scores
      removeKoScore(learnerId, courseId, step.getKnowledgeObjectIri());
      // Removes every stored score for the step's KO and CC in this course, not only the ones
      // created when the step was stored, and only then the step.
      removeCcScore(learnerId, courseId, step.getConceptContainerIri());

      DB.remove(step);
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  void removeKoData(String iri) {
    try {
      // Removes the record the lookup returns, passing it on unchecked when the IRI is unknown.
      DB.remove(DB.getKo(iri));
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  void removeCcData(String iri) {
    try {
      DB.remove(DB.getCc(iri));
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  void removeMicroLpData(String iri) {
    try {
      DB.remove(DB.getMicroLp(iri));
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  void removeMacroLpData(String iri) {
    try {
      DB.remove(DB.getMacroLp(iri));
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }

  void removeKoScore(String learnerId, String courseId, String iri) {
    try {
      for (KnowledgeObjectScore score : DB.getKoScores(learnerId, courseId)) {
        // Loads all KO scores of the learner in the course and removes each one whose KO IRI
        // matches exactly.
        if (score.getId().getKnowledgeObjectIri().equals(iri)) {
          DB.remove(score);
        }
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }

  void removeCcScore(String learnerId, String courseId, String iri) {
    try {
      for (ConceptContainerScore score : DB.getCcScores(learnerId, courseId)) {
        // Same scan for CC scores: every record of the learner in the course with a matching CC
        // IRI is removed.
        if (score.getId().getConceptContainerIri().equals(iri)) {
          DB.remove(score);
        }
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }

  void removeLastMicroLpSelection(String learnerId, String courseId) {
    try {
      // Removes the newest micro selection only, so the one before it becomes the latest again for
      // getMicroLpOfLearner.
      DB.remove(DB.getLastMicroLpSelection(learnerId, courseId));
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }

  void removeLastMacroLpSelection(String learnerId, String courseId) {
    try {
      DB.remove(DB.getLastMacroLpSelection(learnerId, courseId));
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }

  void removeLearnerPreference(String learnerId, String courseId) {
    try {
      DB.remove(DB.getLearnerPreference(learnerId, courseId));
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }

  void removeLearner(String learnerId) {
    try {
      DB.remove(DB.getLearner(learnerId));
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
  
  void removeLastLmsParameters() {
    try {
      DB.remove(DB.getLastLmsParameter());
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }

  void removeLastLearningRecommendation(String learnerId) {
    try {
      // Uses the learner's newest step in any course and removes the first recommendation listed
      // for it, leaving any others on that step.
      LearningStep lStep = getLastLearningStep(learnerId);
      if (lStep != null) {
        List<LearningRecommendation> lRecoms = DB.getLearningRecommendations(lStep.getId());
        if (!lRecoms.isEmpty()) {
          DB.remove(lRecoms.get(0));
        }
      }
    } catch (DbAccessException ex) {
      logger.error(ex.getMessage(), ex);
    }
  }
}
