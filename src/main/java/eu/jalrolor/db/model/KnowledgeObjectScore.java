/*
 * Holds one measurement of a learner's use of a knowledge object in jalrolor.knowledgeobjectscore,
 * keyed by time, learner, course and object IRI in an embedded id. Besides a required accessed
 * flag it carries three optional integer measures. Two static factories build the id and entity
 * together, one with and one without the measures, and isPkEqualTo compares full ids.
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
@Table(name = "knowledgeobjectscore", catalog = "jalrolor")
public class KnowledgeObjectScore implements Serializable, IDbItem {

	private KnowledgeObjectScoreId id;
	/**
	 * Primitive because the Accessed column is non-null; the no-arg constructor leaves it false.
	 */
	private boolean accessed;
	/**
	 * Boxed Integer so that a missing measure is stored as null rather than as 0.
	 */
	private Integer seenPercentage;
	private Integer textualCompletion;
	private Integer grade;

	public KnowledgeObjectScore() {
	}

	/**
	 * Leaves seenPercentage, textualCompletion and grade null, which the nullable columns allow.
	 */
	public KnowledgeObjectScore(KnowledgeObjectScoreId id, boolean accessed) {
		this.id = id;
		this.accessed = accessed;
	}

	public KnowledgeObjectScore(KnowledgeObjectScoreId id, boolean accessed,
			Integer seenPercentage, Integer textualCompletion, Integer grade) {
		this.id = id;
		this.accessed = accessed;
		this.seenPercentage = seenPercentage;
		this.textualCompletion = textualCompletion;
		this.grade = grade;
	}

	/**
	 * Each override name must match a property of the embedded id; these column settings replace
	 * those declared on the id class.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "time", column = @Column(name = "Time", nullable = false, length = 19)),
			@AttributeOverride(name = "learnerId", column = @Column(name = "Learner_Id", nullable = false, length = 50)),
			@AttributeOverride(name = "courseId", column = @Column(name = "courseId", nullable = false, length = 10)),
			@AttributeOverride(name = "knowledgeObjectIri", column = @Column(name = "KnowledgeObject_Iri", nullable = false)) })
	public KnowledgeObjectScoreId getId() {
		return this.id;
	}

	public void setId(KnowledgeObjectScoreId id) {
		this.id = id;
	}

	@Column(name = "Accessed", nullable = false)
	public boolean isAccessed() {
		return this.accessed;
	}

	public void setAccessed(boolean accessed) {
		this.accessed = accessed;
	}

	@Column(name = "SeenPercentage")
	public Integer getSeenPercentage() {
		return this.seenPercentage;
	}

	public void setSeenPercentage(Integer seenPercentage) {
		this.seenPercentage = seenPercentage;
	}

	@Column(name = "TextualCompletion")
	public Integer getTextualCompletion() {
		return this.textualCompletion;
	}

	public void setTextualCompletion(Integer textualCompletion) {
		this.textualCompletion = textualCompletion;
	}

	@Column(name = "Grade")
	public Integer getGrade() {
		return this.grade;
	}

	public void setGrade(Integer grade) {
		this.grade = grade;
	}

	/* Return true if the given KnowledgeObjectScore has the same primary key */
	public boolean isPkEqualTo(IDbItem comparedItem) {
		// Null or an object outside this class and its subclasses returns false before the cast.
		if (comparedItem == null
				|| !(this.getClass().isInstance(comparedItem)))
			return false;
		KnowledgeObjectScore item = this.getClass().cast(comparedItem);
		// Result rests on the embedded id's equals; this object's id must not be null.
		if (this.getId().equals(item.getId()))
			return true;
		else
			return false;
	}

	/* Get a new KnowledgeObjectScore object */
	public static KnowledgeObjectScore knowledgeObjectScore(String learnerId,
			String courseId, String knowledgeObjectIri, Date time,
			boolean accessed, Integer seenPercentage, Integer textualCompletion,
			Integer grade) {
		// The key parts arrive as learner, course, IRI, time but are passed to the id constructor
		// as time, learner, IRI, course; keep this order if either signature changes.
		return new KnowledgeObjectScore (new KnowledgeObjectScoreId (time, learnerId, knowledgeObjectIri, courseId), 
				accessed, seenPercentage, textualCompletion, grade);
	}
	
	/* Get a new KnowledgeObjectScore object */
	public static KnowledgeObjectScore knowledgeObjectScore(String learnerId,
			String courseId, String knowledgeObjectIri, Date time,
			boolean accessed) {
		// Same key ordering as above; the three measures stay null.
		return new KnowledgeObjectScore (new KnowledgeObjectScoreId (time, learnerId, knowledgeObjectIri, courseId), 
				accessed);
	}
}
