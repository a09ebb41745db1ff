/*
 * Records in jalrolor.conceptcontainerscore whether a learner completed a concept container, under
 * a composite key of learner, container IRI, course and time. The key lives in an embedded id
 * object, and the overrides on getId tie each of its properties to a column. isPkEqualTo compares
 * whole ids through the id's equals. The static factory builds the id and the entity in one call
 * from plain values.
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
@Table(name = "conceptcontainerscore", catalog = "jalrolor")
public class ConceptContainerScore implements Serializable, IDbItem {

	private ConceptContainerScoreId id;
	/**
	 * Primitive boolean to match the non-null Completed column; a fresh no-arg instance holds
	 * false.
	 */
	private boolean completed;

	public ConceptContainerScore() {
	}

	public ConceptContainerScore(ConceptContainerScoreId id, boolean completed) {
		this.id = id;
		this.completed = completed;
	}

	/**
	 * Each override's name must match a property of the embedded id; the column settings here then
	 * win over those the id class declares.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "learnerId", column = @Column(name = "Learner_Id", nullable = false, length = 50)),
			@AttributeOverride(name = "conceptContainerIri", column = @Column(name = "ConceptContainer_Iri", nullable = false)),
			@AttributeOverride(name = "courseId", column = @Column(name = "CourseId", nullable = false, length = 10)),
			@AttributeOverride(name = "time", column = @Column(name = "Time", nullable = false, length = 19)) })
	public ConceptContainerScoreId getId() {
		return this.id;
	}

	public void setId(ConceptContainerScoreId id) {
		this.id = id;
	}

	@Column(name = "Completed", nullable = false)
	public boolean isCompleted() {
		return this.completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	/* Return true if the given ConceptContainerScore has the same primary key */
	public boolean isPkEqualTo(IDbItem comparedItem) {
		// Null or an object outside this runtime class and its subclasses returns false at once.
		if (comparedItem == null
				|| !(this.getClass().isInstance(comparedItem)))
			return false;
		ConceptContainerScore item = this.getClass().cast(comparedItem);
		// Key equality depends wholly on the embedded id's equals; this object's id must be
		// non-null here.
		if (this.getId().equals(item.getId()))
			return true;
		else
			return false;
	}

	/* Get a new ConceptContainerScore object */
	public static ConceptContainerScore conceptContainerScore(
			String learnerId, String conceptContainerIri, String courseId, Date time, boolean completed) {
		// The four key parts go to the id in the order they arrive, then completed goes to the
		// entity.
		return new ConceptContainerScore(new ConceptContainerScoreId(
				learnerId, conceptContainerIri, courseId, time), completed);
	}
}
