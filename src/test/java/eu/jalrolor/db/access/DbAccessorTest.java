/*
 * Runs the learner-data operations of the accessor against freshly emptied storage, one scenario
 * per test. Each test logs learners in and out and stores steps, scores, selections and session
 * readings, then reads them back. Subclasses switch the backend by overriding createAccessor.
 * readsClearedSelections tells whether the cleared-selection checks in the pathway test apply to
 * that backend. Tests call tick between stores wherever a later row must win.
 */
package eu.jalrolor.db.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Before;
import org.junit.Test;

/**
 * The learner-data jobs through DbAccessor on the in-memory backend; HibernateDbAccessorTest runs
 * the same on MariaDB.
 */
public class DbAccessorTest {

    private static final String COURSE = "course1";

    private DbAccessor db;

    /**
     * Subclasses override this to run every test here on another backend. The default is the
     * cached accessor.
     */
    protected DbAccessor createAccessor() throws DbAccessException {
        return DbAccessor.createCachedDbAccessor();
    }

    /** Whether a selection cleared to a null IRI reads back as a selection. */
    protected boolean readsClearedSelections() {
        return true;
    }

    @Before
    public void emptyStorage() throws Exception {
        db = createAccessor();
        db.clearDataStorage();
    }

    /** Lets the clock move on, so that rows keyed by the time of storing differ. */
    private static void tick() throws InterruptedException {
        // Without the pause, two stores in the same millisecond could not be told apart, and the
        // latest-wins checks would have no defined winner.
        Thread.sleep(5);
    }

    @Test
    public void lmsPropertiesReadBackFromTheLatestSet() throws Exception {
        // With nothing stored, every LMS getter yields null rather than a default.
        assertNull(db.getLmsId());
        assertNull(db.getLmsName());
        assertNull(db.getLmsType());
        assertNull(db.getLmsMediaLvl());
        assertNull(db.getLmsLoreLvl());
        assertNull(db.getLmsUseLvl());
        assertNull(db.getLmsNameFormality());
        assertNull(db.getLmsComStyle());
        assertTrue(db.storeLmsProperties("old", "Old", "moodle", MediaLvl.TEXT, LoreLvl.NONE, UseLvl.NONE,
                NameFormality.INFORMAL, ComStyle.PULL));
        // The tick makes the second set strictly later, so the getters below must return its
        // values and none of the old ones.
        tick();
        assertTrue(db.storeLmsProperties("lms1", "Pepe", "ilias", MediaLvl.VIDEO, LoreLvl.FULL, UseLvl.BASIC,
                NameFormality.FORMAL, ComStyle.PUSH_WITH_LEARNER_POLLING));
        assertEquals("lms1", db.getLmsId());
        assertEquals("Pepe", db.getLmsName());
        assertEquals("ilias", db.getLmsType());
        assertEquals(MediaLvl.VIDEO, db.getLmsMediaLvl());
        assertEquals(LoreLvl.FULL, db.getLmsLoreLvl());
        assertEquals(UseLvl.BASIC, db.getLmsUseLvl());
        assertEquals(NameFormality.FORMAL, db.getLmsNameFormality());
        assertEquals(ComStyle.PUSH_WITH_LEARNER_POLLING, db.getLmsComStyle());
    }

    @Test
    public void learnerProfileReadsBackAndChanges() throws Exception {
        assertTrue(db.storeLearner("l1", "Ann", Gender.FEMALE, 30, Culture.HUNGARIAN, false, true, false,
                Language.GERMAN, Language.HUNGARIAN));
        assertEquals("Ann", db.getLearnerName("l1"));
        assertEquals(Gender.FEMALE, db.getLearnerGender("l1"));
        assertEquals(Culture.HUNGARIAN, db.getLearnerCulture("l1"));
        // The languages are compared as sets, so the order in which they were stored does not
        // matter.
        assertEquals(new HashSet<>(Arrays.asList(Language.GERMAN, Language.HUNGARIAN)), new HashSet<>(db.getLearnerLanguages("l1")));
        assertEquals(Integer.valueOf(30), db.getLearnerAge("l1"));
        assertTrue(db.isLearnerMute("l1"));

        db.setLearnerGender("l1", Gender.MALE);
        db.setLearnerCulture("l1", Culture.SPANISH);
        db.setLearnerAge("l1", 31);
        db.setLearnerBlindState("l1", true);
        // Setting languages replaces the whole list: after two were stored, this one call leaves
        // only English.
        db.setLearnerLanguages("l1", Language.ENGLISH);
        assertEquals(Gender.MALE, db.getLearnerGender("l1"));
        assertEquals(Culture.SPANISH, db.getLearnerCulture("l1"));
        assertEquals(Integer.valueOf(31), db.getLearnerAge("l1"));
        assertTrue(db.isLearnerBlind("l1"));
        assertEquals(Collections.singletonList(Language.ENGLISH), Arrays.asList(db.getLearnerLanguages("l1").toArray()));

        // A learner stored with nulls reads back null attributes and an empty language list, not
        // null. An unknown learner id gives a null name.
        assertTrue(db.storeLearner("l2", "Bob", null, null, null, null, null, null));
        assertNull(db.getLearnerGender("l2"));
        assertNull(db.getLearnerCulture("l2"));
        assertTrue(db.getLearnerLanguages("l2").isEmpty());
        assertNull(db.getLearnerName("nobody"));
    }

    @Test
    public void koCompletionStatusTakesTheFirstSetMeasure() throws Exception {
        assertTrue(db.storeKoCompletion("l1", COURSE, "ko1", true, 2, 10, 30));
        // The first measure that is set decides. For ko1 the grade 2 yields 80, even though a seen
        // percentage of 10 is also given. For ko2, with no grade, the 10 is returned as it is. For
        // ko3 only the last measure, 30, is set.
        assertEquals("grade 2 before the seen percentage", Integer.valueOf(80), db.getKoCompletionStatus("l1", "ko1"));
        assertTrue(db.storeKoCompletion("l1", COURSE, "ko2", true, null, 10, 30));
        assertEquals(Integer.valueOf(10), db.getKoCompletionStatus("l1", "ko2"));
        assertTrue(db.storeKoCompletion("l1", COURSE, "ko3", false, null, null, 30));
        assertEquals(Integer.valueOf(30), db.getKoCompletionStatus("l1", "ko3"));
        // With only the accessed flag set, true counts as 100. False gives no status at all, the
        // same null as a knowledge object never stored.
        assertTrue(db.storeKoCompletionAccessed("l1", COURSE, "ko4", true));
        assertEquals(Integer.valueOf(100), db.getKoCompletionStatus("l1", "ko4"));
        assertTrue(db.storeKoCompletionAccessed("l1", COURSE, "ko5", false));
        assertNull(db.getKoCompletionStatus("l1", "ko5"));
        assertNull(db.getKoCompletionStatus("l1", "never"));

        tick();
        // The grade stored after the tick is a newer score row, and status follows it: grade 6
        // gives 0. The seen percentage belonged to the older row and now reads null.
        assertTrue(db.storeKoCompletionGrade("l1", COURSE, "ko2", 6));
        assertEquals("the latest score counts", Integer.valueOf(0), db.getKoCompletionStatus("l1", "ko2"));
        assertEquals(Integer.valueOf(6), db.getKoCompletionGrade("l1", "ko2"));
        assertNull(db.getKoCompletionSeenPercentage("l1", "ko2"));

        // ko1 by grade, ko3 not (30 < 70, not accessed), ko4 accessed, ko2's latest score is accessed
        assertEquals(new HashSet<>(Arrays.asList("ko1", "ko2", "ko4")), new HashSet<>(db.getCompletedKOs("l1", COURSE)));

        // Container completion is a plain flag. False and unknown ids both read as false, and only
        // the true container is listed as completed.
        assertTrue(db.storeCcCompletion("l1", COURSE, "cc1", true));
        assertTrue(db.storeCcCompletion("l1", COURSE, "cc2", false));
        assertTrue(db.getCcCompletionStatus("l1", "cc1"));
        assertFalse(db.getCcCompletionStatus("l1", "cc2"));
        assertFalse(db.getCcCompletionStatus("l1", "unknown"));
        assertEquals(Collections.singletonList("cc1"), db.getCompletedCcs("l1", COURSE));
    }

    @Test
    public void learningStepsNeedARunningSession() throws Exception {
        // A step before any login is refused, and so is a second login while a session is running.
        assertFalse(db.storeLearningStep("l1", COURSE, "ko1", "cc1", 1000L));
        assertTrue(db.loginUser("l1", COURSE));
        assertFalse("one running session at a time", db.loginUser("l1", COURSE));
        assertTrue(db.isLoggedIn("l1"));

        assertTrue(db.storeLearningStep("l1", COURSE, "ko1", "cc1", 1000L));
        assertTrue(db.storeLearningStep("l1", COURSE, "ko2", "cc1", 61000L));
        assertTrue(db.storeLearningStep("l1", COURSE, "ko1", "cc2", 91000L));
        assertTrue(db.storeLearningStep("l1", COURSE, "ko3", "cc2", 100000L));
        // Each step lasts until the next one starts. ko1 gets 61000 - 1000 = 60000 and 100000 -
        // 91000 = 9000. The last step, on ko3, has no end yet and adds nothing.
        assertEquals("closed steps on ko1", Long.valueOf(60000 + 9000), db.getLearningTime("l1", "ko1"));
        // Histories hold one entry per step, newest first, with repeats kept. The count argument
        // of getHistoryOfCCs keeps the two newest entries, both cc2.
        assertEquals("newest first", Arrays.asList("ko3", "ko1", "ko2", "ko1"), db.getHistoryOfKOs("l1", COURSE));
        assertEquals(Arrays.asList("cc2", "cc2"), db.getHistoryOfCCs("l1", COURSE, 2));
        assertEquals("ko3", db.getLastKnowledgeObjectIri("l1"));
        assertEquals("cc2", db.getLastConceptContainerIri("l1"));
        // Storing a step marks its knowledge object accessed but leaves its container incomplete.
        assertTrue("a step starts the scores", db.getKoCompletionAccessed("l1", "ko2"));
        assertFalse(db.getCcCompletionStatus("l1", "cc1"));

        assertTrue(db.storeKoData("ko3", COURSE, "Third", "d", "LMS-3"));
        // The last step is on ko3, so the LMS id comes from the course data stored just before.
        assertEquals("LMS-3", db.getLastKnowledgeObjectLmsId("l1"));

        // Marking everything complete sets the seen percentage to 100. The tick keeps the reset
        // later than those rows, and resetting cc2 clears the accessed flag of ko3, which was
        // visited under cc2. A container that was never visited cannot be reset.
        assertTrue(db.markAllKoComplete("l1", COURSE));
        assertEquals(Integer.valueOf(100), db.getKoCompletionSeenPercentage("l1", "ko1"));
        tick();
        assertTrue(db.resetCcScore("l1", COURSE, "cc2"));
        assertFalse(db.getKoCompletionAccessed("l1", "ko3"));
        assertFalse(db.resetCcScore("l1", COURSE, "never-visited"));

        // Logout ends a session only once. A second logout and any step after it are refused,
        // which leaves one finished session duration.
        assertTrue(db.logoutUser("l1"));
        assertFalse(db.logoutUser("l1"));
        assertFalse(db.storeLearningStep("l1", COURSE, "ko4", "cc2", 200000L));
        assertEquals(1, db.getSessionDurations("l1", COURSE).size());
    }

    @Test
    public void lpEvaluationIncidentsCountStepsAndTime() throws Exception {
        // An incident flags a step, so it is refused while there is no session and no step.
        assertFalse("no step to flag yet", db.storeLpEvaluationIncident("l1", COURSE));
        assertTrue(db.loginUser("l1", COURSE));
        long now = System.currentTimeMillis();
        assertTrue(db.storeLearningStep("l1", COURSE, "ko1", "cc1", now - 3000));
        // Before the first incident there is nothing to count from, so the count is null rather
        // than zero.
        assertNull(db.getStepsSinceLastLpEvaluation("l1", COURSE));
        assertTrue(db.storeLpEvaluationIncident("l1", COURSE));
        assertTrue(db.storeLearningStep("l1", COURSE, "ko2", "cc1", now - 2000));
        assertTrue(db.storeLearningStep("l1", COURSE, "ko3", "cc1", now - 1000));
        // The two steps after the flagged ko1 step are counted. The flagged step was stored 3000
        // ms before now, and the time is expected to be at least that.
        assertEquals(Integer.valueOf(2), db.getStepsSinceLastLpEvaluation("l1", COURSE));
        assertTrue(db.getTimeSinceLastLpEvaluation("l1", COURSE) >= 3000);
    }

    @Test
    public void removingTheLastStepRemovesTheScoresOfItsKoAndCc() throws Exception {
        assertTrue(db.loginUser("l1", COURSE));
        assertTrue(db.storeLearningStep("l1", COURSE, "ko1", "cc1", 1000L));
        assertTrue(db.storeCcCompletion("l1", COURSE, "cc1", true));
        // Undoing the only step empties the history and removes the scores of ko1 and cc1. The
        // accessed flag then reads null, and the container reads incomplete although it was stored
        // as complete.
        db.removeLastLearningStep("l1", COURSE);
        assertTrue(db.getHistoryOfKOs("l1", COURSE).isEmpty());
        assertNull(db.getKoCompletionAccessed("l1", "ko1"));
        assertFalse(db.getCcCompletionStatus("l1", "cc1"));
    }

    @Test
    public void recommendationsComeHighestValueFirst() throws Exception {
        // A recommendation is refused while there is no session and no step.
        assertFalse(db.storeLearningRecommendation("l1", "ko9", 0.5));
        assertTrue(db.loginUser("l1", COURSE));
        assertTrue(db.storeLearningStep("l1", COURSE, "ko1", "cc1", 1000L));
        assertTrue(db.storeLearningRecommendation("l1", "koLow", 0.2));
        assertTrue(db.storeLearningRecommendation("l1", "koHigh", 0.9));
        assertTrue(db.storeLearningRecommendation("l1", "koMid", 0.5));
        // This step on koMid ends the ko1 step, under which the three recommendations were stored.
        assertTrue(db.storeLearningStep("l1", COURSE, "koMid", "cc1", 2000L));

        // The result holds one list per step for the two newest steps, newest first. The koMid
        // step has none. The ko1 step lists its three by descending value, 0.9, 0.5, 0.2, whatever
        // order they were stored in.
        List<List<Pair<String, Double>>> steps = db.getLearningRecommendations("l1", COURSE, 2);
        assertEquals(2, steps.size());
        assertTrue(steps.get(0).isEmpty());
        assertEquals(Arrays.asList(Pair.of("koHigh", 0.9), Pair.of("koMid", 0.5), Pair.of("koLow", 0.2)), steps.get(1));

        List<Pair<List<String>, String>> selections = db.getRecommendationSelections("l1", COURSE);
        // A selection pairs a step's recommended IRIs with the knowledge object of the following
        // step, here koMid.
        assertEquals(Collections.singletonList(Pair.of(Arrays.asList("koHigh", "koMid", "koLow"), "koMid")), selections);
    }

    @Test
    public void sessionDataNeedsARunningSession() throws Exception {
        // Session data belongs to a running session, so it is refused before login.
        assertFalse(db.storeStaticSessionData("l1", "phone", "300", 5000L, 800, 600, InteractionWillingness.HIGH,
                LearningAttitude.POSITIVE));
        assertTrue(db.loginUser("l1", COURSE));
        assertTrue(db.storeStaticSessionData("l1", "phone", "300", 5000L, 800, 600, InteractionWillingness.HIGH,
                LearningAttitude.POSITIVE));
        assertTrue(db.storeTimedependentSessionData("l1", 40, ConnectionType.WIFI, 3, 2));
        tick();
        // The later reading replaces the first one, so the getters return 35, MOBILE, 2 and 5.
        assertTrue(db.storeTimedependentSessionData("l1", 35, ConnectionType.MOBILE, 2, 5));
        assertEquals("phone", db.getDeviceType("l1"));
        assertEquals("300", db.getDeviceDpi("l1"));
        assertEquals(Integer.valueOf(800), db.getDeviceVerticalResolution("l1"));
        assertEquals(Integer.valueOf(600), db.getDeviceHorizontalResolution("l1"));
        assertEquals(InteractionWillingness.HIGH, db.getInteractionWillingness("l1"));
        assertEquals(LearningAttitude.POSITIVE, db.getLearningAttitude("l1"));
        assertEquals(Integer.valueOf(35), db.getBatteryLevel("l1"));
        assertEquals(ConnectionType.MOBILE, db.getConnectionType("l1"));
        assertEquals(Integer.valueOf(2), db.getConnectionStability("l1"));
        assertEquals(Integer.valueOf(5), db.getNoiseLevel("l1"));
        // Kept for comparison with the login times of the next session.
        Long firstLogin = db.getLoginTime("l1", COURSE);

        // Logout drops the device and time-dependent readings. A new login starts without them and
        // turns the first login time into the previous one.
        assertTrue(db.logoutUser("l1"));
        assertNull(db.getDeviceType("l1"));
        assertNull(db.getBatteryLevel("l1"));
        assertNull(db.getConnectionType("l1"));
        tick();
        assertTrue(db.loginUser("l1", COURSE));
        assertEquals(firstLogin, db.getPreviousLoginTime("l1", COURSE));
        assertTrue(db.getLoginTime("l1", COURSE) > firstLogin);
        assertNull("a new session has no device data", db.getDeviceType("l1"));
    }

    @Test
    public void peersAreTheOtherLearnersOfTheCourse() throws Exception {
        for (String learner : new String[] { "l1", "l2", "l3" }) {
            assertTrue(db.loginUser(learner, COURSE));
        }
        tick();
        assertTrue(db.logoutUser("l2"));
        // Peers are all other learners who logged into the course, whether or not they have logged
        // out. Only a finished session has a length.
        assertEquals(new HashSet<>(Arrays.asList("l2", "l3")), new HashSet<>(db.getPeerIds("l1", COURSE)));
        assertEquals("only l2 finished a session", 1, db.getPeerSessionLengths("l1", COURSE).size());
    }

    @Test
    public void difficultyMovesWithinItsLevels() throws Exception {
        // With no stored preference there is no level to raise.
        assertFalse(db.increasePreferredDifficulty("l1", COURSE));
        assertTrue(db.storeLearnerPreference("l1", COURSE, EqfLevel.LEVEL_5, DifficultyLevel.HARD));
        assertEquals(EqfLevel.LEVEL_5, db.getPreferredEqfLevel("l1", COURSE));
        // Difficulty moves one level per call, from HARD to VERY_HARD. At either end the call
        // returns false instead of wrapping around.
        assertTrue(db.increasePreferredDifficulty("l1", COURSE));
        assertEquals(DifficultyLevel.VERY_HARD, db.getPreferredDifficultyLevel("l1", COURSE));
        assertFalse("already at the top", db.increasePreferredDifficulty("l1", COURSE));

        db.setPreferredDifficultyLevel("l1", COURSE, DifficultyLevel.VERY_EASY);
        assertFalse("already at the bottom", db.decreasePreferredDifficulty("l1", COURSE));
        db.setPreferredEqfLevel("l1", COURSE, EqfLevel.LEVEL_8);
        assertEquals(EqfLevel.LEVEL_8, db.getPreferredEqfLevel("l1", COURSE));
    }

    @Test
    public void pathwaySelectionsAndTheirPopularity() throws Exception {
        assertEquals(Integer.valueOf(0), db.getPopularityOfMicroLp("micro1", COURSE));
        assertTrue(db.storeMicroLpSelection("l1", "micro1", COURSE));
        assertTrue(db.storeMicroLpSelection("l2", "micro1", COURSE));
        assertTrue(db.storeMicroLpSelection("l3", "micro1", COURSE));
        assertTrue(db.storeMacroLpSelection("l1", "macro1", COURSE));
        assertTrue(db.storeMacroLpSelection("l2", "macro2", COURSE));
        assertTrue(db.storeMacroLpSelection("l3", "macro2", COURSE));
        tick();
        assertTrue(db.storeMicroLpSelection("l3", "micro2", COURSE));

        assertEquals("micro2", db.getMicroLpOfLearner("l3", COURSE));
        // Popularity is the truncated percentage of learners whose latest selection is this
        // pathway. After l3 switches, micro1 has 2 of 3 learners, giving 66, and macro1 has 1 of
        // 3, giving 33.
        assertEquals("only the latest selection counts; 2 of 3", Integer.valueOf(66), db.getPopularityOfMicroLp("micro1", COURSE));
        assertEquals(Integer.valueOf(33), db.getPopularityOfMacroLp("macro1", COURSE));

        tick();
        // Restarting stores newer selections with a null IRI, so l1 reads back no macro and no
        // micro pathway.
        assertTrue(db.restartMacroLpSelection("l1", COURSE));
        assertNull(db.getMacroLpOfLearner("l1", COURSE));
        assertNull(db.getMicroLpOfLearner("l1", COURSE));
        // Where the cleared row still counts as a selection, l1 stays in the denominator. micro1
        // drops to 1 of 3, giving 33, and macro2 keeps 2 of 3, giving 66.
        if (readsClearedSelections()) {
            assertEquals("a cleared selection is not micro1", Integer.valueOf(33), db.getPopularityOfMicroLp("micro1", COURSE));
            assertEquals(Integer.valueOf(66), db.getPopularityOfMacroLp("macro2", COURSE));
        }
    }

    @Test
    public void courseDataReadsBackAndClearEmptiesAll() throws Exception {
        assertTrue(db.storeKoData("ko1", COURSE, "Intro", "about", "LO4711"));
        assertTrue(db.storeCcData("cc1", COURSE, "Chapter", "about"));
        assertTrue(db.storeMicroLpData("micro1", COURSE, "Fast", "about"));
        assertTrue(db.storeMacroLpData("macro1", COURSE, "Broad", "about"));
        assertEquals("Intro", db.getKoTitle("ko1"));
        assertEquals("LO4711", db.getKoData("ko1").getLmsId());
        assertEquals("Chapter", db.getCcTitle("cc1"));
        assertEquals("Fast", db.getMicroLpData("micro1").getTitle());
        assertEquals("Broad", db.getMacroLpData("macro1").getTitle());
        assertTrue(db.storeLearner("l1", "Ann", Gender.FEMALE, 30, Culture.GERMAN, false, false, false, Language.GERMAN));
        assertTrue(db.loginUser("l1", COURSE));

        // Clearing removes course data, learners and running sessions alike.
        db.clearDataStorage();
        assertNull(db.getKoData("ko1"));
        assertNull(db.getCcTitle("cc1"));
        assertNull(db.getLearnerName("l1"));
        assertFalse(db.isLoggedIn("l1"));
    }
}
