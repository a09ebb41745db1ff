/*
 * Maps a row of the lmsparameter table: a set of LMS settings (id, name, type, media level and
 * several integer levels and style codes) keyed by the moment it was recorded rather than by its
 * Id column. Annotations on the getters make the provider use property access. isPkEqualTo
 * compares update times only, so two parameter sets recorded at the same instant count as the same
 * row whatever their other values.
 */
package eu.jalrolor.db.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "lmsparameter", catalog = "jalrolor")
public class LmsParameter implements Serializable, IDbItem {

    //******************* PROPERTIES *******************
	
	private Date updateTime;
    private String id;
    private String name;
    private String type;
    private String mediaLevel;
    /**
     * Integer rather than int, so these nullable columns read back as null instead of 0.
     */
    private Integer loreLevel;
    private Integer useLevel;
    private Integer comStyle;
    private Integer nameFormality;

	//******************* MAGIC *******************

	public LmsParameter() {
    }

    /**
     * Sets only the key. Every other column is nullable and stays null until set.
     */
    public LmsParameter(Date updateTime) {
        this.updateTime = updateTime;
    }

    public LmsParameter(
            Date updateTime,
            String id,
            String name,
            String type,
            String mediaLevel,
            Integer loreLevel,
            Integer useLevel,
            Integer comStyle,
            Integer nameFormality
            ) {
        this.updateTime = updateTime;
        this.id = id;
        this.name = name;
        this.type = type;
        this.mediaLevel = mediaLevel;
        this.loreLevel = loreLevel;
        this.useLevel = useLevel;
        this.comStyle = comStyle;
        this.nameFormality = nameFormality;
    }

    /**
     * The timestamp is the primary key, so each stored parameter set needs a distinct update time.
     */
    @Id
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "UpdateTime", unique = true, nullable = false, length = 19)
    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * A plain, nullable column, not the key, so the same value may appear on several rows.
     */
    @Column(name = "Id")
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

    @Column(name = "Type")
    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Column(name = "MediaLevel", length = 45)
    public String getMediaLevel() {
        return this.mediaLevel;
    }

    public void setMediaLevel(String mediaLevel) {
        this.mediaLevel = mediaLevel;
    }

    @Column(name = "LoreLevel")
    public Integer getLoreLevel() {
        return this.loreLevel;
    }

    public void setLoreLevel(Integer loreLevel) {
        this.loreLevel = loreLevel;
    }

    @Column(name = "UseLevel")
    public Integer getUseLevel() {
        return this.useLevel;
    }

    public void setUseLevel(Integer useLevel) {
        this.useLevel = useLevel;
    }

    @Column(name = "ComStyle")
    public Integer getComStyle() {
        return this.comStyle;
    }

    public void setComStyle(Integer comStyle) {
        this.comStyle = comStyle;
    }

    @Column(name = "NameFormality")
    public Integer getNameFormality() {
        return this.nameFormality;
    }

    public void setNameFormality(Integer nameFormality) {
        this.nameFormality = nameFormality;
    }

	//******************* OVERRIDE *******************
    
	@Override
	public boolean isPkEqualTo(IDbItem comparedItem) {
		if (comparedItem == null || !this.getClass().isInstance(comparedItem)) {
		    return false;
        }
        LmsParameter item = this.getClass().cast(comparedItem);
        // Matches when compareTo returns 0, i.e. both dates hold the same millisecond value. For
        // example, two Dates built from the same long return true, while dates one millisecond
        // apart return false.
        if (this.getUpdateTime().compareTo(item.getUpdateTime()) == 0) {
		    return true;
        }
		return false;
	}

}
