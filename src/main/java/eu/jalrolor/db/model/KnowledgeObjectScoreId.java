/*
 * Embeddable composite key whose parts are time, learner id, knowledge object IRI and course id.
 * It has value equality and implements Serializable, as JPA expects of composite keys. The
 * persistence provider fills instances through the no-argument constructor and setters. equals and
 * hashCode cover the same four parts, so keys that are equal hash alike.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;

/**
 * Composite key for KnowledgeObjectScore: one learner's score of a knowledge object at a time;
 * the columns are named by the entity's attribute overrides.
 */
@Embeddable
public class KnowledgeObjectScoreId implements Serializable {

    /**
     * Time is compared through Date.equals, so keys match only when their times agree to the
     * millisecond.
     */
    private Date time;
    private String learnerId;
    private String knowledgeObjectIri;
    private String courseId;

    public KnowledgeObjectScoreId() {
    }

    /**
     * Time comes first here. ConceptContainerScoreId takes it last.
     */
    public KnowledgeObjectScoreId(
            Date time,
            String learnerId,
            String knowledgeObjectIri,
            String courseId
            ) {
        this.time = time;
        this.learnerId = learnerId;
        this.knowledgeObjectIri = knowledgeObjectIri;
        this.courseId = courseId;
    }

    public Date getTime() {
        return this.time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getLearnerId() {
        return this.learnerId;
    }

    public void setLearnerId(String learnerId) {
        this.learnerId = learnerId;
    }

    public String getKnowledgeObjectIri() {
        return this.knowledgeObjectIri;
    }

    public void setKnowledgeObjectIri(String knowledgeObjectIri) {
        this.knowledgeObjectIri = knowledgeObjectIri;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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
        // Rejects null and any type other than this key or its subclasses.
        if (!(other instanceof KnowledgeObjectScoreId)) {
            return false;
        }
        KnowledgeObjectScoreId castOther = (KnowledgeObjectScoreId) other;
        // Each part matches when both sides are null or both are non-null and equal. For example,
        // courseId "c1" against "c1" matches, and "c1" against null does not.
        return ((this.getTime() == castOther.getTime())
                    || (this.getTime() != null && castOther.getTime() != null && this
                            .getTime().equals(castOther.getTime())))
                && ((this.getLearnerId() == castOther.getLearnerId())
                    || (this.getLearnerId() != null && castOther.getLearnerId() != null && this
                            .getLearnerId().equals(castOther.getLearnerId())))
                && ((this.getKnowledgeObjectIri() == castOther.getKnowledgeObjectIri())
                    || (this.getKnowledgeObjectIri() != null && castOther.getKnowledgeObjectIri() != null && this
                            .getKnowledgeObjectIri().equals(castOther.getKnowledgeObjectIri())))
                && ((this.getCourseId() == castOther.getCourseId())
                    || (this.getCourseId() != null && castOther.getCourseId() != null && this
                            .getCourseId().equals(castOther.getCourseId())));
    }

    /**
     * Starts at 17, then for each part in the order time, learner, IRI, course, computes 37 times
     * the running value plus the part's hash, with null counting as 0. With all parts null this
     * gives 17·37⁴ = 31860737, the same as an all-null ConceptContainerScoreId; equals still keeps
     * the two types apart.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (this.getTime() == null ? 0 : this.getTime().hashCode());
        result = 37 * result + (this.getLearnerId() == null ? 0 : this.getLearnerId().hashCode());
        result = 37 * result + (this.getKnowledgeObjectIri() == null ? 0 : this.getKnowledgeObjectIri().hashCode());
        result = 37 * result + (this.getCourseId() == null ? 0 : this.getCourseId().hashCode());
        return result;
    }

}
