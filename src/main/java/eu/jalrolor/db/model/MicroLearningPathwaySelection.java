/*
 * Maps one row of the microlearningpathwayselection table, recording that a learner chose a micro
 * pathway in a course at a given time. The entity holds nothing but its composite key, so all its
 * data lives in MicroLearningPathwaySelectionId. The static factory builds both objects in one
 * call.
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
@Table(name = "microlearningpathwayselection", catalog = "jalrolor")
public class MicroLearningPathwaySelection implements Serializable, IDbItem {

	private MicroLearningPathwaySelectionId id;

	public MicroLearningPathwaySelection() {
	}

	public MicroLearningPathwaySelection(MicroLearningPathwaySelectionId id) {
		this.id = id;
	}

	/**
	 * Each override binds a key property to its column, and the property names must match those in
	 * MicroLearningPathwaySelectionId.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "microLearningPathwayIri", column = @Column(name = "MicroLearningPathway_Iri", nullable = false)),
			@AttributeOverride(name = "learnerId", column = @Column(name = "Learner_Id", nullable = false, length = 50)),
			@AttributeOverride(name = "courseId", column = @Column(name = "CourseId", nullable = false, length = 10)),
			@AttributeOverride(name = "selectionTime", column = @Column(name = "SelectionTime", nullable = false, length = 19)) })
	public MicroLearningPathwaySelectionId getId() {
		return this.id;
	}

	public void setId(MicroLearningPathwaySelectionId id) {
		this.id = id;
	}

	//******************* OVERRIDE *******************
    
	@Override
	public boolean isPkEqualTo(IDbItem comparedItem) {
		if (comparedItem == null || !this.getClass().isInstance(comparedItem)) {
		    return false;
        }
        MicroLearningPathwaySelection item = this.getClass().cast(comparedItem);
        // Defers to the key's equals, which needs the exact same id class and all four parts
        // equal. Choosing the same pathway again at another time is therefore a different row.
        if (this.getId().equals(item.getId())) {
		    return true;
        }
		return false;
	}

	//******************* STATIC CONVENIENCE *******************

	public static MicroLearningPathwaySelection microLearningPathwaySelection(String microLearningPathwayIri, String learnerId,
																			  String courseId, Date selectionTime) {
		// The arguments go to the id constructor in the same order: pathway IRI, learner, course,
		// then time.
		return new MicroLearningPathwaySelection(new MicroLearningPathwaySelectionId(microLearningPathwayIri, learnerId,
				courseId, selectionTime));
	}

}
