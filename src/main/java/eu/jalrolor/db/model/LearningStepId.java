/*
 * Composite primary key of a learning step, embedded in LearningStep's table: the session's
 * learner id, login time and course id, plus the step's start time. It is Serializable and defines
 * value-based equals and hashCode over all four parts, as JPA requires of composite keys, and
 * LearningStep.isPkEqualTo relies on that equals. The no-argument constructor and the setters let
 * the provider fill it through its annotated getters.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LearningStepId implements Serializable {

    //******************* PROPERTIES *******************
	
	private String sessionLearnerId;
    private Date sessionLoginTime;
    private String sessionCourseId;
    private Date startTime;

	//******************* MAGIC *******************

	public LearningStepId() {
    }

    public LearningStepId(
            String sessionLearnerId,
            Date sessionLoginTime,
            String sessionCourseId,
            Date startTime
            ) {
        this.sessionLearnerId = sessionLearnerId;
        this.sessionLoginTime = sessionLoginTime;
        this.sessionCourseId = sessionCourseId;
        this.startTime = startTime;
    }

    @Column(name = "Session_Learner_id", nullable = false, length = 50)
    public String getSessionLearnerId() {
        return this.sessionLearnerId;
    }

    public void setSessionLearnerId(String sessionLearnerId) {
        this.sessionLearnerId = sessionLearnerId;
    }

    @Column(name = "Session_LoginTime", nullable = false, length = 19)
    public Date getSessionLoginTime() {
        return this.sessionLoginTime;
    }

    public void setSessionLoginTime(Date sessionLoginTime) {
        this.sessionLoginTime = sessionLoginTime;
    }

    @Column(name = "Session_CourseId", nullable = false, length = 10)
    public String getSessionCourseId() {
        return this.sessionCourseId;
    }

    public void setSessionCourseId(String sessionCourseId) {
        this.sessionCourseId = sessionCourseId;
    }

    @Column(name = "StartTime", nullable = false, length = 19)
    public Date getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * Compares the four parts pairwise through the getters. A pair matches when both are the same
     * reference, including both null, or when both are non-null and equal, so a null part equals
     * only a null part. Because instanceof is used, an instance of a subclass can compare equal.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
			return true;
        }
		if ((other == null)) {
			return false;
        }
		if (!(other instanceof LearningStepId)) {
			return false;
        }
        LearningStepId castOther = (LearningStepId) other;
        // Each Date pair matches only when both denote the same millisecond, since Date.equals
        // compares their time values.
        return ((this.getSessionLearnerId() == castOther.getSessionLearnerId())
                    || (this.getSessionLearnerId() != null && castOther.getSessionLearnerId() != null && this
                            .getSessionLearnerId().equals(castOther.getSessionLearnerId())))
                && ((this.getSessionLoginTime() == castOther.getSessionLoginTime())
                    || (this.getSessionLoginTime() != null && castOther.getSessionLoginTime() != null && this
                            .getSessionLoginTime().equals(castOther.getSessionLoginTime())))
                && ((this.getSessionCourseId() == castOther.getSessionCourseId())
                    || (this.getSessionCourseId() != null && castOther.getSessionCourseId() != null && this
                            .getSessionCourseId().equals(castOther.getSessionCourseId())))
                && ((this.getStartTime() == castOther.getStartTime())
                    || (this.getStartTime() != null && castOther.getStartTime() != null && this
                            .getStartTime().equals(castOther.getStartTime())));
    }

    /**
     * Folds the four parts in the same order as equals, starting from seed 17 and multiplying by
     * 37, with 0 for a null part. With every part null the steps give 629, 23273, 861101 and
     * 31860737. Ints that grow past range wrap silently, which still keeps equal keys hashing
     * alike.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (this.getSessionLearnerId() == null ? 0 : this.getSessionLearnerId().hashCode());
        result = 37 * result + (this.getSessionLoginTime() == null ? 0 : this.getSessionLoginTime().hashCode());
        result = 37 * result + (this.getSessionCourseId() == null ? 0 : this.getSessionCourseId().hashCode());
        result = 37 * result + (this.getStartTime() == null ? 0 : this.getStartTime().hashCode());
        return result;
    }

}
