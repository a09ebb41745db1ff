/*
 * Composite key for Session, made of learner id, login time and course id and embedded into the
 * Session row. Its equals and hashCode cover the same three values in the same null-tolerant way,
 * so a key behaves consistently in hash-based collections and in Session.isPkEqualTo.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SessionId implements Serializable {

	// TODO At the moment it is based on annotations
	// Patch as needed using XML configuration files
	private String learnerId;
	/**
	 * Held by reference and returned as it is by the getter, so changing the Date object
	 * afterwards changes this key's equals and hashCode results.
	 */
	private Date loginTime;
	private String courseId;

	/**
	 * JPA uses this constructor to create the key before setting its properties.
	 */
	public SessionId() {
	}

	public SessionId(String learnerId, Date loginTime, String courseId) {
		this.learnerId = learnerId;
		this.loginTime = loginTime;
		this.courseId = courseId;
	}

	@Column(name = "Learner_id", nullable = false, length = 50)
	public String getLearnerId() {
		return this.learnerId;
	}

	public void setLearnerId(String learnerId) {
		this.learnerId = learnerId;
	}

	@Column(name = "LoginTime", nullable = false, length = 19)
	public Date getLoginTime() {
		return this.loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}

	@Column(name = "CourseId", nullable = false, length = 10)
	public String getCourseId() {
		return this.courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	/**
	 * Two fields match when they are the same reference, both null, or equal by value. A null on
	 * one side only makes the keys unequal. Any SessionId instance, including a subclass, may
	 * match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SessionId))
			return false;
		SessionId castOther = (SessionId) other;

		return ((this.getLearnerId() == castOther.getLearnerId()) || (this
				.getLearnerId() != null
				&& castOther.getLearnerId() != null && this.getLearnerId()
				.equals(castOther.getLearnerId())))
				&& ((this.getLoginTime() == castOther.getLoginTime()) || (this
						.getLoginTime() != null
						&& castOther.getLoginTime() != null && this
						.getLoginTime().equals(castOther.getLoginTime())))
				&& ((this.getCourseId() == castOther.getCourseId()) || (this
						.getCourseId() != null
						&& castOther.getCourseId() != null && this
						.getCourseId().equals(castOther.getCourseId())));
	}

	/**
	 * Folds the three fields in with the 17/37 scheme, where a null field adds 0, so equal keys
	 * always hash alike. With all fields null the result goes 17, then 629, 23273 and 861101.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getLearnerId() == null ? 0 : this.getLearnerId()
						.hashCode());
		result = 37
				* result
				+ (getLoginTime() == null ? 0 : this.getLoginTime().hashCode());
		result = 37
				* result
				+ (getCourseId() == null ? 0 : this.getCourseId().hashCode());
		return result;
	}

}
