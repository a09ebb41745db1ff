/*
 * Composite key of learner and course embedded in LearnerPreference. equals and hashCode compare
 * both fields with null handled per field, so ids with equal values match as map keys and in the
 * persistence context.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LearnerPreferenceId implements Serializable {

	private String learnerId;
	private String courseId;

	public LearnerPreferenceId() {
	}

	public LearnerPreferenceId(String learnerId, String courseId) {
		this.learnerId = learnerId;
		this.courseId = courseId;
	}

	@Column(name = "Learner_Id", nullable = false, length = 50)
	public String getLearnerId() {
		return this.learnerId;
	}

	public void setLearnerId(String learnerId) {
		this.learnerId = learnerId;
	}

	@Column(name = "CourseId", nullable = false, length = 10)
	public String getCourseId() {
		return this.courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public boolean equals(Object other) {
		// Same reference short-circuits to true before any field is read.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LearnerPreferenceId))
			return false;
		LearnerPreferenceId castOther = (LearnerPreferenceId) other;

		// Per field, two nulls count as equal and one null as different; otherwise String.equals
		// decides, and both fields must agree.
		return ((this.getLearnerId() == castOther.getLearnerId()) || (this
				.getLearnerId() != null
				&& castOther.getLearnerId() != null && this.getLearnerId()
				.equals(castOther.getLearnerId())))
				&& ((this.getCourseId() == castOther.getCourseId()) || (this
						.getCourseId() != null
						&& castOther.getCourseId() != null && this
						.getCourseId().equals(castOther.getCourseId())));
	}

	public int hashCode() {
		// Starts at 17 and multiplies by 37 per field, with null adding 0; two null fields give
		// 17*37 = 629, then 629*37 = 23273.
		int result = 17;

		result = 37
				* result
				+ (getLearnerId() == null ? 0 : this.getLearnerId().hashCode());
		result = 37 * result
				+ (getCourseId() == null ? 0 : this.getCourseId().hashCode());
		return result;
	}

}
