/*
 * Maps a row of jalrolor.knowledgeobject to an entity keyed by its IRI, holding the course it
 * belongs to, a required LmsId value and an optional title and description. Annotations on the
 * getters make the provider use property access, so each getter/setter pair must stay in step with
 * its column. isPkEqualTo tests key equality for callers that see items only as IDbItem.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "knowledgeobject", catalog = "jalrolor")
public class KnowledgeObject implements Serializable, IDbItem {

	private String iri;
	private String courseId;
	private String lmsId;
	private String title;
	private String description;

	public KnowledgeObject() {
	}

	/**
	 * Sets the three columns mapped as non-null; title and description stay null.
	 */
	public KnowledgeObject(String iri, String courseId, String lmsId) {
		this.iri = iri;
		this.courseId = courseId;
		this.lmsId = lmsId;
	}

	public KnowledgeObject(String iri, String courseId, String lmsId,
			String title, String description) {
		this.iri = iri;
		this.courseId = courseId;
		this.lmsId = lmsId;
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

	@Column(name = "LmsId", nullable = false)
	public String getLmsId() {
		return this.lmsId;
	}

	public void setLmsId(String lmsId) {
		this.lmsId = lmsId;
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

	/* Return true if the given KnowledgeObject has the same primary key */
	public boolean isPkEqualTo(IDbItem comparedItem) {
		// Rejects null and any object not of this runtime class or one of its subclasses.
		if (comparedItem == null
				|| !(this.getClass().isInstance(comparedItem)))
			return false;
		KnowledgeObject item = this.getClass().cast(comparedItem);
		// Compares IRIs alone; course, LmsId and text columns are ignored, and this object's IRI
		// must be non-null.
		if (this.getIri().equals(item.getIri()))
			return true;
		else
			return false;
	}
}
