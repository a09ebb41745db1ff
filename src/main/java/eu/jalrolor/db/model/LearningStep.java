/*
 * Maps one row of the learningstep table: a step within a learner's session, keyed by a composite
 * LearningStepId and carrying a stop time, an evaluation flag and two IRI references. The JPA
 * annotations sit on the getters, so the provider reads and writes state through the getter and
 * setter pairs rather than the fields. Callers build instances with the constructors or the static
 * learningStep factory. Rows are compared by key through isPkEqualTo, which defers to
 * LearningStepId.equals.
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "learningstep", catalog = "jalrolor")
public class LearningStep implements Serializable, IDbItem {

    //******************* PROPERTIES *******************
	
	private LearningStepId id;
    /**
     * Null until set. The four-argument constructor and the factory leave it unset, and StopTime
     * is the only column here not declared non-null.
     */
    private Date stopTime;
    private boolean learningPathwayEval;
    private String knowledgeObjectIri;
    private String conceptContainerIri;

	//******************* MAGIC *******************

	public LearningStep() {
    }

    /**
     * Creates an open step: stopTime stays null, so the row is written with no stop time.
     */
    public LearningStep(
            LearningStepId id,
            boolean learningPathwayEval,
            String knowledgeObjectIri,
            String conceptContainerIri
            ) {
        this.id = id;
        this.learningPathwayEval = learningPathwayEval;
        this.knowledgeObjectIri = knowledgeObjectIri;
        this.conceptContainerIri = conceptContainerIri;
    }

    public LearningStep(
            LearningStepId id,
            Date stopTime,
            boolean learningPathwayEval,
            String knowledgeObjectIri,
            String conceptContainerIri
            ) {
        this.id = id;
        this.stopTime = stopTime;
        this.learningPathwayEval = learningPathwayEval;
        this.knowledgeObjectIri = knowledgeObjectIri;
        this.conceptContainerIri = conceptContainerIri;
    }

    /**
     * The overrides fix each key part's column name, non-null constraint and length, e.g. at most
     * 50 characters for the learner id and 10 for the course id. Their names must match the
     * property names in LearningStepId.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="sessionLearnerId", column=@Column(name="Session_Learner_id", nullable = false, length = 50)),
        @AttributeOverride(name="sessionLoginTime", column=@Column(name="Session_LoginTime", nullable = false, length = 19 )),
        @AttributeOverride(name="sessionCourseId", column=@Column(name="Session_CourseId", nullable = false, length = 10)),
        @AttributeOverride(name="startTime", column=@Column(name="StartTime", nullable = false, length = 19))
    } )
    public LearningStepId getId() {
        return this.id;
    }

    public void setId(LearningStepId id) {
        this.id = id;
    }

    /**
     * Mapped as a full timestamp, so both the date and the time of day are kept.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "StopTime", length = 19)
    public Date getStopTime() {
        return this.stopTime;
    }

    public void setStopTime(Date stopTime) {
        this.stopTime = stopTime;
    }

    @Column(name = "LearningPathwayEval", nullable = false)
    public boolean isLearningPathwayEval() {
        return this.learningPathwayEval;
    }

    public void setLearningPathwayEval(boolean learningPathwayEval) {
        this.learningPathwayEval = learningPathwayEval;
    }

    @Column(name = "KnowledgeObject_Iri", nullable = false)
    public String getKnowledgeObjectIri() {
        return this.knowledgeObjectIri;
    }

    public void setKnowledgeObjectIri(String knowledgeObjectIri) {
        this.knowledgeObjectIri = knowledgeObjectIri;
    }

    @Column(name = "ConceptContainer_Iri", nullable = false)
    public String getConceptContainerIri() {
        return this.conceptContainerIri;
    }

    public void setConceptContainerIri(String conceptContainerIiri) {
        this.conceptContainerIri = conceptContainerIiri;
    }

	//******************* OVERRIDE *******************
    
	@Override
	public boolean isPkEqualTo(IDbItem comparedItem) {
		// isInstance accepts the runtime class of this object or any subclass of it; null and
		// every other type return false.
		if (comparedItem == null || !this.getClass().isInstance(comparedItem)) {
		    return false;
        }
        LearningStep item = this.getClass().cast(comparedItem);
        // All four id parts must match, as LearningStepId.equals decides. Steps with the same
        // learner, login time and course are therefore told apart only by their start time.
        if (this.getId().equals(item.getId())) {
		    return true;
        }
		return false;
	}

        //******************* STATIC CONVENIENCE *******************

        public static LearningStep learningStep(String sessionLearnerId, Date sessionLoginTime,
                                                String sessionCourseId, Date startTime, boolean learningPathwayEval,
                                                String knowledgeObjectIri, String conceptContainerIri) {
            // Builds the key from its four parts in key order, then an open step with no stop
            // time. Two calls with the same four key values produce ids that are equal.
            return new LearningStep(new LearningStepId(sessionLearnerId, sessionLoginTime, sessionCourseId, startTime),
                                    learningPathwayEval, knowledgeObjectIri, conceptContainerIri);
        }


}
