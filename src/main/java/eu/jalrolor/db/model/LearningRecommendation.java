/*
 * Stores in jalrolor.learningrecommendation a numeric value recommending a knowledge object within
 * a learning step. The key is a five-part embedded id: session learner, session login time,
 * session course, step start time and knowledge object IRI. The overrides on getId bind those
 * parts to their columns. The static factory builds id and entity in one call, and isPkEqualTo
 * compares full ids.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "learningrecommendation", catalog = "jalrolor")
public class LearningRecommendation implements Serializable, IDbItem {

	private LearningRecommendationId id;
	/**
	 * Primitive double for the non-null column; a no-arg instance holds 0.0 until set.
	 */
	private double recommendationValue;

	public LearningRecommendation() {
	}

	public LearningRecommendation(LearningRecommendationId id,
			double recommendationValue) {
		this.id = id;
		this.recommendationValue = recommendationValue;
	}

	/**
	 * Each override name must match a property of LearningRecommendationId; these column settings
	 * apply over those declared on that class.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "learningStepSessionLearnerId", column = @Column(name = "LearningStep_Session_Learner_id", nullable = false, length = 50)),
			@AttributeOverride(name = "learningStepSessionLoginTime", column = @Column(name = "LearningStep_Session_LoginTime", nullable = false, length = 19)),
			@AttributeOverride(name = "learningStepSessionCourseId", column = @Column(name = "LearningStep_Session_CourseId", nullable = false, length = 10)),
			@AttributeOverride(name = "learningStepStartTime", column = @Column(name = "LearningStep_StartTime", nullable = false, length = 19)),
			@AttributeOverride(name = "knowledgeObjectIri", column = @Column(name = "KnowledgeObject_Iri", nullable = false)) })
	public LearningRecommendationId getId() {
		return this.id;
	}

	public void setId(LearningRecommendationId id) {
		this.id = id;
	}

	@Column(name = "RecommendationValue", nullable = false, precision = 22, scale = 0)
	public double getRecommendationValue() {
		return this.recommendationValue;
	}

	public void setRecommendationValue(double recommendationValue) {
		this.recommendationValue = recommendationValue;
	}

	/* Return true if the given LearningRecommendation has the same primary key */
	public boolean isPkEqualTo(IDbItem comparedItem) {
		// Null or an object outside this runtime class and its subclasses yields false.
		if (comparedItem == null
				|| !(this.getClass().isInstance(comparedItem)))
			return false;
		LearningRecommendation item = this.getClass().cast(comparedItem);
		// Uses LearningRecommendationId.equals, so all five key parts must match; this object's id
		// must be non-null.
		if (this.getId().equals(item.getId()))
			return true;
		else
			return false;
	}

	/* Get a new LearningRecommendation object */
	public static LearningRecommendation learningRecommendation(
			String learningStepSessionLearnerId, Date learningStepSessionLoginTime,
			String learningStepSessionCourseId, Date learningStepStartTime,
			String knowledgeObjectIri, double recommendationValue) {
		// The five key parts pass straight through in the id constructor's order;
		// recommendationValue goes to the entity.
		return new LearningRecommendation (new LearningRecommendationId (learningStepSessionLearnerId, 
				learningStepSessionLoginTime, learningStepSessionCourseId, learningStepStartTime,
				knowledgeObjectIri), recommendationValue);
	}
}
