/*
 * Composite key of a macro pathway selection, made of the pathway IRI, learner id, course id and
 * selection time. It is Serializable and has value-based equals and hashCode, as JPA needs for an
 * embedded id, and MacroLearningPathwaySelection.isPkEqualTo relies on that equals.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MacroLearningPathwaySelectionId implements Serializable {

    private String macroLearningPathwayIri;
    private String learnerId;
    private String courseId;
    /**
     * Part of the key, so repeated selections of the same pathway by the same learner in the same
     * course differ only by this time.
     */
    private Date selectionTime;

    public MacroLearningPathwaySelectionId() {
    }

    public MacroLearningPathwaySelectionId(String macroLearningPathwayIri,
            String learnerId, String courseId, Date selectionTime) {
        this.macroLearningPathwayIri = macroLearningPathwayIri;
        this.learnerId = learnerId;
        this.courseId = courseId;
        this.selectionTime = selectionTime;
    }

    @Column(name = "MacroLearningPathway_Iri", nullable = false)
    public String getMacroLearningPathwayIri() {
        return this.macroLearningPathwayIri;
    }

    public void setMacroLearningPathwayIri(String macroLearningPathwayIri) {
        this.macroLearningPathwayIri = macroLearningPathwayIri;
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

    @Column(name = "SelectionTime", nullable = false, length = 19)
    public Date getSelectionTime() {
        return this.selectionTime;
    }

    public void setSelectionTime(Date selectionTime) {
        this.selectionTime = selectionTime;
    }

    /**
     * getClass() is compared, so an instance of a subclass never equals this one, unlike
     * LearningStepId. The fields are read directly and compared null-safely: a null part matches
     * only null, and otherwise String or Date equals decides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MacroLearningPathwaySelectionId that = (MacroLearningPathwaySelectionId) o;

        if (courseId != null ? !courseId.equals(that.courseId) : that.courseId != null) return false;
        if (learnerId != null ? !learnerId.equals(that.learnerId) : that.learnerId != null) return false;
        if (macroLearningPathwayIri != null ? !macroLearningPathwayIri.equals(that.macroLearningPathwayIri) : that.macroLearningPathwayIri != null)
            return false;
        if (selectionTime != null ? !selectionTime.equals(that.selectionTime) : that.selectionTime != null)
            return false;

        return true;
    }

    /**
     * Combines the parts in declaration order with multiplier 31, using 0 for null. For example,
     * with only courseId set to "a" (hash 97) the steps give 0, 0, 97 and then 31 times 97 = 3007.
     * Equal ids always hash alike because both methods use the same four fields.
     */
    @Override
    public int hashCode() {
        int result = macroLearningPathwayIri != null ? macroLearningPathwayIri.hashCode() : 0;
        result = 31 * result + (learnerId != null ? learnerId.hashCode() : 0);
        result = 31 * result + (courseId != null ? courseId.hashCode() : 0);
        result = 31 * result + (selectionTime != null ? selectionTime.hashCode() : 0);
        return result;
    }
}
