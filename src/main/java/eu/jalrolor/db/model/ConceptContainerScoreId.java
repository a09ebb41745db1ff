/*
 * Embeddable composite key whose parts are learner id, concept container IRI, course id and time.
 * It has value equality and implements Serializable, as JPA expects of composite keys. The
 * persistence provider uses the no-argument constructor and setters, while code builds keys
 * through the four-argument constructor. equals and hashCode use the same four parts, so equal
 * keys always produce equal hash codes.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;

/**
 * Composite key for ConceptContainerScore: one learner's score of a concept container at a time;
 * the columns are named by the entity's attribute overrides.
 */
@Embeddable
public class ConceptContainerScoreId implements Serializable {

    private String learnerId;
    private String conceptContainerIri;
    private String courseId;
    /**
     * Times are compared through Date.equals, that is, by milliseconds. Two scores one millisecond
     * apart are therefore different keys.
     */
    private Date time;

    public ConceptContainerScoreId() {
    }

    /**
     * The arguments are learner, IRI, course, then time. KnowledgeObjectScoreId takes time first,
     * so check the order when switching between the two.
     */
    public ConceptContainerScoreId(
            String learnerId,
            String conceptContainerIri,
            String courseId,
            Date time
            ) {
        this.learnerId = learnerId;
        this.conceptContainerIri = conceptContainerIri;
        this.courseId = courseId;
        this.time = time;
    }

    public String getLearnerId() {
        return this.learnerId;
    }

    public void setLearnerId(String learnerId) {
        this.learnerId = learnerId;
    }

    public String getConceptContainerIri() {
        return this.conceptContainerIri;
    }

    public void setConceptContainerIri(String conceptContainerIri) {
        this.conceptContainerIri = conceptContainerIri;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public Date getTime() {
        return this.time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    /**
     * Two keys are equal when all parts are pairwise equal, treating two nulls as equal.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // instanceof also rejects null and accepts subclasses of this key.
        if (!(other instanceof ConceptContainerScoreId)) {
            return false;
        }
        ConceptContainerScoreId castOther = (ConceptContainerScoreId) other;
        // A part matches when both sides hold the same reference (which covers both being null) or
        // when both are non-null and equal. For example, learner id null against "a" gives false,
        // and null against null gives true.
        return ((this.getLearnerId() == castOther.getLearnerId())
                    || (this.getLearnerId() != null && castOther.getLearnerId() != null && this
                            .getLearnerId().equals(castOther.getLearnerId())))
                && ((this.getConceptContainerIri() == castOther.getConceptContainerIri())
                    || (this.getConceptContainerIri() != null && castOther.getConceptContainerIri() != null && this
                            .getConceptContainerIri().equals(castOther.getConceptContainerIri())))
                && ((this.getCourseId() == castOther.getCourseId())
                    || (this.getCourseId() != null && castOther.getCourseId() != null && this
                            .getCourseId().equals(castOther.getCourseId())))
                && ((this.getTime() == castOther.getTime())
                    || (this.getTime() != null && castOther.getTime() != null && this
                            .getTime().equals(castOther.getTime())));
    }

    /**
     * Starts at 17 and, for each part in the order learner, IRI, course, time, multiplies by 37
     * and adds the part's hash, counting null as 0. With all parts null this gives 17·37⁴ =
     * 31860737. Larger values wrap around silently in int arithmetic.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (this.getLearnerId() == null ? 0 : this.getLearnerId().hashCode());
        result = 37 * result + (this.getConceptContainerIri() == null ? 0 : this.getConceptContainerIri().hashCode());
        result = 37 * result + (this.getCourseId() == null ? 0 : this.getCourseId().hashCode());
        result = 37 * result + (this.getTime() == null ? 0 : this.getTime().hashCode());
        return result;
    }

}
