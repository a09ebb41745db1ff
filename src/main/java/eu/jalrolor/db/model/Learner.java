/*
 * JPA entity for the learner table in the jalrolor catalog. Because the annotations sit on the
 * getters, the provider reads and writes through the properties. Id is the primary key, up to 50
 * characters, and every other column may be null. Age and the three impairment flags use wrapper
 * types, so a null column reads back as null rather than as 0 or false. isPkEqualTo compares
 * against another IDbItem by id alone.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A learner's profile keyed by learner id; gender and culture hold the labels of their enums, and
 * languages the joined language codes.
 */
@Entity
@Table(name = "learner", catalog = "jalrolor")
public class Learner implements Serializable, IDbItem {

	private String id;
	private String name;
	private String gender;
	private Integer age;
	private String culture;
	private Boolean blindness;
	private Boolean muteness;
	private Boolean deafness;
	private String languages;

	public Learner() {
	}

	public Learner(String id, String name, String gender, Integer age,
			String culture, Boolean blindness, Boolean muteness,
			Boolean deafness, String languages) {
		this.id = id;
		this.name = name;
		this.gender = gender;
		this.age = age;
		this.culture = culture;
		this.blindness = blindness;
		this.muteness = muteness;
		this.deafness = deafness;
		this.languages = languages;
	}

	@Id
	@Column(name = "Id", unique = true, nullable = false, length = 50)
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Column(name = "Name")
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Holds the label of a Gender value, such as "male", within the 45-character column.
	 */
	@Column(name = "Gender", length = 45)
	public String getGender() {
		return this.gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	@Column(name = "Age")
	public Integer getAge() {
		return this.age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	@Column(name = "Culture", length = 45)
	public String getCulture() {
		return this.culture;
	}

	public void setCulture(String culture) {
		this.culture = culture;
	}

	@Column(name = "Blindness")
	public Boolean getBlindness() {
		return this.blindness;
	}

	public void setBlindness(Boolean blindness) {
		this.blindness = blindness;
	}

	@Column(name = "Muteness")
	public Boolean getMuteness() {
		return this.muteness;
	}

	public void setMuteness(Boolean muteness) {
		this.muteness = muteness;
	}

	@Column(name = "Deafness")
	public Boolean getDeafness() {
		return this.deafness;
	}

	public void setDeafness(Boolean deafness) {
		this.deafness = deafness;
	}

	/**
	 * Holds the codes joined by commas, as Language.join produces them, for example "de,en".
	 */
	@Column(name = "Languages")
	public String getLanguages() {
		return this.languages;
	}

	public void setLanguages(String languages) {
		this.languages = languages;
	}

	/* Return true if the given Learner has the same primary key */
	public boolean isPkEqualTo(IDbItem comparedItem) {
		// Returns false for null and for items of another class. For example, two learners with id
		// "a" but different names are equal by this test.
		if (comparedItem == null
				|| !(this.getClass().isInstance(comparedItem)))
			return false;
		Learner item = this.getClass().cast(comparedItem);
		// Throws NullPointerException if this learner's id is null. A null id on the compared item
		// gives false.
		return this.getId().equals(item.getId());
	}
}
