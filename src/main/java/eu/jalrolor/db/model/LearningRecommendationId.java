/*
 * Composite key for LearningRecommendation, made of a learner id, a login time and a course id
 * that the names tie to a session, a step start time, and a knowledge object IRI. equals and
 * hashCode cover all five fields with per-field null handling, which gives the id value semantics
 * in hashed collections and the persistence context.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LearningRecommendationId implements Serializable {

	private String learningStepSessionLearnerId;
	/**
	 * The constructor and setters store the given Date objects by reference, so changing one later
	 * also changes this id's equals and hashCode result.
	 */
	private Date learningStepSessionLoginTime;
	private String learningStepSessionCourseId;
	private Date learningStepStartTime;
	private String knowledgeObjectIri;

	/**
	 * No-arg form leaves all five fields null; equals still works because each comparison is
	 * null-safe.
	 */
	public LearningRecommendationId() {
	}

	public LearningRecommendationId(String learningStepSessionLearnerId,
			Date learningStepSessionLoginTime,
			String learningStepSessionCourseId, Date learningStepStartTime,
			String knowledgeObjectIri) {
		this.learningStepSessionLearnerId = learningStepSessionLearnerId;
		this.learningStepSessionLoginTime = learningStepSessionLoginTime;
		this.learningStepSessionCourseId = learningStepSessionCourseId;
		this.learningStepStartTime = learningStepStartTime;
		this.knowledgeObjectIri = knowledgeObjectIri;
	}

	@Column(name = "LearningStep_Session_Learner_id", nullable = false, length = 50)
	public String getLearningStepSessionLearnerId() {
		return this.learningStepSessionLearnerId;
	}

	public void setLearningStepSessionLearnerId(String learningStepSessionLearnerId) {
		this.learningStepSessionLearnerId = learningStepSessionLearnerId;
	}

	@Column(name = "LearningStep_Session_LoginTime", nullable = false, length = 19)
	public Date getLearningStepSessionLoginTime() {
		return this.learningStepSessionLoginTime;
	}

	public void setLearningStepSessionLoginTime(
			Date learningStepSessionLoginTime) {
		this.learningStepSessionLoginTime = learningStepSessionLoginTime;
	}

	@Column(name = "LearningStep_Session_CourseId", nullable = false, length = 10)
	public String getLearningStepSessionCourseId() {
		return this.learningStepSessionCourseId;
	}

	public void setLearningStepSessionCourseId(String learningStepSessionCourseId) {
		this.learningStepSessionCourseId = learningStepSessionCourseId;
	}

	@Column(name = "LearningStep_StartTime", nullable = false, length = 19)
	public Date getLearningStepStartTime() {
		return this.learningStepStartTime;
	}

	public void setLearningStepStartTime(Date learningStepStartTime) {
		this.learningStepStartTime = learningStepStartTime;
	}

	@Column(name = "KnowledgeObject_Iri", nullable = false)
	public String getKnowledgeObjectIri() {
		return this.knowledgeObjectIri;
	}

	public void setKnowledgeObjectIri(String knowledgeObjectIri) {
		this.knowledgeObjectIri = knowledgeObjectIri;
	}

	public boolean equals(Object other) {
		// Same reference returns true at once; a null or non-LearningRecommendationId argument
		// returns false before the cast.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LearningRecommendationId))
			return false;
		LearningRecommendationId castOther = (LearningRecommendationId) other;

		// Each field counts as equal when both are null, or when both are non-null and equals
		// agrees; for the two Date fields, equals compares their millisecond values, and all five
		// must match.
		return ((this.getLearningStepSessionLearnerId() == castOther
				.getLearningStepSessionLearnerId()) || (this
				.getLearningStepSessionLearnerId() != null
				&& castOther.getLearningStepSessionLearnerId() != null && this
				.getLearningStepSessionLearnerId().equals(
						castOther.getLearningStepSessionLearnerId())))
				&& ((this.getLearningStepSessionLoginTime() == castOther
						.getLearningStepSessionLoginTime()) || (this
						.getLearningStepSessionLoginTime() != null
						&& castOther.getLearningStepSessionLoginTime() != null && this
						.getLearningStepSessionLoginTime().equals(
								castOther.getLearningStepSessionLoginTime())))
				&& ((this.getLearningStepSessionCourseId() == castOther
						.getLearningStepSessionCourseId()) || (this
						.getLearningStepSessionCourseId() != null
						&& castOther.getLearningStepSessionCourseId() != null && this
						.getLearningStepSessionCourseId().equals(
								castOther.getLearningStepSessionCourseId())))
				&& ((this.getLearningStepStartTime() == castOther
						.getLearningStepStartTime()) || (this
						.getLearningStepStartTime() != null
						&& castOther.getLearningStepStartTime() != null && this
						.getLearningStepStartTime().equals(
								castOther.getLearningStepStartTime())))
				&& ((this.getKnowledgeObjectIri() == castOther
						.getKnowledgeObjectIri()) || (this
						.getKnowledgeObjectIri() != null
						&& castOther.getKnowledgeObjectIri() != null && this
						.getKnowledgeObjectIri().equals(
								castOther.getKnowledgeObjectIri())));
	}

	public int hashCode() {
		// Folds each field as result = 37*result + fieldHash, with null contributing 0; with all
		// five null the result is 17*37^5 = 17*69343957 = 1178847269.
		int result = 17;

		// Field order here need not match equals, but the same fields must appear in both so that
		// equal ids share a hash.
		result = 37
				* result
				+ (getLearningStepSessionLearnerId() == null ? 0 : this
						.getLearningStepSessionLearnerId().hashCode());
		result = 37
				* result
				+ (getLearningStepSessionLoginTime() == null ? 0 : this
						.getLearningStepSessionLoginTime().hashCode());
		result = 37
				* result
				+ (getLearningStepSessionCourseId() == null ? 0 : this
						.getLearningStepSessionCourseId().hashCode());
		result = 37
				* result
				+ (getLearningStepStartTime() == null ? 0 : this
						.getLearningStepStartTime().hashCode());
		result = 37
				* result
				+ (getKnowledgeObjectIri() == null ? 0 : this
						.getKnowledgeObjectIri().hashCode());
		// int multiplication wraps on overflow, so with real field hashes the result can be any
		// int, negative included.
		return result;
	}

}
