/*
 * Stores in jalrolor.learnerpreference an optional EQF level and difficulty level for one learner
 * in one course, keyed by a LearnerPreferenceId embedded in the row. The no-arg constructor
 * creates an empty id, so code can fill the key through getId() without first supplying one.
 * isPkEqualTo compares ids with LearnerPreferenceId.equals.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "learnerpreference", catalog = "jalrolor")
public class LearnerPreference implements Serializable, IDbItem {

	private LearnerPreferenceId id;
	/**
	 * Both levels are boxed so an unset value stays null in the nullable columns.
	 */
	private Integer eqfLevel;
	private Integer difficultyLevel;

	public LearnerPreference() {
		// Unlike the other no-arg constructors here, this one never leaves id null, so
		// getId().setLearnerId(...) works on a new instance.
		this.id = new LearnerPreferenceId();
	}

	/**
	 * Both levels stay null.
	 */
	public LearnerPreference(LearnerPreferenceId id) {
		this.id = id;
	}

	public LearnerPreference(LearnerPreferenceId id, Integer eqfLevel,
			Integer difficultyLevel) {
		this.id = id;
		this.eqfLevel = eqfLevel;
		this.difficultyLevel = difficultyLevel;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "learnerId", column = @Column(name = "Learner_Id", nullable = false, length = 50)),
			@AttributeOverride(name = "courseId", column = @Column(name = "CourseId", nullable = false, length = 10)) })
	public LearnerPreferenceId getId() {
		return this.id;
	}

	public void setId(LearnerPreferenceId id) {
		this.id = id;
	}

	@Column(name = "EqfLevel")
	public Integer getEqfLevel() {
		return this.eqfLevel;
	}

	public void setEqfLevel(Integer eqfLevel) {
		this.eqfLevel = eqfLevel;
	}

	@Column(name = "DifficultyLevel")
	public Integer getDifficultyLevel() {
		return this.difficultyLevel;
	}

	public void setDifficultyLevel(Integer difficultyLevel) {
		this.difficultyLevel = difficultyLevel;
	}

	/* Return true if the given LearnerPreference has the same primary key */
	public boolean isPkEqualTo(IDbItem comparedItem) {
		// Null or an item of another class returns false before the cast.
		if (comparedItem == null
				|| !(this.getClass().isInstance(comparedItem)))
			return false;
		LearnerPreference item = this.getClass().cast(comparedItem);
		// Delegates to LearnerPreferenceId.equals, which is null-safe per field, so two
		// default-built instances whose keys are both empty compare equal.
		if (this.getId().equals(item.getId()))
			return true;
		else
			return false;
	}
}
