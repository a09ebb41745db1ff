/*
 * Maps a row of the macrolearningpathway table: a pathway identified by its IRI and tied to one
 * course, with an optional title and a long description. The two-argument constructor fills only
 * the non-null columns. isPkEqualTo treats two instances as the same row when their IRIs are equal
 * strings.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "macrolearningpathway", catalog = "jalrolor")
public class MacroLearningPathway implements Serializable, IDbItem {

    //******************* PROPERTIES *******************
	
	private String iri;
    private String courseId;
    private String title;
    private String description;

	//******************* MAGIC *******************

	public MacroLearningPathway() {
    }

    public MacroLearningPathway(String iri, String courseId) {
        this.iri = iri;
        this.courseId = courseId;
    }

    public MacroLearningPathway(String iri, String courseId, String title, String description) {
        this.iri = iri;
        this.courseId = courseId;
        this.title = title;
        this.description = description;
    }

    /**
     * The IRI string is the key, so strings differing only in case or whitespace are different
     * keys under isPkEqualTo.
     */
    @Id
    @Column(name = "Iri", unique = true, nullable = false)
    public String getIri() {
        return this.iri;
    }

    public void setIri(String iri) {
        this.iri = iri;
    }

    @Column(name = "CourseId", nullable = false, length = 10)
    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Column(name = "Title")
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Length 65535 lets the column hold long free text, while the title keeps the default length.
     */
    @Column(name = "Description", length = 65535)
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

	//******************* OVERRIDE *******************
    
	@Override
	public boolean isPkEqualTo(IDbItem comparedItem) {
		if (comparedItem == null || !this.getClass().isInstance(comparedItem)) {
		    return false;
        }
        MacroLearningPathway item = this.getClass().cast(comparedItem);
        // Plain String equality on the IRI decides. Course, title and description are ignored.
        if (this.getIri().equals(item.getIri())) {
		    return true;
        }
		return false;
	}

}
