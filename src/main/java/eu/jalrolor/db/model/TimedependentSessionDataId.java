/*
 * Composite key for TimedependentSessionData: the learner id, login time and course id of a
 * session, plus the time of the update. equals and hashCode both cover all four values in the same
 * null-tolerant way. This keeps the key consistent in hash-based collections and in
 * TimedependentSessionData.isPkEqualTo.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TimedependentSessionDataId implements Serializable {

	private String sessionLearnerId;
	/**
	 * The Date fields are stored and returned by reference. Changing one after the key is in use
	 * changes its equality and its hash.
	 */
	private Date sessionLoginTime;
	private String sessionCourseId;
	private Date updateTime;

	/**
	 * JPA needs this constructor to create the key before it sets the properties.
	 */
	public TimedependentSessionDataId() {
	}

	public TimedependentSessionDataId(String sessionLearnerId,
			Date sessionLoginTime, String sessionCourseId, Date updateTime) {
		this.sessionLearnerId = sessionLearnerId;
		this.sessionLoginTime = sessionLoginTime;
		this.sessionCourseId = sessionCourseId;
		this.updateTime = updateTime;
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

	@Column(name = "UpdateTime", nullable = false, length = 19)
	public Date getUpdateTime() {
		return this.updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Compares field by field. The same reference or both null counts as a match, a null on one
	 * side counts as a mismatch, and otherwise each value's own equals decides. Two keys that
	 * differ only in updateTime are different rows for the same session.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof TimedependentSessionDataId))
			return false;
		TimedependentSessionDataId castOther = (TimedependentSessionDataId) other;

		return ((this.getSessionLearnerId() == castOther.getSessionLearnerId()) || (this
				.getSessionLearnerId() != null
				&& castOther.getSessionLearnerId() != null && this
				.getSessionLearnerId().equals(castOther.getSessionLearnerId())))
				&& ((this.getSessionLoginTime() == castOther
						.getSessionLoginTime()) || (this.getSessionLoginTime() != null
						&& castOther.getSessionLoginTime() != null && this
						.getSessionLoginTime().equals(
								castOther.getSessionLoginTime())))
				&& ((this.getSessionCourseId() == castOther.getSessionCourseId()) || (this
						.getSessionCourseId() != null
						&& castOther.getSessionCourseId() != null && this
						.getSessionCourseId().equals(
								castOther.getSessionCourseId())))
				&& ((this.getUpdateTime() == castOther.getUpdateTime()) || (this
						.getUpdateTime() != null
						&& castOther.getUpdateTime() != null && this
						.getUpdateTime().equals(castOther.getUpdateTime())));
	}

	/**
	 * Uses the same 17/37 scheme as SessionId, with a fourth step for updateTime. With all four
	 * fields null the result goes 17, 629, 23273, 861101 and then 31860737. With real values the
	 * int arithmetic wraps silently on overflow, which changes only how the hashes spread.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getSessionLearnerId() == null ? 0 : this
						.getSessionLearnerId().hashCode());
		result = 37
				* result
				+ (getSessionLoginTime() == null ? 0 : this
						.getSessionLoginTime().hashCode());
		result = 37
				* result
				+ (getSessionCourseId() == null ? 0 : this.getSessionCourseId()
						.hashCode());
		result = 37
				* result
				+ (getUpdateTime() == null ? 0 : this.getUpdateTime()
						.hashCode());
		return result;
	}

}
