/*
 * Maps one row of the jalrolor.conceptcontainer table to an entity keyed by its IRI, with a
 * required course id and an optional title and description. The mapping annotations sit on the
 * getters, so the persistence provider reads and writes state through each getter/setter pair
 * rather than through the fields. isPkEqualTo lets code that holds items only as IDbItem test
 * whether two of them share a key.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "conceptcontainer", catalog = "jalrolor")
public class ConceptContainer implements Serializable, IDbItem {

	private String iri;
	private String courseId;
	private String title;
	private String description;

	public ConceptContainer() {
	}

	/**
	 * Fills only the two columns mapped as non-null; title and description stay null.
	 */
	public ConceptContainer(String iri, String courseId) {
		this.iri = iri;
		this.courseId = courseId;
	}

	public ConceptContainer(String iri, String courseId, String title,
			String description) {
		this.iri = iri;
		this.courseId = courseId;
		this.title = title;
		this.description = description;
	}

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

	@Column(name = "Description", length = 65535)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/* Return true if the given ConceptContainer has the same primary key */
	public boolean isPkEqualTo(IDbItem comparedItem) {
		// Only an item of this object's runtime class, or a subclass of it, gets past this check;
		// null or any other class yields false before the cast.
		if (comparedItem == null
				|| !(this.getClass().isInstance(comparedItem)))
			return false;
		ConceptContainer item = this.getClass().cast(comparedItem);
		// Only the IRI counts, so rows that differ in course or title still match; this object's
		// IRI must be set, or equals is called on null.
		if (this.getIri().equals(item.getIri()))
			return true;
		else
			return false;
	}
}
